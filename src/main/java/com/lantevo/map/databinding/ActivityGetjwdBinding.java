/*
 * Abstract base that keeps ten views of the coordinates screen as final fields: three
 * LinearLayouts, the RelativeLayout hbLayout and six TextViews, all set once by the constructor.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the coordinates screen that have ids; hbLayout is the root.
 */
public abstract class ActivityGetjwdBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final LinearLayout algLin2;
    @NonNull
    public final LinearLayout linHb;
    /**
     * Although hbLayout is the root, it is passed in and kept like any other field. The root also
     * reaches ViewDataBinding separately as _root.
     */
    @NonNull
    public final RelativeLayout hbLayout;
    @NonNull
    public final TextView tvClickSp;
    @NonNull
    public final TextView tvDirection2;
    @NonNull
    public final TextView tvJdzb;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvQy;
    @NonNull
    public final TextView tvWdzb;

    /**
     * The six TextView parameters run in a row, so a swapped pair still compiles. Any subclass
     * must pass its views in exactly this order.
     */
    public ActivityGetjwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLayout, LinearLayout algLin2, LinearLayout linHb, RelativeLayout hbLayout
        , TextView tvClickSp, TextView tvDirection2, TextView tvJdzb, TextView tvPosition
        , TextView tvQy, TextView tvWdzb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.algLin2 = algLin2;
        this.linHb = linHb;
        this.hbLayout = hbLayout;
        this.tvClickSp = tvClickSp;
        this.tvDirection2 = tvDirection2;
        this.tvJdzb = tvJdzb;
        this.tvPosition = tvPosition;
        this.tvQy = tvQy;
        this.tvWdzb = tvWdzb;
    }
}
