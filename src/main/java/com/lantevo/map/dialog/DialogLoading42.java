/*
 * Shows the dialog_loading layout with a single close image that dismisses the dialog. It has no
 * listener and reports no result, so the caller learns of the close only through the base dialog's
 * own lifecycle.
 */
package com.lantevo.map.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eyd4d.weixinggongditu.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogLoading42 extends AbsBaseCircleDialog {



    public static DialogLoading42 newInstance() {
        return new DialogLoading42();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_loading, parent, false);
        // This close handler is the only listener this class attaches.
        rootView.findViewById(R.id.imgClose).setOnClickListener(v -> onCloseClick(v));

        return rootView;
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
