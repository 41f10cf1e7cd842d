/*
 * Builds the compass tab binding. mapBindings fills a four-slot array from the root using the id
 * table, and the second constructor casts slots 3, 1 and 2 into the parent's fields. There are no
 * variables or observables, so invalidateAll, hasPendingBindings and executeBindings only move a
 * single flag between 1 and 0.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.view.CompassSatelliteViewLP;

/**
 * Binding for activity_southg. Slot 0 is the root RelativeLayout.
 */
public class ActivitySouthgBindingImpl extends ActivitySouthgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compassView, 1);
        sViewsWithIds.put(R.id.tvDirection, 2);
        sViewsWithIds.put(R.id.btnHorizontal, 3);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    public ActivitySouthgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus the three ids mapped to 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySouthgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // compassView must inflate as a CompassSatelliteViewLP, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[3], (CompassSatelliteViewLP) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock it shares with hasPendingBindings and executeBindings.
     * requestRebind then schedules the pass that ends with executeBindings clearing the flag to 0.
     */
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
