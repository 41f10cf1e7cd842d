/*
 * Abstract binding base that forwards the component, the root view and the observable-field count
 * to ViewDataBinding; subclasses locate the layout's views.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaiduStreetviewBinding extends ViewDataBinding {

    public ActivityBaiduStreetviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout adLinearLayout, LinearLayout webLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
