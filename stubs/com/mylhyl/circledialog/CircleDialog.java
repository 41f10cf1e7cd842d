// Stand-in for circleDialog's builder (com.mylhyl:circleDialog, not served by any registry): a
// prompt with a title, a text or a spinner, and up to two buttons.
package com.mylhyl.circledialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public class CircleDialog {

    public static class DialogParams {
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
    }

    public interface ConfigDialog {
        void onConfig(DialogParams params);
    }

    /** Returns true when the dialog may close after the click. */
    public interface OnButtonClickListener {
        boolean onClick(View view);
    }

    public static class Builder {
        final DialogParams params = new DialogParams();
        String title;
        String text;
        String progressText;
        boolean progress;
        float width = 0.8f;
        String negative;
        String positive;
        OnButtonClickListener negativeListener;
        OnButtonClickListener positiveListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(params);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            params.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        /** Any style shows a spinner here. */
        public Builder setProgressStyle(int style) {
            this.progress = true;
            return this;
        }

        public Builder setNegative(String text, OnButtonClickListener listener) {
            this.negative = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            this.positive = text;
            this.positiveListener = listener;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = BaseCircleDialog.newInstance(this);
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }
}
