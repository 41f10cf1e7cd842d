/*
 * Connects an inflated layout's views to typed fields but evaluates no data expressions. A static
 * table maps view ids to slots in the array that mapBindings fills, and the constructor passes
 * those slots to the base class. Dirty state is a single long: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, each under the binding's own lock.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eyd4d.weixinggongditu.R;

public class ActivityAboutMeBindingImpl extends ActivityAboutMeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Ids fill slots 2 to 7. Slot 0 is the root and slot 1 has no id entry, so mapBindings
        // places both by the tags the views carry.
        @Nullable SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvAppName, 2);
        viewsWithIds.put(R.id.tvVersion, 3);
        viewsWithIds.put(R.id.ivIcon, 4);
        viewsWithIds.put(R.id.tvAppQQ, 5);
        viewsWithIds.put(R.id.tvVersion123, 6);
        viewsWithIds.put(R.id.adLinearLayout, 7);
    }

    @NonNull
    public final RelativeLayout rootRelativeLayout;
    public long dirtyFlags;

    public ActivityAboutMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7, so the highest table entry, 7, must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public ActivityAboutMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6]);
        // -1 marks every bit dirty until invalidateAll below sets it to 1 and schedules the first
        // executeBindings.
        this.dirtyFlags = -1;
        // Clears the tag on appInfoLayout and, below, the root's tag, so that the views keep no
        // tag once they are bound.
        this.appInfoLayout.setTag(null);
        @NonNull RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout = relativeLayout;
        relativeLayout.setTag(null);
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view receives a value here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
