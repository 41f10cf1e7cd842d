/*
 * Drives the account screen. initData wires every tap handler once. Login state is judged only by
 * whether the cached user name is empty. updateLoginState shows the name, status text, VIP banner
 * and account buttons to match that state and the VIP check. It runs on each resume, after logout,
 * and on the main thread when a successful pay, auto-login or account-deletion event arrives over
 * EventBus.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.mylhyl.circledialog.CircleDialog;
import lib.app.common.dialog.BuyVipDialog;
import lib.app.common.util.PermissionConstants;
import lib.app.common.util.PermissionUtil;
import base.platform.app.util.ToastUtil;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.FragmentMineBinding;
import com.lantevo.map.dialog.DialogLogHintNew;
import com.lantevo.map.dialog.DialogLogout;
import com.lantevo.map.dialog.DialogLogoutOk;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.InterfaceManager.LoginInterface;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;
import com.mireria.jisngf42z5.net.event.AutoLoginEvent;
import com.mireria.jisngf42z5.net.event.DeleteUserEvent;
import com.mireria.jisngf42z5.net.event.PayEvent;
import com.mireria.jisngf42z5.net.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMineFragment425 extends BaseFragment42<FragmentMineBinding> {
    public static MyMineFragment425 newInstance() {
        return new MyMineFragment425();
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean isEventEnabled() {
        return true;
    }

    @Override
    public void initData() {
        initListeners();
    }

    public final void initListeners() {
        viewBinding.clickOption.setOnClickListener(v -> startActivity(new Intent(requireActivity(), FeedYJActivity42.class)));


        viewBinding.tvStatue.setOnClickListener(v -> {
            // An empty cached user name means not logged in. The status, name and header rows only open login
            // in that case; when logged in, a tap does nothing.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                startActivity(new Intent(requireActivity(), LoginActivity42.class));
            }
        });
        viewBinding.username.setOnClickListener(v -> {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                startActivity(new Intent(requireActivity(), LoginActivity42.class));
            }
        });


        viewBinding.headerRootLayout.setOnClickListener(v -> {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                startActivity(new Intent(requireActivity(), LoginActivity42.class));
            }
        });

        viewBinding.clickLd.setOnClickListener(view -> {
            // The permission request happens only when checkGpsEnabledWithPrompt returns true; a
            // denial runs an empty callback, so nothing opens.
            if (checkGpsEnabledWithPrompt()) {

                PermissionUtil.requestFromActivity(requireActivity(), PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION,
                        new PermissionUtil.Callback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(requireActivity(), LeDaActivity42.class));
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        });

        viewBinding.clickHb.setOnClickListener(v -> {
            if (checkGpsEnabledWithPrompt()) {
                // Same GPS check and location permission gate as above, but a grant opens
                // GetJWDActivity42.
                PermissionUtil.requestFromActivity(requireActivity(), PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION,
                        new PermissionUtil.Callback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(requireActivity(), GetJWDActivity42.class));
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        });

        // view支付
        viewBinding.vipBg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A logged-in user gets the buy dialog; otherwise a login hint dialog is shown
                // whose listener opens login.
                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    new BuyVipDialog(requireActivity()) {}.show();
                } else {
                    DialogLogHintNew dialogLogin = DialogLogHintNew.newInstance();
                    dialogLogin.setListener(s -> openLogin(s));
                    dialogLogin.show(getChildFragmentManager(), "DialogLogHintNew");
                }
            }

            // The string passed by the hint dialog is ignored; every callback leads to the same
            // login screen.
            private void openLogin(String tag) {
                startActivity(new Intent(requireActivity(), LoginActivity42.class));
            }
        });
        // click1 and click2 open the same activity and differ only in the constant that picks
        // which document it shows.
        viewBinding.click1.setOnClickListener(v -> HttpPrivacy2Activity42.startIntent(requireActivity(),
                HttpPrivacy2Activity42.PRIVACY_POLICY));

        viewBinding.click2.setOnClickListener(v -> HttpPrivacy2Activity42.startIntent(requireActivity(),
                HttpPrivacy2Activity42.USER_AGREEMENT));

        viewBinding.click3.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ShareAppActivity42.class)));

        viewBinding.click4.setOnClickListener(v -> startActivity(new Intent(requireActivity(), AbActivity42.class)));
        viewBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion takes two dialogs: this one collects a reason, then DialogLogoutOk asks
                // for confirmation.
                DialogLogout dialogLogout = DialogLogout.newInstance();
                dialogLogout.setListener(s -> confirmLogout(s));
                dialogLogout.show(getChildFragmentManager(), "DialogLogin");
            }

            // An empty reason stops the flow with a toast before the confirmation dialog. The
            // reason captured here is what reaches deleteAccount.
            private void confirmLogout(String reason) {
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.showText(requireActivity(), "请输入内容", Toast.LENGTH_SHORT);
                    return;
                }
                DialogLogoutOk dialogLogoutOk = DialogLogoutOk.newInstance();
                // The confirm dialog's own string s is ignored; the request sends the reason from
                // the first dialog.
                dialogLogoutOk.setListener(s -> LoginInterface.deleteAccount(reason));
                dialogLogoutOk.show(getChildFragmentManager(), "DialogLogoutOk");
            }
        });
        viewBinding.loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                // The dialog can be dismissed by the user, and its width is set with a factor of
                // 0.6.
                builder.configDialog(params -> params.cancelable = true);
                builder.setWidth(0.6f);
                builder.setText("是否退出登录状态");
                builder.setNegative("暂不", null);
                builder.setPositive("退出", this::onExitConfirmed);
                builder.show(getChildFragmentManager());
            }

            private boolean onExitConfirmed(View view) {
                // The cache is cleared before refreshing, so updateLoginState reads an empty user
                // name and switches the screen to its logged-out layout.
                CacheUtils.exitLogin();
                MyMineFragment425.refreshLoginState(MyMineFragment425.this);
                return true;
            }
        });
    }

    public final void updateLoginState() {
        // isVip is read before the branch but used only when logged in; logged-out users always
        // see the non-VIP grey text.
        boolean isVip = CacheUtils.canUse(FeatureEnum.MAP_VR);
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.username.setText("用户: " + CacheUtils.getUserPassword().getUserName());
            // VIP banner when logged in: isNeedPay true and isVip false gives VISIBLE; isNeedPay
            // true and isVip true gives GONE; isNeedPay false gives GONE either way.
            if (CacheUtils.isNeedPay()) {
                viewBinding.vipBg.setVisibility(isVip ? View.GONE : View.VISIBLE);
            } else {
                viewBinding.vipBg.setVisibility(View.GONE);
            }
            viewBinding.cancel.setVisibility(View.VISIBLE);
            viewBinding.loginOut.setVisibility(View.VISIBLE);
            viewBinding.viewLineVisbielCancel.setVisibility(View.VISIBLE);
            viewBinding.tvStatue.setText(isVip ? "VIP用户，享受会员专属权益" : "尚未开通VIP，无法享受会员专享权益");
            viewBinding.tvStatue.setTextColor(isVip ? Color.parseColor("#FFBB12") : Color.parseColor("#999999"));

        } else {
            viewBinding.tvStatue.setTextColor(Color.parseColor("#999999"));
            viewBinding.username.setText("登录/注册");
            viewBinding.tvStatue.setText("尚未登录，请您先登录！");
            // When logged out, only isNeedPay decides the banner, so a paying build always offers
            // VIP before login.
            if (CacheUtils.isNeedPay()) {
                viewBinding.vipBg.setVisibility(View.VISIBLE);
            } else {
                viewBinding.vipBg.setVisibility(View.GONE);
            }
            // Deletion, logout and their divider are hidden when logged out, so they can only be tapped while
            // a user name is cached.
            viewBinding.cancel.setVisibility(View.GONE);
            viewBinding.loginOut.setVisibility(View.GONE);
            viewBinding.viewLineVisbielCancel.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {

        try {
            // A null event is ignored, and any exception from the refresh is printed instead of
            // thrown out of the event handler.
            if (event == null) {
                return;
            }
            if (event.isSuccess()) {
                updateLoginState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        try {
            // There is no null check here; a null event would throw inside the try and only be
            // printed.
            if (event.isSucceed()) {
                updateLoginState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLoginEvent(AutoLoginEvent event) {
        if (event == null) {
            return;
        }
        // Only a successful auto-login refreshes the screen; a failed one leaves it as it was.
        if (event.isSuccess()) {
            try {
                updateLoginState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserEvent(DeleteUserEvent event) {
        if (event == null) {
            return;
        }
        // Success shows a toast and refreshes. On failure, the event's message is shown when it is
        // not empty, else a fixed retry message.
        if (event.isSuccess()) {
            Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show();
            updateLoginState();
        } else {
            if (!TextUtils.isEmpty(event.getMsg())) {
                Toast.makeText(requireActivity(), "" + event.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up login or VIP changes made on other screens while
        // this fragment was hidden.
        try {
            updateLoginState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static helper that calls updateLoginState on the given fragment; the logout dialog's confirm
     * handler uses it.
     */
    public static void refreshLoginState(MyMineFragment425 instance) {
        instance.updateLoginState();
    }
}
