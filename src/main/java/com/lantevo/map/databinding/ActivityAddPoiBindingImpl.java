/*
 * Supplies the concrete views for its base binding. A static table maps fifteen view ids to slots
 * 1 to 15, mapBindings fills a sixteen-slot array from the inflated tree, and the constructor
 * casts each slot to its view type and passes it to the base class. No data expressions are bound,
 * so a rebind only clears the dirty flag.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.eyd4d.weixinggongditu.R;

public class ActivityAddPoiBindingImpl extends ActivityAddPoiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Every slot except 0 comes from an id. Slot 0 is the root, which is found by its layout
        // tag, so only rootLayout has its tag cleared.
        @Nullable SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.map, 1);
        viewsWithIds.put(R.id.relAlg4, 2);
        viewsWithIds.put(R.id.ivMapPlus, 3);
        viewsWithIds.put(R.id.ivMapMinus, 4);
        viewsWithIds.put(R.id.ivMyLocation, 5);
        viewsWithIds.put(R.id.llMapNoContainer, 6);
        viewsWithIds.put(R.id.tvMapNo, 7);
        viewsWithIds.put(R.id.styleImg, 8);
        viewsWithIds.put(R.id.ivBack, 9);
        viewsWithIds.put(R.id.poiLinLayout, 10);
        viewsWithIds.put(androidx.media.R.id.title, 11);
        viewsWithIds.put(R.id.tvStreetAddress, 12);
        viewsWithIds.put(R.id.cardGoThere, 13);
        viewsWithIds.put(R.id.ivThumbnail, 14);
        viewsWithIds.put(R.id.adLinearLayout, 15);
    }

    public long dirtyFlags;

    public ActivityAddPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indexes 0 to 15. Adding a view means a new id entry, a larger count and a
        // new argument in the matching position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    public ActivityAddPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 15 comes
        // first and slot 0 becomes rootLayout. Pairing an index with the wrong type throws
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[15], (LinearLayout) bindings[13], (RelativeLayout) bindings[9], (ImageView) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[5], (LinearLayout) bindings[14], (LinearLayout) bindings[6], (MapView) bindings[1], (LinearLayout) bindings[10], (RelativeLayout) bindings[2], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[8], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[12]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
