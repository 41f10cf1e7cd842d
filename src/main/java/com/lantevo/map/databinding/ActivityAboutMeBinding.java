/*
 * Abstract base that keeps the about page's seven views as final fields, each set once by the
 * constructor from views a subclass has already found.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the about page that have ids, and its tagged info panel.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final LinearLayout appInfoLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppQQ;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvVersion123;

    /**
     * Passes the component, root and local field count up to ViewDataBinding, then stores each
     * view under the field of the same name. Four parameters are TextViews, so a caller that swaps
     * two of them still compiles and ends up with the wrong view behind a field.
     */
    public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout, LinearLayout appInfoLayout, ImageView ivIcon, TextView tvAppName
        , TextView tvAppQQ, TextView tvVersion, TextView tvVersion123
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.appInfoLayout = appInfoLayout;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.tvAppQQ = tvAppQQ;
        this.tvVersion = tvVersion;
        this.tvVersion123 = tvVersion123;
    }
}
