/*
 * Abstract base that keeps the magnetometer screen's dashboard view and seven TextViews as final
 * fields, set once by the constructor.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mireria.jisngf42z5.view.DashboardView;

/**
 * Holds the views of the magnetometer screen that have ids.
 */
public abstract class ActivityMagneticBinding extends ViewDataBinding {
    /**
     * dashboardView is the only non-TextView here. Its class comes from the app's own view
     * package.
     */
    @NonNull
    public final DashboardView dashboardView;
    @NonNull
    public final TextView tvMagnetic;
    @NonNull
    public final TextView tvMaxMagnetic;
    @NonNull
    public final TextView tvMinMagnetic;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvX;
    @NonNull
    public final TextView tvY;
    @NonNull
    public final TextView tvZ;

    /**
     * Stores the views in parameter order. Seven TextViews follow one another, so swapping two
     * arguments compiles silently and puts a reading on the wrong label.
     */
    public ActivityMagneticBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DashboardView dashboardView, TextView tvMagnetic, TextView tvMaxMagnetic, TextView tvMinMagnetic
        , TextView tvStatus, TextView tvX, TextView tvY, TextView tvZ
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardView = dashboardView;
        this.tvMagnetic = tvMagnetic;
        this.tvMaxMagnetic = tvMaxMagnetic;
        this.tvMinMagnetic = tvMinMagnetic;
        this.tvStatus = tvStatus;
        this.tvX = tvX;
        this.tvY = tvY;
        this.tvZ = tvZ;
    }
}
