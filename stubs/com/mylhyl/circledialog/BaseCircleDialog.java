// Stand-in for circleDialog's built dialog (com.mylhyl:circleDialog, not served by any
// registry): draws what CircleDialog.Builder collected.
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseCircleDialog extends AbsBaseCircleDialog {
    private CircleDialog.Builder builder;

    static BaseCircleDialog newInstance(CircleDialog.Builder builder) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.builder = builder;
        dialog.setWidth(builder.width);
        dialog.setCancelable(builder.params.cancelable);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        // The library keeps its parameters when it is recreated and shows the dialog again, but
        // here the dialog closes.
        if (builder == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            return new View(context);
        }
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad);
        root.setBackground(background);
        addText(root, builder.title, 18);
        if (builder.progress) {
            root.addView(new ProgressBar(context));
            addText(root, builder.progressText, 15);
        }
        addText(root, builder.text, 15);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        addButton(buttons, android.R.id.button2, builder.negative, builder.negativeListener);
        addButton(buttons, android.R.id.button1, builder.positive, builder.positiveListener);
        root.addView(buttons);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && builder != null) {
            getDialog().setCanceledOnTouchOutside(builder.params.canceledOnTouchOutside);
        }
    }

    private void addText(LinearLayout root, String text, int sizeSp) {
        if (text != null) {
            TextView view = new TextView(root.getContext());
            view.setText(text);
            view.setTextSize(sizeSp);
            view.setTextColor(Color.BLACK);
            view.setGravity(Gravity.CENTER);
            root.addView(view);
        }
    }

    private void addButton(LinearLayout buttons, int id, String text, CircleDialog.OnButtonClickListener listener) {
        if (text != null) {
            Button button = new Button(buttons.getContext());
            button.setId(id);
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener == null || listener.onClick(v)) {
                    dismiss();
                }
            });
            buttons.addView(button);
        }
    }
}
