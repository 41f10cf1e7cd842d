/*
 * Keeps a final reference to each id-bearing view of the place search screen, so callers reach
 * them as fields instead of looking them up by id. The Impl subclass resolves the views from the
 * inflated tree and hands them to the constructor, which only stores them; no data is bound here.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the nearby and in-city place search screen that have ids.
 */
public abstract class ActivitySearchAllNearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout resultContainer;
    @NonNull
    public final LinearLayout resultHeader;
    @NonNull
    public final ImageView tvSearchs;

    /**
     * Parameters follow the field order, which is alphabetical by field name rather than the slot
     * numbers the subclass uses. The three leading arguments go straight to ViewDataBinding.
     */
    public ActivitySearchAllNearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , LinearLayout emptyView
        , EditText etSearch
        , ImageView ivClear
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , LinearLayout resultContainer
        , LinearLayout resultHeader
        , ImageView tvSearchs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.resultContainer = resultContainer;
        this.resultHeader = resultHeader;
        this.tvSearchs = tvSearchs;
    }
}
