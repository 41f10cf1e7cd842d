/*
 * Declares the typed view fields of a search screen: a search box, clear and search images, three
 * RecyclerViews, a SmartRefreshLayout, a SegmentTabLayout and five LinearLayout containers. The
 * constructor hands the binding component, root and observed-field count to ViewDataBinding, then
 * stores each view whose parameter name matches a field.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchAllBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView resultRecycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatEditText searchEditText;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView historyRecycler;
    @NonNull
    public final RecyclerView resultListRecycler;
    @NonNull
    public final SegmentTabLayout segmentTabs;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Arguments are matched by position, not by type. The list mixes three RecyclerView, three
     * ImageView and five LinearLayout parameters, so a caller must pass them in this exact order.
     */
    public ActivitySearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , RecyclerView resultRecycler
        , SmartRefreshLayout refreshLayout
        , AppCompatEditText searchEditText
        , ImageView imageView
        , ImageView clearImage
        , LinearLayout backLayout
        , LinearLayout titleLayout
        , LinearLayout emptyLayout
        , RecyclerView historyRecycler
        , RecyclerView resultListRecycler
        , SegmentTabLayout segmentTabs
        , ImageView searchImage
        , LinearLayout footerLayout
    ) {
        // Java requires this call first, so the base binding is set up before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.resultRecycler = resultRecycler;
        this.refreshLayout = refreshLayout;
        this.searchEditText = searchEditText;
        this.clearImage = clearImage;
        this.backLayout = backLayout;
        this.titleLayout = titleLayout;
        this.emptyLayout = emptyLayout;
        this.historyRecycler = historyRecycler;
        this.resultListRecycler = resultListRecycler;
        this.segmentTabs = segmentTabs;
        this.searchImage = searchImage;
        this.footerLayout = footerLayout;
    }
}
