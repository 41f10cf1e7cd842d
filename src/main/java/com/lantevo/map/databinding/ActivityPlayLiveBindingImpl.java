/*
 * Builds the binding for the live player screen around a LinearLayout root. mapBindings fills two
 * slots, slot 1 becomes playerView, and the binding methods keep only a dirty flag.
 */
package com.lantevo.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eyd4d.weixinggongditu.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding for activity_play_live, the live player screen. Slot 0 is the root LinearLayout.
 */
public class ActivityPlayLiveBindingImpl extends ActivityPlayLiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The only registered id, so the array needs just slots 0 and 1.
        sViewsWithIds.put(R.id.playerView, 1);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPlayLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and playerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityPlayLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a StyledPlayerView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (StyledPlayerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // New bindings start dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit under the lock and then asks for a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has cleared the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id and value is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * invalidateAll overwrites this with 0x1 before the constructor ends.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
