/*
 * Builds the second main tab binding by mapping the root's views into a nine-slot array and
 * passing slots 1 to 8 to the parent in order. There are no variables or observables, so the flag
 * methods only track one empty pending pass.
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
import androidx.viewpager2.widget.ViewPager2;

import com.eyd4d.weixinggongditu.R;

/**
 * Binding for fragment_main. Slot 0 is the root LinearLayout.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids are numbered in field-name order, so slot n is simply the nth view argument of the
        // parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSearch, 1);
        sViewsWithIds.put(R.id.indicatorFirst, 2);
        sViewsWithIds.put(R.id.indicatorSecond, 3);
        sViewsWithIds.put(R.id.indicatorThird, 4);
        sViewsWithIds.put(R.id.tabFirst, 5);
        sViewsWithIds.put(R.id.tabSecond, 6);
        sViewsWithIds.put(R.id.tabThird, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root and 1 to 8 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three indicator slots are cast only to View, so they accept any view class. The tabs
        // must be LinearLayouts and slot 8 a ViewPager2, or the cast throws.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (View) bindings[2],
                (View) bindings[3],
                (View) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[7],
                (ViewPager2) bindings[8]);
        // Cast to LinearLayout to match this layout's root; a different root class would throw
        // here.
        this.mboundView0 = (LinearLayout) bindings[0];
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

    /**
     * The constructor's invalidateAll replaces this value with 1, and executeBindings sets it to
     * 0, so hasPendingBindings is true until the first pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
