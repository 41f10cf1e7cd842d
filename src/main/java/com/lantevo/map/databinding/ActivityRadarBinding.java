/*
 * Holds typed references to the radar screen's views, including a LeidaView, so callers reach them
 * without lookups. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding and stores each of the six views it receives.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mireria.jisngf42z5.view.LeidaView;

public abstract class ActivityRadarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final ConstraintLayout conVisible;
    @NonNull
    public final LeidaView mCompassRadarView;
    @NonNull
    public final TextView tvAccuracy;
    @NonNull
    public final TextView tvBottomRadar;
    @NonNull
    public final TextView tvDirection;

    /**
     * Parameters must stay in the order ActivityRadarBindingImpl passes them. Three of them are
     * TextViews, so a swap would still compile but bind the wrong view.
     */
    public ActivityRadarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , ConstraintLayout conVisible
        , LeidaView mCompassRadarView
        , TextView tvAccuracy
        , TextView tvBottomRadar
        , TextView tvDirection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.conVisible = conVisible;
        this.mCompassRadarView = mCompassRadarView;
        this.tvAccuracy = tvAccuracy;
        this.tvBottomRadar = tvBottomRadar;
        this.tvDirection = tvDirection;
    }
}
