/*
 * Builds an ActivitySeaAddLkBinding from an inflated search layout. The public constructor has
 * mapBindings fill eleven slots: ten found through sViewsWithIds and slot 0 found by its tag. The
 * second constructor casts each slot to its view type, forwards them, and keeps the root
 * RelativeLayout itself. After that only one dirty bit is tracked, set by invalidateAll and
 * cleared by executeBindings, and no view is ever written.
 */
package com.lantevo.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eyd4d.weixinggongditu.R;

public class ActivitySeaAddLkBindingImpl extends ActivitySeaAddLkBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 10, each used once. The constructor reads the same numbers, so both
        // places must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etAddress, 1);
        sViewsWithIds.put(R.id.ivClear, 2);
        sViewsWithIds.put(R.id.tvSearchs, 3);
        sViewsWithIds.put(R.id.imgBacks, 4);
        sViewsWithIds.put(R.id.linVisibleTitle, 5);
        sViewsWithIds.put(R.id.llNotSearchInfo, 6);
        sViewsWithIds.put(R.id.llSearchResultContainer, 7);
        sViewsWithIds.put(R.id.addressRefreshLayout, 8);
        sViewsWithIds.put(R.id.addressRecycler, 9);
        sViewsWithIds.put(R.id.adLinearLayout, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivitySeaAddLkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivitySeaAddLkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of numeric order so each one lands on the matching superclass
        // parameter. For example, slot 10 comes first for adLinearLayout and slot 3 comes last for
        // tvSearchs.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. Then the binding is registered on
        // the root and the first rebind is scheduled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
