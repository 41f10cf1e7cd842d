package com.mireria.jisngf42z5.activity;

import android.os.Bundle;

import b.c.a.b_2;
import b.c.a.j.j.h;
import b.c.a.n.e_2;
import lib.core.base.image.RoundTransform;

import com.bumptech.glide.Priority;
import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivityAboutMeBinding;
import com.mireria.jisngf42z5.net.util.PublicUtil;

public class AbActivity42 extends BaseActivity42<ActivityAboutMeBinding> {

    private void initIcon(){
        int iconResId = PublicUtil.getIconDrawable(this);
        // A result of 0 means no icon resource was found. The icon and the version text are then
        // both left as they are in the layout.
        if(iconResId != 0){
            e_2 options = new e_2().c()
                    .T(Priority.HIGH)
                    .g(h.a)
                    .c0(new RoundTransform(10));
            b_2.u(this)
                    .q(iconResId)
                    .a(options)
                    .s0(viewBinding.ivIcon);
            // The version label is a fixed string, not read from the package info.
            viewBinding.tvVersion.setText("V1.0.0");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("关于我们");
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        viewBinding.tvKefu.setText("客服QQ：" + PublicUtil.metadata(this,"KEFU_QQ"));
        initIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ad is requested again each time the screen returns to the
        // foreground.
        adControl.showAd(viewBinding.adLinearLayout,this);
    }

    public void emptyHookOne() {

    }

    public void emptyHookTwo() {

    }

    public void emptyHookThree() {

    }

    public void emptyHookFour() {

    }

    public void emptyHookFive() {

    }

    public void emptyHookSix() {

    }
}
