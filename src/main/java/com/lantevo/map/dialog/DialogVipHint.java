/*
 * newInstance stores the message, and createView writes it into the layout and wires a confirm
 * button and a close button; the result goes to a ResultCallback set through setListener.
 */
package com.lantevo.map.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.platform.app.callback.ResultCallback;

import com.eyd4d.weixinggongditu.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

/**
 * VIP hint; confirming reports "1". A null message keeps the layout's own text.
 */
public class DialogVipHint extends AbsBaseCircleDialog {

    public String message;

    public static DialogVipHint newInstance(String message) {
        DialogVipHint dialog = new DialogVipHint();
        dialog.message = message;
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
        if (message != null) {
            TextView textView = rootView.findViewById(R.id.alg342);
            textView.setText(message);
        }
        rootView.findViewById(R.id.tvClickYes).setOnClickListener(v -> onYesClick(v));
        // Closing dismisses without calling the listener, so the caller hears only about a
        // confirm.
        rootView.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
        return rootView;
    }

    private void onYesClick(View v) {
        // Here the listener is told before dismiss, with no null check, so setListener must be
        // called before the dialog is shown.
        listener.onResult("1");
        dismiss();
    }

    public ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
