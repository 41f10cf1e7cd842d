/*
 * Keeps final references to the share page's three id-bearing views, set once by the constructor
 * from views the Impl subclass resolved.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the share page that have ids.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final ImageView appIconImage;
    @NonNull
    public final LinearLayout shareLayout;

    /**
     * Takes the views in alphabetical field order; the subclass maps slots 3, 1 and 2 onto them.
     */
    public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , ImageView appIconImage
        , LinearLayout shareLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.appIconImage = appIconImage;
        this.shareLayout = shareLayout;
    }
}
