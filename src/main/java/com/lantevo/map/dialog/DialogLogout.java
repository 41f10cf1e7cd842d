/*
 * Shows a dialog_login_out form with a text field et_user. Yes passes the field's current text to
 * the ResultCallback from setListener and dismisses; No dismisses with no callback. The listener
 * must be set before Yes is tapped.
 */
package com.lantevo.map.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import core.platform.app.callback.ResultCallback;

import com.eyd4d.weixinggongditu.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogLogout extends AbsBaseCircleDialog {



    public static DialogLogout newInstance() {
        return new DialogLogout();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_login_out, parent, false);
        rootView.findViewById(R.id.tvClickNo).setOnClickListener(v -> onNoClick(v));
        EditText editText = rootView.findViewById(R.id.et_user);
        // The lambda captures the EditText so its text is read at the moment Yes is tapped, not
        // when the view is built.
        rootView.findViewById(R.id.tvClickYes).setOnClickListener(v -> onYesClick(editText,v));
        return rootView;
    }

    private void onYesClick(EditText editText,View v) {
        // An empty field is reported as "", and the text is passed on exactly as typed.
        listener.onResult(editText.getText().toString());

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
