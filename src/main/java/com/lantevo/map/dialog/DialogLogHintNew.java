/*
 * Shows a centered yes/no dialog from dialog_login_hint_new. Yes passes "1" to the ResultCallback
 * stored by setListener and dismisses; No only dismisses. The listener must be set before Yes is
 * tapped, since it is called without a check.
 */
package com.lantevo.map.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import core.platform.app.callback.ResultCallback;

import com.eyd4d.weixinggongditu.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogLogHintNew extends AbsBaseCircleDialog {



    public static DialogLogHintNew newInstance() {
        DialogLogHintNew dialog = new DialogLogHintNew();
        // Centering is applied when the instance is created, before any view exists.
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_login_hint_new, parent, false);
        rootView.findViewById(R.id.tvClickNo).setOnClickListener(v -> onNoClick(v));
        rootView.findViewById(R.id.tvClickYes).setOnClickListener(v -> onYesClick(v));
        return rootView;
    }

    private void onYesClick(View v) {
        // Only this fixed "1" is ever sent, and the result is delivered before the dialog closes.
        listener.onResult("1");

        dismiss();
    }

    private void onNoClick(View v) {
        dismiss();
    }


    public ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
