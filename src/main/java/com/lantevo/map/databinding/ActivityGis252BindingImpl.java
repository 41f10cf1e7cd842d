/*
 * Builds the binding for a RelativeLayout-rooted screen. mapBindings fills a four-slot array from
 * the inflated root, and the second constructor casts those slots into the base fields.
 * executeBindings writes nothing to the views, so the remaining methods only keep a dirty flag.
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

/**
 * Binding for activity_gis_25_2 and activity_login, which share their bound ids. Slot 0 is the
 * root RelativeLayout.
 */
public class ActivityGis252BindingImpl extends ActivityGis252Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 because slot 0 holds the root. The highest slot (3) plus one gives the
        // 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loTextView, 1);
        sViewsWithIds.put(R.id.clickRegisLayout, 2);
        sViewsWithIds.put(R.id.adLayout, 3);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityGis252BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built first so that this(...) can hand it to the casting constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityGis252BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is tracked. Slots 3, 2 and 1 go to
        // adLayout, clickRegisLayout and loTextView.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's "layout/..._0" tag, then setRootTag attaches this binding to the root
        // so the binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a new binding starts with work
        // pending.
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
        // Returns true for any id and value but keeps nothing.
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

    /**
     * Starts with every bit set. Field initializers run right after super returns, and the
     * constructor then lowers the value to 0x1 through invalidateAll. hasPendingBindings stays
     * true until executeBindings resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
