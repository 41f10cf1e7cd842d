/*
 * Keeps final references to the thirteen id-bearing views of the home map tab, eleven TextViews
 * and two FrameLayouts, assigned once by the constructor. The subclass finds each view by slot and
 * passes them in field-name order.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the home map tab that have ids.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView compass;
    @NonNull
    public final FrameLayout flLocation;
    @NonNull
    public final TextView ivAround;
    @NonNull
    public final TextView ivMapStyle;
    @NonNull
    public final TextView ivMyLocation;
    @NonNull
    public final TextView ivZoomIn;
    @NonNull
    public final TextView ivZoomOut;
    @NonNull
    public final TextView live;
    @NonNull
    public final TextView moon;
    @NonNull
    public final TextView panorama;
    @NonNull
    public final TextView search;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final FrameLayout webContainer;

    /**
     * Parameters are alphabetical by field name, not by slot: compass arrives first though it sits
     * in slot 9, and webContainer last though it sits in slot 1. Since most parameters are
     * TextViews, the casts cannot catch two swapped TextView arguments.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView compass
        , FrameLayout flLocation
        , TextView ivAround
        , TextView ivMapStyle
        , TextView ivMyLocation
        , TextView ivZoomIn
        , TextView ivZoomOut
        , TextView live
        , TextView moon
        , TextView panorama
        , TextView search
        , TextView tvInfo
        , FrameLayout webContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compass = compass;
        this.flLocation = flLocation;
        this.ivAround = ivAround;
        this.ivMapStyle = ivMapStyle;
        this.ivMyLocation = ivMyLocation;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.live = live;
        this.moon = moon;
        this.panorama = panorama;
        this.search = search;
        this.tvInfo = tvInfo;
        this.webContainer = webContainer;
    }
}
