/*
 * Resolves the search screen's views into the parent's typed fields. The static id-to-slot table
 * tells mapBindings where to store each view, and the array constructor casts every slot into
 * place. The layout has no variables or observable fields, so the dirty flag only records whether
 * one empty binding pass is still pending.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eyd4d.weixinggongditu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_search_all_near. Slot 0 is the root RelativeLayout.
 */
public class ActivitySearchAllNearBindingImpl extends ActivitySearchAllNearBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 hold the id-bearing views and slot 0 holds the root, so the bindings array
        // needs 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.ivClear, 2);
        sViewsWithIds.put(R.id.tvSearchs, 3);
        sViewsWithIds.put(R.id.resultHeader, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.resultContainer, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.adContainer, 9);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    public ActivitySearchAllNearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 10 must exceed the largest slot in sViewsWithIds, here 9, or storing that
        // view would run past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivitySearchAllNearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order; for example, adContainer sits in
        // slot 9 but is the first view argument. A view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[5]
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[8]
                , (SmartRefreshLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run once super returns, so the constructor's invalidateAll replaces this
     * all-ones value with 1. A value of 0 means no pass is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
