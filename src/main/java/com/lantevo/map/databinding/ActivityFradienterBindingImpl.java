/*
 * Binds a five-slot layout whose RelativeLayout root holds a LevelView, two text views and a
 * LinearLayout. The constructor casts each slot, clears the root's tag and registers itself on the
 * root view. dirtyFlags, guarded by the binding's lock, is the only state: invalidateAll sets it
 * and executeBindings clears it.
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
import com.mireria.jisngf42z5.view.LevelView;

public class ActivityFradienterBindingImpl extends ActivityFradienterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        @Nullable SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.gv_hv, 2);
        viewsWithIds.put(R.id.tvNumbers, 3);
        viewsWithIds.put(R.id.adLinearLayout, 4);
    }

    public long dirtyFlags;

    public ActivityFradienterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four id entries at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public ActivityFradienterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes slot 4 first and receives slot 0 as its root field.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LevelView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        // this.root is the field filled from slot 0, while setRootTag below receives the
        // constructor's View parameter of the same name.
        this.root.setTag(null);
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
        // Returns true for any id while storing nothing.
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
