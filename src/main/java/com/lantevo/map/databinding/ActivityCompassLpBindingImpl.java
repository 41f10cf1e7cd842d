/*
 * Wires a ten-slot layout that holds a MapView and a CompassSatelliteViewLP, along with text,
 * image and container views, to the base binding's fields. mapBindings walks the root using the id
 * table, and the constructor casts each slot to its expected type and clears the root's tag.
 * invalidateAll then schedules a rebind, which only resets the dirty flag.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.view.CompassSatelliteViewLP;

public class ActivityCompassLpBindingImpl extends ActivityCompassLpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Ids fill slots 1 to 9. Slot 0 is the root, matched by its layout tag rather than by an
        // id.
        @Nullable SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.map, 1);
        viewsWithIds.put(R.id.titlesLp, 2);
        viewsWithIds.put(R.id.searchClick, 3);
        viewsWithIds.put(R.id.tvContextUt, 4);
        viewsWithIds.put(R.id.tvContextUt2, 5);
        viewsWithIds.put(R.id.mCompassView, 6);
        viewsWithIds.put(R.id.llMapNoContainer, 7);
        viewsWithIds.put(R.id.tvMapNo, 8);
        viewsWithIds.put(R.id.adLayout, 9);
    }

    public long dirtyFlags;

    public ActivityCompassLpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    public ActivityCompassLpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order: slots 9 and 7 go first as
        // LinearLayouts, slot 6 as the compass view, slot 1 as the MapView and slot 0 as the
        // RelativeLayout root.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (LinearLayout) bindings[7], (CompassSatelliteViewLP) bindings[6], (MapView) bindings[1], (RelativeLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings clearing the same
        // field.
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
        // No observable fields are registered (the count passed to the base is 0), so no change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
