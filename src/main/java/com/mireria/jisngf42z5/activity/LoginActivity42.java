/*
 * login checks the two trimmed inputs; if both are filled, it shows a progress indicator and calls
 * LoginInterface.Login. The result arrives later as an AutoLoginEvent on the main thread, where
 * loginEvent hides the progress and either closes the screen or keeps it open for another try.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import base.platform.app.util.ToastUtil;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivityGis252Binding;
import com.mireria.jisngf42z5.net.InterfaceManager.LoginInterface;
import com.mireria.jisngf42z5.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sign-in with phone and password; the AutoLoginEvent answer closes the screen or shows why not.
 */
public class LoginActivity42 extends BaseActivity42<ActivityGis252Binding> {

    /**
     * Looked up by id in initView rather than through viewBinding; both are set there, before the
     * sign-in button's listener exists.
     */
    private AppCompatEditText etPhone;
    private AppCompatEditText etPass;

    private void login(String phone, String password) {
        // The phone is checked first, so with both fields empty only the phone toast appears;
        // inputs made only of spaces count as empty because the caller trims them.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showRes(this, R.string.not_empty, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showRes(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
        } else {
            showProgress();
            LoginInterface.Login(phone, password);
        }
    }

    @Override
    public void initView() {
        super.initView();
        etPhone = findViewById(R.id.etPhone);
        etPass = findViewById(R.id.etPass);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // Registration opens on top without finishing this screen, so going back returns here.
        viewBinding.clickRegisLayout.setOnClickListener(v -> startActivity(new Intent(this, Register42Activity.class)));
        viewBinding.loTextView.setOnClickListener(v -> login(etPhone.getText().toString().trim(), etPass.getText().toString().trim()));
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
    }

    // 登录结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        hideProgress();
        if (event.isSuccess()) {
            ToastUtil.showRes(this, R.string.login_success, Toast.LENGTH_SHORT);
            finish();
        } else {
            // An empty message from the event falls back to a fixed failure text.
            ToastUtil.showText(this, TextUtils.isEmpty(event.getMsg()) ? "登录失败" : event.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public boolean isEventEnabled() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }
}
