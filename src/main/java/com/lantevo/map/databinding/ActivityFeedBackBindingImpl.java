/*
 * Supplies the concrete views for a six-slot layout. Four slots come from the id table, while the
 * root at slot 0 and contentLayout at slot 1 are placed by their tags. The constructor passes the
 * slots to the base, keeps the root as rootRelativeLayout, clears both tags and registers itself
 * on the root view. It then starts a rebind that only clears dirtyFlags.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eyd4d.weixinggongditu.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        @Nullable SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvN, 2);
        viewsWithIds.put(R.id.etRemark, 3);
        viewsWithIds.put(R.id.commIt, 4);
        viewsWithIds.put(R.id.adLinearLayout, 5);
    }

    @NonNull
    public final RelativeLayout rootRelativeLayout;
    public long dirtyFlags;

    public ActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, because the id table's highest index is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 5, 4, 1, 3, 2 to fill adLinearLayout, commIt,
        // contentLayout, etRemark and tvN.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (AppCompatEditText) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings used to place slot 1 and, below, slot 0.
        this.contentLayout.setTag(null);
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
        // Setting the flag to 0 makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
