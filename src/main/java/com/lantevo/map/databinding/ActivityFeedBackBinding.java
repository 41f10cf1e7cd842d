/*
 * Abstract binding that holds final references to one layout's three LinearLayouts, an
 * AppCompatEditText and a TextView. A subclass finds these views in the inflated tree and passes
 * them to the constructor in this parameter order.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final LinearLayout commIt;

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatEditText etRemark;

    @NonNull
    public final TextView tvN;

    public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout adLinearLayout, LinearLayout commIt, LinearLayout contentLayout
            , AppCompatEditText etRemark, TextView tvN) {
        // The base constructor runs first; each final field is then assigned once and never
        // changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.commIt = commIt;
        this.contentLayout = contentLayout;
        this.etRemark = etRemark;
        this.tvN = tvN;
    }
}
