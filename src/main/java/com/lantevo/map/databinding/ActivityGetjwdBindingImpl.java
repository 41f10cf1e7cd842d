/*
 * Connects a ten-slot layout, made of TextViews, LinearLayouts and a RelativeLayout at slot 0, to
 * the fields of its base binding. The id table fills slots 1 to 9 and slot 0 comes from the root's
 * tag. The constructor clears hbLayout's tag, registers itself on the root and requests the first
 * rebind.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eyd4d.weixinggongditu.R;

public class ActivityGetjwdBindingImpl extends ActivityGetjwdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        @Nullable SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.algLin2, 1);
        viewsWithIds.put(R.id.tvPosition, 2);
        viewsWithIds.put(R.id.tvWdzb, 3);
        viewsWithIds.put(R.id.tvJdzb, 4);
        viewsWithIds.put(R.id.tvDirection2, 5);
        viewsWithIds.put(R.id.linHb, 6);
        viewsWithIds.put(R.id.tvQy, 7);
        viewsWithIds.put(R.id.tvClickSp, 8);
        // Every slot from 1 to 9 comes from an id, so only slot 0 depends on a tag.
        viewsWithIds.put(R.id.adLayout, 9);
    }

    public long dirtyFlags;

    public ActivityGetjwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    public ActivityGetjwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; slot 0, the RelativeLayout, is the fourth
        // argument.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (LinearLayout) bindings[1], (LinearLayout) bindings[6], (RelativeLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.hbLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings; with no expressions bound, that run only clears dirtyFlags.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked: the count passed to the base is
        // 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
