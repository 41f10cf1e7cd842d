/*
 * Base for data-bound fragments. onCreateView inflates and binds the layout once, keeping rootView
 * so that a recreated view reuses it, and optionally sets up ads and EventBus registration.
 * onViewCreated then runs initParam, initView and initData in that order. GPS helpers can show a
 * prompt that opens the location settings with request code 9007. onActivityResult answers that
 * code by re-requesting location permissions and posting RefreshPositionEvent on a grant.
 */
package com.mireria.jisngf42z5.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mylhyl.circledialog.CircleDialog;
import lib.ad.common.AdControl;
import lib.app.common.util.LocationUtil;
import lib.app.common.util.PermissionConstants;
import lib.app.common.util.PermissionUtil;

import com.mireria.jisngf42z5.bean.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment42<V extends ViewDataBinding> extends Fragment {

    /**
     * Refreshed from getContext on every onCreateView.
     */
    public Context context;

    public AdControl adControl;

    public View rootView;

    public V viewBinding;


    public abstract int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState);

    /**
     * The last hook in onViewCreated, called after initParam and initView, so it can rely on views
     * prepared there.
     */
    public abstract void initData();

    public void initParam(Bundle savedInstanceState) {

    }

    public void initView() {

    }


    public boolean isGpsEnabled() {
        // Below Android M this returns true without checking the GPS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return LocationUtil.isGpsOpen(requireActivity());
        }
        return true;
    }

    /**
     * Returns false and shows a prompt when GPS is off, so callers can stop the action that needs
     * location. The positive button opens the system location settings, and the negative button
     * only closes the prompt.
     */
    public boolean checkGpsEnabledWithPrompt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtil.isGpsOpen(requireActivity())) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configDialog(params -> {
                    params.cancelable = true;
                });
                builder.setWidth(.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", this::openLocationSettings);
                builder.show(getChildFragmentManager());
                return false;
            }
        }
        return true;
    }

    private boolean openLocationSettings(View view) {
        // Uses code 9007, which onActivityResult here answers after the user comes back.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the location settings screen
        if (requestCode == 9007) {
            PermissionUtil.requestFromFragment(this, PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION,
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


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept rootView is detached from its old parent before being returned, because a view
        // can belong to only one parent and adding it again would throw.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutResId(inflater, container, savedInstanceState), container, false);
            // Binding and ad setup happen only on the first inflation, so later view recreations
            // reuse the same binding and AdControl.
            viewBinding = DataBindingUtil.bind(rootView);
            if (isUserADControl()) {
                adControl = new AdControl();
            }
        }
        // Unregistered only in onDestroy, so a recreated view finds the instance registered.
        if (isEventEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.context = getContext();
        // Returns the same view as rootView, since the binding was made from it.
        return viewBinding.getRoot();
    }

    public boolean isUserADControl() {
        return false;
    }

    public boolean isEventEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
            // Nulling the field means a second onDestroy would not destroy the AdControl twice.
            adControl = null;
        }
        if (isEventEnabled()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

    }

    /**
     * Nothing in this class creates the dialog. hideProgress and destroyProgress act only on one
     * that a subclass assigned.
     */
    public ProgressDialog progressDialog;

    public void destroyProgress() {
        hideProgress();
        progressDialog = null;
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run only after the view exists, so initView and initData can use viewBinding.
        // On every view recreation they run again on the reused root.
        initParam(savedInstanceState);
        initView();
        initData();
    }


}
