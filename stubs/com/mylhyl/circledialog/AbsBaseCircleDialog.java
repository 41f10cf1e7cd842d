// Stand-in for circleDialog's base dialog (com.mylhyl:circleDialog, not served by any registry):
// a DialogFragment whose content is the subclass's createView, placed by gravity and width.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private int gravity = Gravity.CENTER;
    private float width = 0.8f;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup parent);

    protected void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Width as a share of the screen's width, 0 to 1. */
    protected void setWidth(float width) {
        this.width = width;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * width);
            window.setAttributes(params);
        }
    }
}
