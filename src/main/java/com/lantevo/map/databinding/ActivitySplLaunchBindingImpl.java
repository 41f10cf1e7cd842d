/*
 * Creates the launch screen binding by mapping the root's views into a three-slot array and
 * casting slots 2 and 1 into the parent's fields. The layout has nothing to bind, so the
 * dirty-flag methods only report whether the initial empty pass has run.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eyd4d.weixinggongditu.R;

/**
 * Binding for activity_spl_launch. Slot 0 is the root RelativeLayout.
 */
public class ActivitySplLaunchBindingImpl extends ActivitySplLaunchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.adContainer, 2);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    public ActivitySplLaunchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, and 1 and 2 from sViewsWithIds. Adding an id to the table
        // means raising this length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivitySplLaunchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the parent constructor, frame then image, so the slots are
        // read as 2 then 1.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ImageView) bindings[1]);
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

    /**
     * Reads the flag under the lock. It returns true from construction, where the flag is 1, until
     * executeBindings sets it to 0, and true again after any invalidateAll.
     */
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
