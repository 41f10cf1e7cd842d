/*
 * Base binding for the live list layout, exposing the ad container and the list as typed fields
 * that a subclass supplies.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the live list screen that have ids.
 */
public abstract class FragmentMainLiveBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The ad container comes before the list here, so a subclass must pass them in that order.
     */
    public FragmentMainLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
    }
}
