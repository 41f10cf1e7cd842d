/*
 * Runs the launch screen: after privacy consent it starts the SDKs, logs in or loads configs,
 * shows a splash ad, then opens MainActivity42 and finishes. Every jump goes through the
 * main-thread handler, where message 2 is a 7 second fallback and message 1 a 1 second delayed
 * jump. The splash ad listener cancels, re-arms or triggers these messages as the ad shows, fails,
 * is clicked or is dismissed. jumpToMain is held back while the activity is stopped and completed
 * by onResume through isToMain.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import lib.ads.core.AppGlobals;
import lib.ads.core.config.AppUtils;
import lib.ads.core.view.SplashAdListener;

import com.bumptech.glide.Priority;
import com.eyd4d.weixinggongditu.R;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.mireria.jisngf42z5.MyApplication42;
import com.lantevo.map.databinding.ActivitySplLaunchBinding;
import com.lantevo.map.dialog.DialogPrivacy272;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.InterfaceManager.LoginInterface;
import com.mireria.jisngf42z5.net.event.AutoLoginEvent;
import com.mireria.jisngf42z5.net.util.PublicUtil;
import com.mireria.jisngf42z5.net.util.SharePreferenceUtils;
import com.mireria.jisngf42z5.view.GlideRectRound;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SlLanchActivity42 extends BaseActivity42<ActivitySplLaunchBinding> {
    /**
     * Counts splash ad failures. The fourth failure gives up and jumps, so at most three retries
     * are made.
     */
    private int failCount;
    /**
     * Keeps initAds from starting a second loading thread while one runs; loadSplashAd clears it
     * after posting its UI step.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isEventEnabled() {
        return true;
    }

    private boolean isClickAd = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * True between onStop and onResume; while it is set, jumpToMain does not start the next
     * screen.
     */
    public boolean isOnStop = false;

    //是否已到跳转主页面的时机
    private boolean isToMain = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        if (event != null) {
            // A failed login or config load only shows a Snackbar; the timed jump to the main
            // screen still happens.
            if (!event.isSuccess()) {
                Snackbar.make(viewBinding.adContainer, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏，不写默认透明色
                .navigationBarEnable(false)
                .init();
        initIcon();

        // Nothing beyond the icon is set up until the privacy dialog has been accepted once; the
        // flag is stored on agreement, so later launches go straight to initAll.
        boolean read = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!read) {
            showPrivacyDialog();
        } else {
            initAll();
        }
    }

    private void initAll() {
        handler.sendEmptyMessageDelayed(2, 7000);    //定时器如果7秒未跳入的话自动跳入主页面
        MyApplication42.getInstance().initMapSdk();      //地图的初始化
        initUmeng();          //友盟的初始化
        autoLogin();      //配置信息的初始化以及网络信息的初始化
        initAds();        //广告的初始化
    }

    private void autoLogin() {
        // With no stored user name only the configs are loaded; otherwise the stored name and
        // password are used to log in.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginInterface.loadConfigs();
        } else {
            LoginInterface.Login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    private void initAds() {
        if (isLoading.get()) {
            return;
        }
        isLoading.set(true);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The ad load runs on a new thread, and loadSplashAd posts its UI work back with
        // runOnUiThread.
        new Thread(() -> loadSplashAd()).start();
    }

    //设置启动图标
    private void initIcon() {
        int icon = PublicUtil.getIconDrawable(this);
        if (icon != 0) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRectRound(this, 20));
            Glide.with(this).load(icon).apply(options).into(viewBinding.iconImage);
        }
    }

    private void initUmeng() {
        //初始化友盟统计
        String channel = PublicUtil.metadata(this, "UMENG_CHANNEL");
        // The channel value is then used as a metadata key. For example, UMENG_CHANNEL "360"
        // becomes "c360", and the metadata entry named "c360" is passed as the channel.
        if ("360".equals(channel)) {
            channel = "c360";
        }
        UMConfigure.init(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, channel), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void loadSplashAd() {
        AppUtils.initChannel(this, "appstore", "MAP_VR");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isAdReady()) {
                    adControl.showSplashAd(SlLanchActivity42.this, viewBinding.adContainer, null, listener);
                } else {
                    jumpDelay();
                }
            }
        });
        // The flag clears as soon as the UI step is posted, not when the ad finishes.
        isLoading.set(false);
    }

    /**
     * 延迟1秒后跳转主页面
     */
    private void jumpDelay() {
        // The stored ISGiveHaoping flag is copied into AppGlobals before leaving. Removing message
        // 1 first makes repeated calls restart the one second wait instead of queuing several
        // jumps.
        SharedPreferences sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        AppGlobals.isGiveHaoping = sp.getBoolean("ISGiveHaoping", false);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void jumpWhenCanClick() {
        jumpDelay();
    }

    public SplashAdListener listener = new SplashAdListener() {
        @Override
        public void onAdShown() {
            // Once an ad is showing, the 7 second fallback is dropped, so leaving depends on the
            // listener's later callbacks.
            handler.removeMessages(2);
        }

        @Override
        public void onAdFailed(String message) {
            failCount++;
            if (failCount > 3) {
                jumpDelay();
            } else {
                adControl.showSplashAd(SlLanchActivity42.this, viewBinding.adContainer, null, listener);
            }
        }

        @Override
        public void onAdDismissed() {
            // After a click, dismissal only re-arms the 7 second fallback; coming back to this
            // screen then schedules the one second jump in onResume.
            if (!isClickAd) {
                jumpWhenCanClick();
            } else {
                handler.sendEmptyMessageDelayed(2, 7000);
            }
        }

        @Override
        public void onAdClicked() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }

        @Override
        public void onAdTick(long millisUntilFinished) {
        }
    };

    /**
     * 收到定时消息时进入到主页面
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The message code is not checked, so message 1 and message 2 both lead to jumpToMain.
            super.handleMessage(msg);
            jumpToMain();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        handler.removeMessages(2);
        // Clearing every message keeps a pending jump from starting MainActivity42 after this
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnStop = false;
        // A jump that came while stopped is completed here. Otherwise, after an ad click, coming
        // back schedules the one second jump.
        if (isToMain) {
            jumpToMain();
        } else {
            if (isClickAd) {
                jumpDelay();
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        isOnStop = true;
    }

    private void showPrivacyDialog() {
        DialogPrivacy272 dialogPrivacy = DialogPrivacy272.newInstance();
        dialogPrivacy.setCallback(new DialogPrivacy272.PrivacyListener() {
            @Override
            public void onAgree(String remark) {
                SharePreferenceUtils.put("isReadPrivacy", true);
                initAll();
            }

            @Override
            public void cancel() {
                // Declining the privacy dialog closes this activity without setting anything up.
                finish();
            }
        });
        dialogPrivacy.show(getSupportFragmentManager(), "DialogPrivacy");
    }


    private void jumpToMain() {
        // isToMain is set before the stopped check so that onResume can finish a held-back jump.
        isToMain = true;
        if (isOnStop) {
            return;
        }
        this.startActivity(new Intent(this, MainActivity42.class));
        finish();
    }


    public void s234ets() {
    }

    public void s2et3s() {
    }

    public void s2ets() {
    }

    public void s344ets() {
    }

    public void s34ets() {
    }

    public void sldfjls() {
    }

}
