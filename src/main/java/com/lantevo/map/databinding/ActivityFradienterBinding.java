/*
 * Abstract binding that exposes a layout's root RelativeLayout and its tvNumbers TextView as final
 * fields; subclasses pass these and the other located views into the constructor.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mireria.jisngf42z5.view.LevelView;

public abstract class ActivityFradienterBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView tvNumbers;

    public ActivityFradienterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout adLinearLayout, LevelView gvHv, RelativeLayout root, TextView tvNumbers
            , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field root is the RelativeLayout argument, not the _root View that is passed to the
        // base.
        this.root = root;
        this.tvNumbers = tvNumbers;
    }
}
