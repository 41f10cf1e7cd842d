/*
 * initView wires a live length counter and the submit button. submit checks the trimmed text,
 * shows a progress indicator and calls LoginInterface.feedback. The answer comes back later as a
 * FeedbackEvent on the main thread, where onFeedback hides the progress and then either closes the
 * page or leaves it open for a retry.
 */
package com.mireria.jisngf42z5.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import base.platform.app.util.ToastUtil;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivityFeedBackBinding;
import com.mireria.jisngf42z5.net.InterfaceManager.LoginInterface;
import com.mireria.jisngf42z5.net.event.FeedbackEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Feedback: the remark typed (its length counted below it) is sent to the backend, and its answer
 * is shown; the page closes once the remark is taken.
 */
public class FeedYJActivity42 extends BaseActivity42<ActivityFeedBackBinding> {
    /**
     * Only used as the counter's denominator; nothing in this class stops typing past it.
     */
    private static final int MAX_LENGTH = 200;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isEventEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("意见反馈");
        viewBinding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after each edit, e.g. twelve typed characters give "12/200",
                // including spaces that submit would later trim.
                viewBinding.tvN.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        viewBinding.commIt.setOnClickListener(v -> submit());
    }

    private void submit() {
        String remark = String.valueOf(viewBinding.etRemark.getText()).trim();
        // Input made only of whitespace trims to empty and is rejected with a toast, so no request
        // is sent and no progress is shown.
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.showText(this, "请输入反馈内容", Toast.LENGTH_SHORT);
            return;
        }
        showProgress();
        LoginInterface.feedback(remark);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedback(FeedbackEvent event) {
        hideProgress();
        if (event.isSuccess()) {
            ToastUtil.showText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT);
            finish();
        } else {
            // On failure the page stays open with the text intact; an empty server message falls
            // back to a fixed retry prompt.
            ToastUtil.showText(this, TextUtils.isEmpty(event.getMsg()) ? "提交失败，请重试" : event.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is requested into the ad container on every resume, not only the first.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }
}
