/*
 * Shows a dialog_login_out_ok confirmation in which Yes calls the ResultCallback stored by
 * setListener and dismisses, and No only dismisses. The listener has to be set before Yes is
 * tapped.
 */
package com.lantevo.map.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import core.platform.app.callback.ResultCallback;

import com.eyd4d.weixinggongditu.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogLogoutOk extends AbsBaseCircleDialog {



    public static DialogLogoutOk newInstance() {
        return new DialogLogoutOk();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_login_out_ok, parent, false);
        rootView.findViewById(R.id.tvClickNo).setOnClickListener(v -> onNoClick(v));
        rootView.findViewById(R.id.tvClickYes).setOnClickListener(v -> onYesClick(v));
        return rootView;
    }

    private void onYesClick(View v) {
        // The empty string carries no data, so the callback learns only that Yes was tapped.
        listener.onResult("");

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
