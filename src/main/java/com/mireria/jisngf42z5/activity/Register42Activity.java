/*
 * Runs a sign-up form that checks a phone number, a password, its repeat entry and an agreement
 * toggle, then sends the registration request. A tap on loTextView reads the three fields and
 * passes them to register(), which sends LoginInterface.register only when every check passes. The
 * reply comes back later as a RegisterLogiE event in registerEvent(), which ends the progress
 * shown by register() and either closes the screen or shows the failure text. The agreement row
 * flips agreementAccepted. The two link texts open HttpPrivacy2Activity42 with the user agreement
 * or privacy policy constant.
 */
package com.mireria.jisngf42z5.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import base.platform.app.util.ToastUtil;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivityGis252Binding;
import com.mireria.jisngf42z5.net.InterfaceManager.LoginInterface;
import com.mireria.jisngf42z5.net.event.RegisterLogiE;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Register42Activity extends BaseActivity42<ActivityGis252Binding> implements View.OnClickListener {

    private AppCompatEditText etPass;
    private AppCompatEditText etPass2;
    private AppCompatEditText etPhone;
    private ImageView checkBox;
    /**
     * Starts false, so a new screen cannot register until the agreement row has been tapped an odd
     * number of times.
     */
    private boolean agreementAccepted = false;


    private void onBackClick(View view) {
        finish();
    }


    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast. For
     * example, phone "13800000000" with passwords "abc" and "abd" passes the empty checks, shows
     * two_input_inconformity, and sends no request.
     */
    private void register(String phone, String password, String password2) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showRes(this, R.string.not_empty, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showRes(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
        }else if(TextUtils.isEmpty(password2)) {
            ToastUtil.showRes(this, R.string.ok_pass_not_empty, Toast.LENGTH_SHORT);
        }else if(!password.equals(password2)){
            ToastUtil.showRes(this, R.string.two_input_inconformity, Toast.LENGTH_SHORT);
        }else if(!agreementAccepted){
            ToastUtil.showText(this, "请阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT);
        } else {
            // The progress stays up until registerEvent() calls hideProgress(); this class sets no
            // timeout of its own.
            showProgress();
            LoginInterface.register(phone, password);
        }

    }

    @Override
    public void initView() {
        super.initView();
        // Tapping this layout closes the screen, the same as ivBack.
        viewBinding.clickRegisLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etPass2 = findViewById(R.id.etPass2);
        etPhone = findViewById(R.id.etPhone);
        etPass = findViewById(R.id.etPass);
        findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);

        checkBox = findViewById(androidx.appcompat.R.id.checkbox);

        findViewById(R.id.lin_alg_http).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // agreementAccepted and the tick image flip together on each tap of the whole row,
                // so the image always mirrors the flag that register() checks.
                agreementAccepted = !agreementAccepted;
                checkBox.setImageResource(agreementAccepted ? R.mipmap.checkbox_s : R.mipmap.checkbox_n);
            }
        });

        findViewById(R.id.tvAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);

        viewBinding.loTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is read and trimmed at tap time, so a field holding only spaces fails the
                // matching empty check.
                register(etPhone.getText().toString().trim(), etPass.getText().toString().trim(), etPass2.getText().toString().trim());
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Only the two link views use this listener; any other id falls through to default and
        // does nothing.
        switch (v.getId()) {

            case R.id.tvAgreement:
                HttpPrivacy2Activity42.startIntent(Register42Activity.this, HttpPrivacy2Activity42.USER_AGREEMENT);
                break;
            case R.id.tvPrivacy:
                HttpPrivacy2Activity42.startIntent(Register42Activity.this, HttpPrivacy2Activity42.PRIVACY_POLICY);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
    }

    // 注册结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterLogiE event) {
        hideProgress();
        // Success depends only on a non-null name. On failure the server message is shown, or the
        // generic text when that message is empty.
        if (event.name != null) {
            ToastUtil.showRes(this, R.string.register_success, Toast.LENGTH_SHORT);
            finish();
        } else {
            ToastUtil.showText(this, TextUtils.isEmpty(event.msg) ? "注册失败" : event.msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public boolean isEventEnabled() {
        // registerEvent() is a subscriber, so this screen opts into event delivery.
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_gis_25_2;
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}

}
