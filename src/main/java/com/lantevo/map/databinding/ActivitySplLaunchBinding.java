/*
 * Keeps final references to the launch screen's ad FrameLayout and icon ImageView, assigned once
 * by the constructor.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the launch screen that have ids.
 */
public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView iconImage;

    /**
     * adContainer comes first by name order, although the subclass finds it in slot 2 and
     * iconImage in slot 1.
     */
    public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.iconImage = iconImage;
    }
}
