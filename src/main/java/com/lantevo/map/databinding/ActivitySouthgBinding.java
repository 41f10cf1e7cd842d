/*
 * Keeps final references to the compass tab's three id-bearing views, two TextViews and a
 * CompassSatelliteViewLP, stored once by the constructor.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mireria.jisngf42z5.view.CompassSatelliteViewLP;

/**
 * Holds the views of the compass tab that have ids.
 */
public abstract class ActivitySouthgBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnHorizontal;
    @NonNull
    public final CompassSatelliteViewLP compassView;
    @NonNull
    public final TextView tvDirection;

    /**
     * Arguments come in field-name order, so btnHorizontal comes first even though the subclass
     * maps it to slot 3.
     */
    public ActivitySouthgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnHorizontal, CompassSatelliteViewLP compassView, TextView tvDirection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHorizontal = btnHorizontal;
        this.compassView = compassView;
        this.tvDirection = tvDirection;
    }
}
