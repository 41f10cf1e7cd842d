/*
 * Builds the home tab binding. mapBindings walks the root with the id table and fills a
 * fourteen-slot array, and the second constructor casts those slots into the parent's thirteen
 * fields plus the root. The layout has no variables or observables, so the flag methods only
 * record whether the initial empty pass is pending.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eyd4d.weixinggongditu.R;

/**
 * Binding for fragment_home. Slot 0 is the root RelativeLayout.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 13 in the order listed; each number is the index the second
        // constructor reads for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webContainer, 1);
        sViewsWithIds.put(R.id.flLocation, 2);
        sViewsWithIds.put(R.id.tvInfo, 3);
        sViewsWithIds.put(R.id.ivZoomIn, 4);
        sViewsWithIds.put(R.id.ivZoomOut, 5);
        sViewsWithIds.put(R.id.ivMyLocation, 6);
        sViewsWithIds.put(R.id.ivMapStyle, 7);
        sViewsWithIds.put(R.id.panorama, 8);
        sViewsWithIds.put(R.id.compass, 9);
        sViewsWithIds.put(R.id.moon, 10);
        sViewsWithIds.put(R.id.live, 11);
        sViewsWithIds.put(R.id.search, 12);
        sViewsWithIds.put(R.id.ivAround, 13);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13 for ivAround, so slots 0 through 13 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are read in the parent's alphabetical order: 9 compass, 2 flLocation, 13
        // ivAround, 7 ivMapStyle, 6 ivMyLocation, 4 ivZoomIn, 5 ivZoomOut, 11 live, 10 moon, 8
        // panorama, 12 search, 3 tvInfo, 1 webContainer.
        super(bindingComponent, root, 0, (TextView) bindings[9], (FrameLayout) bindings[2], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[3], (FrameLayout) bindings[1]);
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
