/*
 * Account and settings screen. initParam wires every click listener once; onResume and the
 * EventBus handlers for payment, auto-login and account deletion redraw the header through
 * updateData, which reads the cached login and VIP state. Taps on the name, status or header open
 * the login screen only while logged out, and the VIP banner opens a purchase dialog or a login
 * hint depending on that state. Both location tools first check GPS, then request location
 * permission, and open their screen only when it is granted. Account deletion passes through two
 * dialogs and reports back via DeleteUserEvent, while logout clears the cache and redraws at once.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mylhyl.circledialog.CircleDialog;

import lib.app.common.dialog.BuyVipDialog;
import lib.app.common.util.LocationUtil;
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

public class MyMineActivity extends BaseActivity42<FragmentMineBinding> {
    /**
     * Called only from initParam, after super.initParam, so each view gets exactly one listener
     * per activity instance.
     */
    private void initListeners() {
        viewBinding.clickOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyMineActivity.this, FeedYJActivity42.class));
            }
        });
        viewBinding.tvStatue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in state is judged only by a non-empty cached user name; updateData and
                // the VIP banner use the same test. When a user is logged in, the tap does
                // nothing.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(MyMineActivity.this, LoginActivity42.class));
                }
            }
        });
        viewBinding.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(MyMineActivity.this, LoginActivity42.class));
                }
            }
        });
        viewBinding.headerRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(MyMineActivity.this, LoginActivity42.class));
                }
            }
        });
        viewBinding.clickLd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When GPS is off, checkGpsEnabledWithPrompt shows a dialog and returns false, so
                // no permission request is made on this click.
                if (checkGpsEnabledWithPrompt()) {
                    PermissionUtil.requestFromActivity(MyMineActivity.this,
                            PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION,
                            new PermissionUtil.Callback() {
                                @Override
                                public void onGranted() {
                                    // Reached only after GPS passed the check and the location
                                    // permission was granted. On denial, nothing happens.
                                    startActivity(new Intent(MyMineActivity.this, LeDaActivity42.class));
                                }

                                @Override
                                public void onDenied() {

                                }
                            });

                }
            }
        });
        viewBinding.clickHb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same GPS-then-permission flow as clickLd, but a grant opens GetJWDActivity42
                // instead.
                if (checkGpsEnabledWithPrompt()) {
                    PermissionUtil.requestFromActivity(MyMineActivity.this,
                            PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION,
                            new PermissionUtil.Callback() {
                                @Override
                                public void onGranted() {
                                    startActivity(new Intent(MyMineActivity.this, GetJWDActivity42.class));
                                }

                                @Override
                                public void onDenied() {

                                }
                            });

                }
            }
        });

        viewBinding.vipBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged in: an anonymous BuyVipDialog subclass with no overrides is shown as it
                // is. Logged out: a login hint is shown, and its listener opens the login screen.
                if (! TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    new BuyVipDialog(MyMineActivity.this) {
                    }.show();
                } else {
                    DialogLogHintNew dialog = DialogLogHintNew.newInstance();
                    dialog.setListener((text) -> {
                        startActivity(new Intent(MyMineActivity.this, LoginActivity42.class));
                    });
                    dialog.show(getSupportFragmentManager(), "DialogLogHintNew");
                }
            }
        });

        viewBinding.click1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click1 and click2 open the same activity; the constant passed decides which
                // document it shows.
                HttpPrivacy2Activity42.startIntent(MyMineActivity.this, HttpPrivacy2Activity42.PRIVACY_POLICY);
            }
        });
        viewBinding.click2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy2Activity42.startIntent(MyMineActivity.this, HttpPrivacy2Activity42.USER_AGREEMENT);
            }
        });
        viewBinding.click3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyMineActivity.this, ShareAppActivity42.class));
            }
        });

        viewBinding.click4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyMineActivity.this, AbActivity42.class));
            }
        });

        viewBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogLogout dialog = DialogLogout.newInstance();
                dialog.setListener((text) -> {
                    // An empty entry only shows a prompt toast and leaves the first dialog's flow
                    // there. Any non-empty text moves on to the confirmation dialog.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.showText(MyMineActivity.this, "请输入内容", Toast.LENGTH_SHORT);
                    } else {
                        DialogLogoutOk dialog2 = DialogLogoutOk.newInstance();
                        dialog2.setListener((text2) -> {
                            // Sends the text typed in the first dialog, not text2 from the
                            // confirmation; the result comes back as DeleteUserEvent in
                            // onDeleteUserEvent.
                            LoginInterface.deleteAccount(text);
                        });
                        dialog2.show(getSupportFragmentManager(), "DialogLogoutOk");
                    }
                });
                // The first dialog is shown under the tag "DialogLogin", while the confirmation
                // uses "DialogLogoutOk".
                dialog.show(getSupportFragmentManager(), "DialogLogin");

            }
        });

        viewBinding.loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示")
                        .configDialog((params) -> {
                            // Lets the user dismiss the prompt without picking either button,
                            // which leaves the login state unchanged.
                            params.cancelable = true;
                        })
                        .setWidth(0.6f)
                        .setText("是否退出登录状态")
                        .setNegative("暂不", null)
                        .setPositive("退出", (view) -> {
                            // The cache is cleared first so that updateData, which reads it,
                            // redraws the header in its logged-out form right away.
                            CacheUtils.exitLogin();
                            updateData();
                            return true;
                        })
                        .show(getSupportFragmentManager());
            }
        });

    }

    /**
     * Used as the positive action of the GPS prompt. It returns true so that callback gets a fixed
     * result.
     */
    private boolean openLocationSettings(View view) {
        //跳转GPS设置
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // BaseActivity42.onActivityResult answers 9007 by asking for the location permission again.
        startActivityForResult(intent, 9007);
        return true;
    }

    public static MyMineActivity newInstance() {

        return new MyMineActivity();
    }

    /**
     * Recomputes the whole header from the cache. Example: logged in, payment needed, no MAP_VR
     * access gives a visible banner and a visible grey "not VIP" status. The same user with no
     * payment needed gets both hidden. Logged out always hides delete, logout and their divider,
     * while the banner and status follow isNeedPay.
     */
    private void updateData() {
        // VIP status here means access to the MAP_VR feature, as reported by CacheUtils.canUse.
        boolean isVip = CacheUtils.canUse(FeatureEnum.MAP_VR);
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.username.setText("用户: " + CacheUtils.getUserPassword().getUserName());
            if (CacheUtils.isNeedPay()) {
                viewBinding.vipBg.setVisibility(isVip ? View.GONE : View.VISIBLE);
                viewBinding.tvStatue.setVisibility(View.VISIBLE);
            } else {
                viewBinding.vipBg.setVisibility(View.GONE);
                viewBinding.tvStatue.setVisibility(View.GONE);
            }
            viewBinding.cancel.setVisibility(View.VISIBLE);
            viewBinding.loginOut.setVisibility(View.VISIBLE);
            viewBinding.viewLineVisbielCancel.setVisibility(View.VISIBLE);

            // Text and colour are set even when tvStatue is hidden, so the status is correct if a
            // later call makes it visible.
            viewBinding.tvStatue.setText(isVip ? "VIP用户，享受会员专属权益" : "尚未开通VIP，无法享受会员专享权益");
            viewBinding.tvStatue.setTextColor(isVip ? Color.parseColor("#FFBB12") : Color.parseColor("#999999"));
        } else {
            viewBinding.tvStatue.setTextColor(Color.parseColor("#999999"));
            viewBinding.username.setText("登录/注册");
            viewBinding.tvStatue.setText("尚未登录，请您先登录！");
            if (CacheUtils.isNeedPay()) {
                viewBinding.tvStatue.setVisibility(View.VISIBLE);
                viewBinding.vipBg.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvStatue.setVisibility(View.GONE);
                viewBinding.vipBg.setVisibility(View.GONE);
            }
            viewBinding.cancel.setVisibility(View.GONE);
            viewBinding.loginOut.setVisibility(View.GONE);
            viewBinding.viewLineVisbielCancel.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(final PayResultEvent result) {
        try {
            // Ignores null or failed results, and the catch keeps a failing redraw from escaping
            // the EventBus call.
            if (result != null && result.isSuccess()) {
               updateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        try {
            // Unlike onPayResultEvent, a null event throws here; the exception is caught by the
            // catch below.
            if (event.isSucceed()) {
                updateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLoginEvent(AutoLoginEvent event) {
        // Only a successful auto-login redraws. The null and failure cases skip the try block
        // entirely.
        if (event != null && event.isSuccess()) {
            try {
                updateData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserEvent(DeleteUserEvent event) {
        // A null event is ignored. On failure, the server message is shown when it is non-empty,
        // otherwise a fixed retry message. On success, a toast is shown and the header is redrawn
        // from whatever the cache now holds.
        if (event != null) {
            if (!event.isSuccess()) {
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(MyMineActivity.this, event.getMsg() + "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyMineActivity.this, "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            } else {
                // 注销用户
                Toast.makeText(MyMineActivity.this, "注销成功", Toast.LENGTH_SHORT).show();

                updateData();
            }
        }
    }

    @Override
    public void initParam() {
        // The base setup runs before the listeners are attached.
        super.initParam();
        initListeners();
    }

    /**
     * The GPS check runs only on API 23 and above; older devices always get true. When GPS is off,
     * it shows the prompt and returns false, and choosing to open the prompt leads to the location
     * settings screen.
     */
    public boolean checkGpsEnabledWithPrompt() {
        //判断GPS是否正常启动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtil.isGpsOpen(this)) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示")
                        .configDialog((params) -> {
                            params.cancelable = true;
                        })
                        .setWidth(0.5f)
                        .setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                        .setNegative("暂不", null)
                        .setPositive("打开", (view) -> {
                            return openLocationSettings(view);
                        })
                        .show(getSupportFragmentManager());
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        // The redraw runs on every return to the screen, so the header picks up login or VIP
        // changes made in other screens. The catch keeps an exception in updateData from crashing
        // onResume.
        super.onResume();
        try {
            updateData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The layout must contain every view the binding uses in initListeners and updateData.
        return R.layout.fragment_mine;
    }

    @Override
    public boolean isEventEnabled() {
        return true;
    }

    public void sl1123() {

    }

    public void sl1123123() {

    }

    public void sl11231231() {

    }

    public void sl1123213() {

    }

    public void sl1132123() {

    }

    public void sl11321323() {

    }

    public void sl11325123() {

    }

    public void sl113321323() {

    }

    public void sl1312123() {

    }
}
