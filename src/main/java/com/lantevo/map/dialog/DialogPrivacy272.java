/*
 * The dialog is created through newInstance, given a listener with setCallback, and builds its
 * view in createView; the two choice buttons report only through that listener.
 */
package com.lantevo.map.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.activity.HttpPrivacy2Activity42;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

/**
 * First-start privacy consent: agreeing or refusing is reported to the callback; the two links
 * open the user agreement and the privacy policy.
 */
public class DialogPrivacy272 extends AbsBaseCircleDialog {

    public interface PrivacyListener {
        void onAgree(String remark);

        void cancel();
    }

    public PrivacyListener callback;

    public static DialogPrivacy272 newInstance() {
        DialogPrivacy272 dialog = new DialogPrivacy272();
        // Not cancelable, so the back key or an outside tap cannot close it; the only way out is
        // one of the two choice buttons.
        dialog.setCancelable(false);
        return dialog;
    }

    public void setCallback(PrivacyListener callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_privacy, parent, false);
        // The link taps leave the dialog open, so the user comes back to it after reading.
        rootView.findViewById(R.id.tvAgreement).setOnClickListener(v -> HttpPrivacy2Activity42.startIntent(context,
                HttpPrivacy2Activity42.USER_AGREEMENT));
        rootView.findViewById(R.id.tvPrivacy).setOnClickListener(v -> HttpPrivacy2Activity42.startIntent(context,
                HttpPrivacy2Activity42.PRIVACY_POLICY));
        // Each choice dismisses first and then calls the callback, which has no null check here,
        // so setCallback must run before the dialog is shown.
        rootView.findViewById(R.id.tvClickNo).setOnClickListener(v -> {
            dismiss();
            callback.cancel();
        });
        rootView.findViewById(R.id.tvClickYes).setOnClickListener(v -> {
            dismiss();
            // Agreeing always passes the fixed remark "1".
            callback.onAgree("1");
        });
        return rootView;
    }
}
