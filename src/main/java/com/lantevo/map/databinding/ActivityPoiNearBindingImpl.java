/*
 * Connects an inflated layout of eighty views to the typed fields of ActivityPoiNearBinding and
 * keeps a rebind state that carries no data. The public constructor has mapBindings fill an
 * 80-slot array, using sViewsWithIds to place views found by resource id. The second constructor
 * casts each slot and passes it to the superclass in parameter order, then tags the root and
 * invalidates. After that, invalidateAll, requestRebind, executeBindings and hasPendingBindings
 * only move mDirtyFlags between 1 and 0 under the object's lock, because executeBindings writes to
 * no view and no variable or observed field is kept.
 */
package com.lantevo.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eyd4d.weixinggongditu.R;

public class ActivityPoiNearBindingImpl extends ActivityPoiNearBinding {

    /**
     * No included layouts are bound, so mapBindings is given null for its include table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. The slot numbers run 1 to 79
     * with none repeated, and slot 0 has no entry. The constructor reads each slot by the same
     * number, so renumbering a view here means changing its index and cast there too.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_app_bar, 1);
        sViewsWithIds.put(R.id.clickFinish, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivRightImage, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.linClickNear, 6);
        sViewsWithIds.put(R.id.imgCheckbox, 7);
        sViewsWithIds.put(R.id.tvMs, 8);
        sViewsWithIds.put(R.id.tvZc, 9);
        sViewsWithIds.put(R.id.tvHg, 10);
        sViewsWithIds.put(R.id.tvKc, 11);
        sViewsWithIds.put(R.id.tvSk, 12);
        sViewsWithIds.put(R.id.tvNc, 13);
        sViewsWithIds.put(R.id.tvZzc, 14);
        sViewsWithIds.put(R.id.tvJb, 15);
        sViewsWithIds.put(R.id.tvKft, 16);
        sViewsWithIds.put(R.id.tvXc, 17);
        sViewsWithIds.put(R.id.tvJd, 18);
        sViewsWithIds.put(R.id.tvGy, 19);
        sViewsWithIds.put(R.id.tvMsgj, 20);
        sViewsWithIds.put(R.id.tvFjq, 21);
        sViewsWithIds.put(R.id.tvDjc, 22);
        sViewsWithIds.put(R.id.tvDwy, 23);
        sViewsWithIds.put(R.id.tvZwy, 24);
        sViewsWithIds.put(R.id.tvBwg, 25);
        sViewsWithIds.put(R.id.tvJd2, 26);
        sViewsWithIds.put(R.id.tvBg, 27);
        sViewsWithIds.put(R.id.tvKjjd, 28);
        sViewsWithIds.put(R.id.tvXjjd, 29);
        sViewsWithIds.put(R.id.tvTjjd, 30);
        sViewsWithIds.put(R.id.tvQnls, 31);
        sViewsWithIds.put(R.id.tvGyjd, 32);
        sViewsWithIds.put(R.id.tvYy, 33);
        sViewsWithIds.put(R.id.tvCs, 34);
        sViewsWithIds.put(R.id.tvYd, 35);
        sViewsWithIds.put(R.id.tvCs2, 36);
        sViewsWithIds.put(R.id.tvCsc, 37);
        sViewsWithIds.put(R.id.tvKd, 38);
        sViewsWithIds.put(R.id.tvWjd, 39);
        sViewsWithIds.put(R.id.tvZxg, 40);
        sViewsWithIds.put(R.id.tvSd, 41);
        sViewsWithIds.put(R.id.tvTyg, 42);
        sViewsWithIds.put(R.id.tvGw, 43);
        sViewsWithIds.put(R.id.tvSc, 44);
        sViewsWithIds.put(R.id.tvGwzx, 45);
        sViewsWithIds.put(R.id.tvDxcs, 46);
        sViewsWithIds.put(R.id.tvBxj, 47);
        sViewsWithIds.put(R.id.tvWdgc, 48);
        sViewsWithIds.put(R.id.tvWem, 49);
        sViewsWithIds.put(R.id.tv24, 50);
        sViewsWithIds.put(R.id.tvYh, 51);
        sViewsWithIds.put(R.id.tvATM, 52);
        sViewsWithIds.put(R.id.tvZgyh, 53);
        sViewsWithIds.put(R.id.tvJsyh, 54);
        sViewsWithIds.put(R.id.tvGsyh, 55);
        sViewsWithIds.put(R.id.tvZsyh, 56);
        sViewsWithIds.put(R.id.tvNyyh, 57);
        sViewsWithIds.put(R.id.tvJtyh, 58);
        sViewsWithIds.put(R.id.tvZgyz, 59);
        sViewsWithIds.put(R.id.tvPayh, 60);
        sViewsWithIds.put(R.id.tvJyz, 61);
        sViewsWithIds.put(R.id.tvDtz, 62);
        sViewsWithIds.put(R.id.tvTcc, 63);
        sViewsWithIds.put(R.id.tvGjz, 64);
        sViewsWithIds.put(R.id.tvQcz, 65);
        sViewsWithIds.put(R.id.tvJqz, 66);
        sViewsWithIds.put(R.id.tvFwq, 67);
        sViewsWithIds.put(R.id.tvCdz, 68);
        sViewsWithIds.put(R.id.tvGtz, 69);
        sViewsWithIds.put(R.id.tvHcz, 70);
        sViewsWithIds.put(R.id.tvXxyl, 71);
        sViewsWithIds.put(R.id.tvWb, 72);
        sViewsWithIds.put(R.id.tvXy, 73);
        sViewsWithIds.put(R.id.tvZl, 74);
        sViewsWithIds.put(R.id.tvDyy, 75);
        sViewsWithIds.put(R.id.tvAm, 76);
        sViewsWithIds.put(R.id.tvKTV, 77);
        sViewsWithIds.put(R.id.tvYly, 78);
        // Slot 79 is the highest number, which is why mapBindings is asked for 80 slots.
        sViewsWithIds.put(R.id.addLine, 79);
    }

    /**
     * 80 is the array size, one more than the highest slot 79, so every index the second
     * constructor reads exists.
     */
    public ActivityPoiNearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and hands each view to the superclass constructor in the exact
     * order its parameters are declared. A cast that doesn't match the view actually found in that
     * slot fails with ClassCastException during construction. Passing 0 as the local field count
     * means no observable fields are tracked.
     */
    public ActivityPoiNearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 has no entry in sViewsWithIds, so mapBindings located it by its tag; clearing
        // that tag here leaves the view's tag free for other uses.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, because Java runs
        // field initializers after super(). It narrows the flags to 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the base class to schedule
     * executeBindings. The lock is released before requestRebind, so scheduling never happens
     * while it is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. For example, right after construction mDirtyFlags
     * is 1, so this returns true until executeBindings clears it to 0. The read uses the same lock
     * as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any variable id and any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count passed to the superclass is 0, so no observable field is registered
     * and there is never a change to act on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bits. No view is written, so a rebind just turns hasPendingBindings
     * back to false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
