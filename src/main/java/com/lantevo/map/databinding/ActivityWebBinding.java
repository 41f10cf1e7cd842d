/*
 * Keeps final references to the ad LinearLayout and the page container LinearLayout, stored once
 * by the constructor.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the web page screens (WebActivity42, LandWebActivity): the page container and the ad view.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final LinearLayout webContainer;

    /**
     * Takes adLinearLayout then webContainer, matching slots 1 and 2 in the subclass. Both are
     * plain LinearLayouts, so swapping these two arguments would compile and silently exchange the
     * views.
     */
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , LinearLayout webContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.webContainer = webContainer;
    }
}
