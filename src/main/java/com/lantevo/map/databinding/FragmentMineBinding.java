/*
 * Base binding for the account page layout: seventeen id-bearing views (twelve LinearLayouts, two
 * RelativeLayouts, an ImageView and two TextViews) held as final non-null fields. A subclass finds
 * them in the inflated tree and passes them to the single constructor, which stores each argument
 * in the field of the same name; nothing here reassigns them afterwards.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the account page that have ids.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cancel;
    @NonNull
    public final LinearLayout click1;
    @NonNull
    public final LinearLayout click2;
    @NonNull
    public final LinearLayout click3;
    @NonNull
    public final LinearLayout click4;
    @NonNull
    public final LinearLayout clickHb;
    @NonNull
    public final LinearLayout clickLd;
    @NonNull
    public final LinearLayout clickOption;
    @NonNull
    public final RelativeLayout headerRootLayout;
    @NonNull
    public final ImageView imgHeader;
    @NonNull
    public final LinearLayout linHeaderLayout;
    @NonNull
    public final LinearLayout loginOut;
    @NonNull
    public final RelativeLayout relAlg5;
    @NonNull
    public final TextView tvStatue;
    @NonNull
    public final TextView username;
    @NonNull
    public final LinearLayout viewLineVisbielCancel;
    @NonNull
    public final LinearLayout vipBg;

    /**
     * Arguments go in the order the fields are declared, which is alphabetical by name. Most are
     * LinearLayouts, so two swapped arguments of that type would fail no cast and would bind one
     * field to the other's view. The local field count is passed through to the framework
     * unchanged.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cancel, LinearLayout click1, LinearLayout click2, LinearLayout click3
        , LinearLayout click4, LinearLayout clickHb, LinearLayout clickLd, LinearLayout clickOption
        , RelativeLayout headerRootLayout, ImageView imgHeader, LinearLayout linHeaderLayout
        , LinearLayout loginOut, RelativeLayout relAlg5, TextView tvStatue, TextView username
        , LinearLayout viewLineVisbielCancel, LinearLayout vipBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.click1 = click1;
        this.click2 = click2;
        this.click3 = click3;
        this.click4 = click4;
        this.clickHb = clickHb;
        this.clickLd = clickLd;
        this.clickOption = clickOption;
        this.headerRootLayout = headerRootLayout;
        this.imgHeader = imgHeader;
        this.linHeaderLayout = linHeaderLayout;
        this.loginOut = loginOut;
        this.relAlg5 = relAlg5;
        this.tvStatue = tvStatue;
        this.username = username;
        this.viewLineVisbielCancel = viewLineVisbielCancel;
        this.vipBg = vipBg;
    }
}
