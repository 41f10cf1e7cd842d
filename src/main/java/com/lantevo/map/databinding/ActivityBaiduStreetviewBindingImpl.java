/*
 * Binds a layout with three slots: the root at 0 and two LinearLayouts found by id at 1 and 2. The
 * constructor keeps the root as rootRelativeLayout, clears its tag and registers itself on the
 * root view. Dirty state is a single long guarded by the binding's lock.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eyd4d.weixinggongditu.R;

public class ActivityBaiduStreetviewBindingImpl extends ActivityBaiduStreetviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        @Nullable SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.web_layout, 1);
        viewsWithIds.put(R.id.adLinearLayout, 2);
    }

    @NonNull
    public final RelativeLayout rootRelativeLayout;
    public long dirtyFlags;

    public ActivityBaiduStreetviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is one past the largest id slot, 2. mapBindings fills the array by walking the view
        // tree and using the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public ActivityBaiduStreetviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes before slot 1, matching the base constructor's parameter order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[1]);
        this.dirtyFlags = -1;
        @NonNull RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout = relativeLayout;
        relativeLayout.setTag(null);
        // Stores this binding on the root view so that it can be retrieved again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and value without storing anything, and reports true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
