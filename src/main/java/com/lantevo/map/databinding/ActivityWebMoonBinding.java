package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the moon page (MoonWebActivity, MoonWebFragment): the ad view, the button to the earth page and the page container.
 */
public abstract class ActivityWebMoonBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final TextView landButton;
    @NonNull
    public final LinearLayout webContainer;

    /**
     * Arguments arrive in field name order, which here matches slots 1 to 3. Both LinearLayouts
     * share a type, so swapping them would still compile.
     */
    public ActivityWebMoonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , TextView landButton
        , LinearLayout webContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.landButton = landButton;
        this.webContainer = webContainer;
    }
}
