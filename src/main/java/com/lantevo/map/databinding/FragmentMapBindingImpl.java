/*
 * mapBindings fills ten slots from the inflated root: the root goes in slot 0 and each id in the
 * static table gets one slot. The constructor then casts the slots into the base fields. No
 * variables are bound, so the dirty-flag methods only report and clear a pending rebind.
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

import com.baidu.mapapi.map.MapView;
import com.eyd4d.weixinggongditu.R;

/**
 * Binding for fragment_map. Slot 0 is the root RelativeLayout.
 */
public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 9 in the order listed here, which differs from the base constructor's
        // alphabetical order.
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.searchBar, 2);
        sViewsWithIds.put(R.id.coordinatesPanel, 3);
        sViewsWithIds.put(R.id.tvCoordinates, 4);
        sViewsWithIds.put(R.id.styleImg, 5);
        sViewsWithIds.put(R.id.ivMapPlus, 6);
        sViewsWithIds.put(R.id.ivMapMinus, 7);
        sViewsWithIds.put(R.id.ivMyLocation, 8);
        sViewsWithIds.put(R.id.extraEntry, 9);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by id, not by position: coordinatesPanel comes first but is
        // slot 3, extraEntry is slot 9, and the map view, slot 1, is the sixth argument.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[8], (MapView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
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
     * All bits are set at first; the constructor's invalidateAll then leaves only 0x1, which
     * executeBindings clears.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
