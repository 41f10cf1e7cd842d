/*
 * Base for data-bound activities. onCreate inflates the layout from initContentView, optionally
 * creates an AdControl, wires the back buttons, optionally registers with EventBus, then runs
 * initParam and initView and styles the status bar. onDestroy releases the progress dialog, the
 * disposables, the ads and the EventBus registration. Those last two happen only when the same
 * opt-in flags are true then. The class also offers a reusable progress dialog, a permission
 * re-check after returning from location settings, and VIP prompts that lead to purchase or login.
 */
package com.mireria.jisngf42z5.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import core.platform.app.callback.ResultCallback;
import io.reactivex.disposables.CompositeDisposable;
import lib.ad.common.AdControl;
import lib.app.common.dialog.BuyVipDialog;
import lib.app.common.util.PermissionConstants;
import lib.app.common.util.PermissionUtil;

import com.eyd4d.weixinggongditu.R;
import com.gyf.immersionbar.ImmersionBar;
import com.mireria.jisngf42z5.bean.RefreshPositionEvent;
import com.lantevo.map.dialog.DialogLogHintNew;
import com.lantevo.map.dialog.DialogVipHint;
import com.mireria.jisngf42z5.net.CacheUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity42<V extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Holds the binding from DataBindingUtil.setContentView. It is available from initView onward.
     */
    public V viewBinding;

    /**
     * Left null unless isUserADControl returns true. onDestroy calls destroy on it when it is set.
     */
    public AdControl adControl;

    /**
     * Subclasses override this to true to have onCreate register and onDestroy unregister them
     * with EventBus. A subclass that registers itself must also unregister itself.
     */
    public boolean isEventEnabled() {
        return false;
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public boolean isUserADControl() {
        return false;
    }

    /**
     * The click target set up by setRightImage. It does nothing unless a subclass overrides it.
     */
    public void onRightImageClick(View view) {

    }


    public void setRightImage(int resId) {
        // If the layout has no ivRightImage, nothing happens and no listener is set.
        ImageView rightImage = findViewById(R.id.ivRightImage);
        if (rightImage != null) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(resId);
            rightImage.setOnClickListener(this::onRightImageClick);
        }
    }

    public void setTitleText(CharSequence text) {
        // If the layout has no tvTitle, the text is dropped silently.
        TextView tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before setBackClick, setTitleText and initView look up
        // their views.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (savedInstanceState != null) {
            savedInstanceState.remove("androidx.fragment.app.Fragment");
        }
        // adControl exists only when subclasses opt in; a subclass that uses it without overriding
        // isUserADControl gets null.
        if (isUserADControl()) {
            adControl = new AdControl();
        }
        setBackClick();
        if (isEventEnabled()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // Subclass hooks run in this order after binding, ads and event registration, so
        // initView can already use adControl.
        initParam();
        initView();
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_2c6eec)
                    .statusBarDarkFont(false)
                    .navigationBarEnable(false)
                    .init();
        }
    }

    /**
     * Returns true by default, so every subclass gets the colored status bar unless it overrides
     * this.
     */
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after super.onDestroy, so subclasses calling super first still see their
        // own fields untouched.
        super.onDestroy();
        destroyProgress();
        if (compositeDisposable != null) {
            // Nothing in this class creates compositeDisposable, so this only disposes what a
            // subclass assigned.
            compositeDisposable.dispose();
        }
        if (adControl != null) {
            adControl.destroy();
        }
        if (isEventEnabled()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * A single dialog is shared by all showProgress calls. It is created lazily and dropped by
     * destroyProgress.
     */
    private ProgressDialog loadingDialog;

    public void destroyProgress() {
        hideProgress();
        // Clearing the reference makes the next showProgress build a fresh dialog.
        loadingDialog = null;
    }

    public void showProgress() {
        showProgress("", "加载中...", false);
    }

    /**
     * Calling this while the dialog is already showing only updates its title, message and
     * cancelability. It never stacks a second dialog.
     */
    public synchronized void showProgress(String title, String message, boolean canCancel) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(canCancel);
        // The dialog is not shown while the activity is finishing, because a dialog on a window
        // that is going away cannot be displayed.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void initParam() {

    }

    public void initView() {

    }


    public void setBackClick() {
        ImageView clickFinish = findViewById(R.id.clickFinish);
        if (clickFinish != null) {
            clickFinish.setOnClickListener(this::onFinishClick);
        }
        View imgBacks = findViewById(R.id.imgBacks);
        if (imgBacks != null) {
            imgBacks.setOnClickListener(this::onImgBackClick);
        }
    }

    private void onFinishClick(View view) {
        finish();
    }

    private void onImgBackClick(View view) {
        finish();
    }

    public CompositeDisposable compositeDisposable;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the location settings screen
        if (requestCode == 9007) {
            // After the location settings screen returns with request code 9007, location
            // permissions are requested again. Only a grant posts RefreshPositionEvent, and a
            // denial does nothing.
            PermissionUtil.requestFromActivity(this, PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION,
                    new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {
                            EventBus.getDefault().post(new RefreshPositionEvent());
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }

    public void goIntentSetting() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            // Request code 111 has no branch in onActivityResult here, so the result only reaches
            // super.
            startActivityForResult(intent, 111);
        } catch (Exception ex) {
            // Catches the case where no activity can handle the settings intent, so the call never
            // crashes the caller.
            ex.printStackTrace();
        }
    }

    public void showScaleVipDialog() {
        // Type 1 passes the zoom-unlock message to the dialog, whereas type 0 passes null.
        showVipDialog(1);
    }

    public void showVipDialog(int type) {
        DialogVipHint dialog = DialogVipHint.newInstance(type == 0 ? null : "想要继续放大，请解锁\nVIP会员");

        dialog.setListener(s -> {
            // Only the result "1" acts. The user counts as logged in when the cached user name is
            // non-empty, which leads to the purchase dialog. Otherwise a login hint is shown whose
            // callback opens LoginActivity42 whatever its input.
            if (s.equals("1")) {
                boolean isLogin = !TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName());
                if (isLogin) {
                    new BuyVipDialog(this) {
                    }.show();
                } else {
                    DialogLogHintNew dialog1 = DialogLogHintNew.newInstance();
                    dialog1.setListener(new ResultCallback() {
                        @Override
                        public void onResult(String input) {
                            startActivity(new Intent(BaseActivity42.this, LoginActivity42.class));
                        }
                    });
                    dialog1.show(getSupportFragmentManager(), "DialogLogHintNew");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "DialogVipHint");

    }
}
