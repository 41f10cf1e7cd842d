/*
 * Shows the About screen: the app name, a customer-service QQ number read from manifest meta-data,
 * and the launcher icon with rounded corners. initView fills the texts and then loads the icon.
 * onResume refills the ad container each time the screen comes back to the front.
 */
package com.mireria.jisngf42z5.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivityAboutMeBinding;
import com.mireria.jisngf42z5.net.util.PublicUtil;
import com.mireria.jisngf42z5.view.GlideRectRound;

public class AbActivity42 extends BaseActivity42<ActivityAboutMeBinding> {

    /**
     * A resource id of 0 means no icon was found. In that case the image and the version text both
     * keep whatever the layout defines.
     */
    private void initIcon(){
        int iconResId = PublicUtil.getIconDrawable(this);
        if(iconResId != 0){
            // Images are cached on disk and center-cropped, then corner-rounded by GlideRectRound
            // with a value of 10.
            RequestOptions options = new RequestOptions().centerCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRectRound(this, 10));
            Glide.with(this)
                    .load(iconResId)
                    .apply(options)
                    .into(viewBinding.ivIcon);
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
        setTitleText("关于我们");
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        // The QQ number comes from the manifest meta-data key KEFU_QQ and is prefixed with a fixed
        // label.
        viewBinding.tvAppQQ.setText("客服QQ：" + PublicUtil.metadata(this,"KEFU_QQ"));
        initIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed in onResume rather than initView, so the ad is requested again every time the
        // activity resumes.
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
