/*
 * Shows the dialog_vip_hint layout, whose text is controlled by two static fields shared by every
 * instance. When type is 2, the alg342 view shows message; otherwise the layout's own text stays.
 * Yes sends "1" to listener and dismisses, and close only dismisses. The listener field must be
 * assigned directly before Yes is tapped.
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
 * 该dialog摒弃不用
 */
@Deprecated
public class DialogMoonSelected extends AbsBaseCircleDialog {


    /**
     * This value is static, so setting it affects every dialog of this class built afterwards
     * until it is changed back. The default of 1 keeps the layout text.
     */
    public static int type = 1;

    /**
     * This text is read only when type is 2. A null or stale value from an earlier use carries
     * over because the field is shared.
     */
    public static String message;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_vip_hint, parent, false);

        // The message is copied into the view only at build time, so later changes to type or
        // message do not update a dialog that is already showing.
        if (type == 2) {
            TextView textView = rootView.findViewById(R.id.alg342);
            textView.setText(message);
        }



        rootView.findViewById(R.id.tvClickYes).setOnClickListener(v -> onYesClick(v));

        rootView.findViewById(R.id.imgClose).setOnClickListener(v -> onCloseClick(v));
        return rootView;
    }

    private void onYesClick(View v) {
        listener.onResult("1");

        dismiss();
    }
    private void onCloseClick(View v) {
        dismiss();
    }

    public ResultCallback listener;
}
