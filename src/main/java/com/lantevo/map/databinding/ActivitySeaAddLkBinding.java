/*
 * Exposes the views of an address search screen as typed fields, among them an AppCompatEditText,
 * a RecyclerView, a SmartRefreshLayout and several image and container views. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding, then stores
 * each of the ten views it receives.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySeaAddLkBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final RecyclerView addressRecycler;
    @NonNull
    public final SmartRefreshLayout addressRefreshLayout;
    @NonNull
    public final AppCompatEditText etAddress;
    @NonNull
    public final ImageView imgBacks;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final LinearLayout linVisibleTitle;
    @NonNull
    public final LinearLayout llNotSearchInfo;
    @NonNull
    public final LinearLayout llSearchResultContainer;
    @NonNull
    public final ImageView tvSearchs;

    /**
     * The order is fixed by ActivitySeaAddLkBindingImpl, which casts and passes the views in
     * exactly this sequence. With three ImageView and four LinearLayout parameters, a reorder
     * would still compile but attach fields to the wrong views.
     */
    public ActivitySeaAddLkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , RecyclerView addressRecycler
        , SmartRefreshLayout addressRefreshLayout
        , AppCompatEditText etAddress
        , ImageView imgBacks
        , ImageView ivClear
        , LinearLayout linVisibleTitle
        , LinearLayout llNotSearchInfo
        , LinearLayout llSearchResultContainer
        , ImageView tvSearchs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.addressRecycler = addressRecycler;
        this.addressRefreshLayout = addressRefreshLayout;
        this.etAddress = etAddress;
        this.imgBacks = imgBacks;
        this.ivClear = ivClear;
        this.linVisibleTitle = linVisibleTitle;
        this.llNotSearchInfo = llNotSearchInfo;
        this.llSearchResultContainer = llSearchResultContainer;
        this.tvSearchs = tvSearchs;
    }
}
