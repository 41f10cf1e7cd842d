/*
 * Declares the typed view fields of the privacy screen binding. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding, then keeps the two LinearLayout
 * references it receives, in the order ActivityPrivacyBindingImpl casts and passes them.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mireria.jisngf42z5.view.LollipopFixedWebView;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final LinearLayout privacyLayout;

    public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , LinearLayout privacyLayout
        , LollipopFixedWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.privacyLayout = privacyLayout;
    }
}
