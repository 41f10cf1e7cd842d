/*
 * Shows an app image and a share button, and tapping the button shares the app through ShareUtils.
 * Both the image and the choice of share read the "app_download_url" config from the cached login
 * data.
 */
package com.mireria.jisngf42z5.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import lib.app.core.utils.ImageUrlUtils;
import lib.app.core.utils.ShareUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivityShareAppBinding;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.util.PublicUtil;
import com.mireria.jisngf42z5.view.GlideRectRound;

public class ShareAppActivity42 extends BaseActivity42<ActivityShareAppBinding> implements View.OnClickListener {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("分享应用");
        // The image URL is built from that config value, or from the app name when the key is
        // absent, at 150 by 150 dp, and drawn through GlideRectRound with 12.
        Glide.with(this).load(ImageUrlUtils.buildUrl(CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this)),
                SizeUtils.dp2px(150), SizeUtils.dp2px(150), null)).transform(new GlideRectRound(this, 12)).into(viewBinding.appIconImage);
        viewBinding.shareLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shareLayout) {
            shareApp();
        }
    }

    private void shareApp() {
        // Here the fallback is empty, so a missing or empty download URL takes the default share,
        // and any other value shares with a URL.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            ShareUtils.shareDefault(this);
        } else {
            ShareUtils.shareWithUrl(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLinearLayout, this);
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
