/*
 * Builds the binding for the main screen around a RelativeLayout root. mapBindings gathers eleven
 * slots, and the casting constructor reorders them to fit the base class's parameter list. The
 * binding methods keep only a dirty flag.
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
import androidx.viewpager2.widget.ViewPager2;

import com.eyd4d.weixinggongditu.R;

/**
 * Binding for activity_mains323. Slot 0 is the root RelativeLayout.
 */
public class ActivityMains323BindingImpl extends ActivityMains323Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots are given in registration order (viewPager 1, adContainer 2, tabs 3–6, indicators
        // 7–10), which is not the base constructor's order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.adContainer, 2);
        sViewsWithIds.put(R.id.tabHome, 3);
        sViewsWithIds.put(R.id.tabMain, 4);
        sViewsWithIds.put(R.id.tabSouth, 5);
        sViewsWithIds.put(R.id.tabMine, 6);
        sViewsWithIds.put(R.id.indicatorHome, 7);
        sViewsWithIds.put(R.id.indicatorMain, 8);
        sViewsWithIds.put(R.id.indicatorSouth, 9);
        sViewsWithIds.put(R.id.indicatorMine, 10);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityMains323BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root in slot 0 plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityMains323BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes Home, Main, Mine, South, while the slots hold Home, Main, South,
        // Mine. So indicators are passed as 7, 8, 10, 9 and tabs as 3, 4, 6, 5. Example:
        // indicatorMine is the third indicator argument but sits in slot 10. Changing either order
        // means changing this line to match.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (View) bindings[7], (View) bindings[8], (View) bindings[10], (View) bindings[9], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[5], (ViewPager2) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding with one dirty bit and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the lock. requestRebind runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no observable field is watched.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flag and touches no view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x1 during construction through invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
