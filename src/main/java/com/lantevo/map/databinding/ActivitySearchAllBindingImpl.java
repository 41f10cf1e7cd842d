/*
 * Builds the binding for the search screen around a RelativeLayout root. mapBindings fills fifteen
 * slots, and the casting constructor reorders them into the base class's parameter list, with slot
 * 14 passed first. The binding methods keep only a dirty flag, because nothing is bound by
 * expression.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eyd4d.weixinggongditu.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_search_all. Slot 0 is the root RelativeLayout; clearImage, searchImage
 * and the dropped imageView are the views with ids ivClear, tvSearchs and imgBacks.
 */
public class ActivitySearchAllBindingImpl extends ActivitySearchAllBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow registration order, not the base constructor's order, so the casting
        // constructor has to pick each one by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchEditText, 1);
        sViewsWithIds.put(R.id.ivClear, 2);
        sViewsWithIds.put(R.id.tvSearchs, 3);
        sViewsWithIds.put(R.id.imgBacks, 4);
        sViewsWithIds.put(R.id.backLayout, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.emptyLayout, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.resultRecycler, 9);
        sViewsWithIds.put(R.id.footerLayout, 10);
        sViewsWithIds.put(R.id.segmentTabs, 11);
        sViewsWithIds.put(R.id.resultListRecycler, 12);
        sViewsWithIds.put(R.id.historyRecycler, 13);
        // The view with id rootLayout takes slot 14, a separate slot from the root in slot 0.
        sViewsWithIds.put(R.id.rootLayout, 14);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    public ActivitySearchAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivitySearchAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot. Example: the first view argument is slot 14 cast to
        // LinearLayout, the fifth is slot 4 (imgBacks), the sixth is slot 2 (ivClear) and the
        // thirteenth is slot 3 (tvSearchs). A cast that does not match the view in the layout
        // throws ClassCastException, so adding or moving an id means changing this list.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[9]
                , (SmartRefreshLayout) bindings[8]
                , (AppCompatEditText) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[13]
                , (RecyclerView) bindings[12]
                , (SegmentTabLayout) bindings[11]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[10]);
        // Slot 0 is kept here as the RelativeLayout root, separate from the LinearLayout taken
        // from slot 14.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A fresh binding reports pending bindings until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one dirty bit under the lock, then requests the rebind outside it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock shared with invalidateAll and executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, with nothing stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so the result is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag. No view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * invalidateAll resets this from all bits set to 0x1 while the constructor runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
