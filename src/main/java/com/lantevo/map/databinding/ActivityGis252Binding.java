/*
 * Abstract base that keeps three views of the register and sign-in screens as final fields, set
 * once by its constructor.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the register and sign-in screens that have ids.
 */
public abstract class ActivityGis252Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final LinearLayout clickRegisLayout;
    @NonNull
    public final TextView loTextView;

    /**
     * The order is adLayout, clickRegisLayout, loTextView. The BindingImpl fills these from slots
     * 3, 2 and 1, in that order.
     */
    public ActivityGis252Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLayout
        , LinearLayout clickRegisLayout
        , TextView loTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.clickRegisLayout = clickRegisLayout;
        this.loTextView = loTextView;
    }
}
