/*
 * Shows a yes/no dialog inflated from dialog_exit. Tapping tvClickYes sends the fixed string "1"
 * to the ResultCallback stored by setListener and then closes the dialog. tvClickNo only closes
 * it. setListener has to be called before Yes can be tapped, because onYesClick calls the listener
 * directly.
 */
package com.lantevo.map.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import core.platform.app.callback.ResultCallback;

import com.eyd4d.weixinggongditu.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogExit272 extends AbsBaseCircleDialog {

    public static DialogExit272 newInstance() {
        return new DialogExit272();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_exit, parent, false);
        rootView.findViewById(R.id.tvClickNo).setOnClickListener(v -> onNoClick(v));
        rootView.findViewById(R.id.tvClickYes).setOnClickListener(v -> onYesClick(v));

        return rootView;
    }

    private void onYesClick(View v) {
        // "1" is the only value this dialog reports, and declining sends nothing at all.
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
