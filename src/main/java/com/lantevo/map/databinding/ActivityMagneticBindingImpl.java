/*
 * Builds the binding for the magnetometer screen around a LinearLayout root. mapBindings gathers
 * nine slots, the casting constructor passes slots 1 to 8 to the base class, and the binding
 * methods keep only a dirty flag, since no expressions or variables are bound.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.view.DashboardView;

/**
 * Binding for activity_magnetic. Slot 0 is the root LinearLayout.
 */
public class ActivityMagneticBindingImpl extends ActivityMagneticBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here follow the base constructor's parameter order exactly, so slot n is
        // the n-th view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboardView, 1);
        sViewsWithIds.put(R.id.tvMagnetic, 2);
        sViewsWithIds.put(R.id.tvMaxMagnetic, 3);
        sViewsWithIds.put(R.id.tvMinMagnetic, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvX, 6);
        sViewsWithIds.put(R.id.tvY, 7);
        sViewsWithIds.put(R.id.tvZ, 8);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public ActivityMagneticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityMagneticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view is not of the cast type fails here with ClassCastException, for
        // example if the view with id tvX is not a TextView.
        super(bindingComponent, root, 0, (DashboardView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the plain "layout/..._0" tag from the root. setRootTag then stores the binding on
        // the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit while holding the lock, then requests a rebind outside the
        // lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run once.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, and the result is true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change, since no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flag. No view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten to 0x1 by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
