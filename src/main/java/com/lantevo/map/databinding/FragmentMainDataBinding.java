/*
 * Base binding for the scenic spot list layout: it gives code typed access to the RecyclerView and
 * the SmartRefreshLayout, which a subclass finds in the inflated tree and passes in.
 */
package com.lantevo.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds a list page of scenic spots.
 */
public abstract class FragmentMainDataBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Both views are stored once and never reassigned; the local field count goes straight to the
     * framework.
     */
    public FragmentMainDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
