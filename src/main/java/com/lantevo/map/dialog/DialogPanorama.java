/*
 * Shows the dialog_panorama layout with five options, tvClick1 to tvClick5. Each option reports
 * its own number as a string to the ResultCallback and then dismisses; the close image only
 * dismisses. There is no factory method, so callers construct the dialog directly and must call
 * setListener before any option is tapped.
 */
package com.lantevo.map.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import core.platform.app.callback.ResultCallback;

import com.eyd4d.weixinggongditu.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogPanorama extends AbsBaseCircleDialog {



    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_panorama, parent, false);
        rootView.findViewById(R.id.imgClose).setOnClickListener(v -> onCloseClick(v));
        rootView.findViewById(R.id.tvClick1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string matches the button's numeric suffix; for example, tvClick3 sends "3".
                listener.onResult("1");
                dismiss();
            }
        });
        rootView.findViewById(R.id.tvClick2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second option reports "2", and the dialog closes after the callback returns.
                listener.onResult("2");
                dismiss();
            }
        });
        rootView.findViewById(R.id.tvClick3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult("3");
                dismiss();
            }
        });
        rootView.findViewById(R.id.tvClick4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult("4");
                dismiss();
            }
        });
        rootView.findViewById(R.id.tvClick5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "5" is the highest value this dialog sends, so the callback receives only "1" to
                // "5".
                listener.onResult("5");
                dismiss();
            }
        });
        return rootView;
    }

    private void onCloseClick(View v) {
        dismiss();
    }



    public ResultCallback listener;

    /**
     * This stores the callback that the five option handlers call when tapped. Replacing it while
     * the dialog is showing redirects later taps.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
