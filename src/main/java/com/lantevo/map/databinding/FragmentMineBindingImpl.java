/*
 * Binds a layout rooted at a NestedScrollView to the views FragmentMineBinding exposes.
 * mapBindings walks the root once and fills an 18-slot array using the id-to-slot table. The
 * second constructor hands those slots to the base class and keeps slot 0 here. The binding has no
 * variables and no observed fields, so its dirty-flag cycle does only three things: invalidateAll
 * marks it dirty, hasPendingBindings reports that, and executeBindings clears the flag without
 * writing to any view.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eyd4d.weixinggongditu.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so there is nothing to register.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linHeaderLayout, 1);
        sViewsWithIds.put(R.id.headerRootLayout, 2);
        sViewsWithIds.put(R.id.relAlg5, 3);
        sViewsWithIds.put(R.id.imgHeader, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.tvStatue, 6);
        sViewsWithIds.put(R.id.vipBg, 7);
        sViewsWithIds.put(R.id.clickOption, 8);
        sViewsWithIds.put(R.id.click1, 9);
        sViewsWithIds.put(R.id.click2, 10);
        sViewsWithIds.put(R.id.click4, 11);
        sViewsWithIds.put(R.id.click3, 12);
        sViewsWithIds.put(R.id.clickLd, 13);
        sViewsWithIds.put(R.id.clickHb, 14);
        sViewsWithIds.put(R.id.viewLineVisbielCancel, 15);
        sViewsWithIds.put(R.id.cancel, 16);
        sViewsWithIds.put(R.id.loginOut, 17);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the root slot 0 plus the 17 id slots above. It must stay one larger than the
        // highest slot number, or the highest index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields. The casts follow FragmentMineBinding's parameter
        // order, not slot order: the first argument is bindings[16], the cancel view, and the
        // second is bindings[9], click1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root view
        // so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the single dirty bit and requests a rebind, so executeBindings runs once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock on this keeps the write here from interleaving with the read in
        // hasPendingBindings and the reset in executeBindings.
        synchronized(this) {
                // Bit 0x1 is the only flag this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and the answer is true for any id and any value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire update step, because no expressions are bound to
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
