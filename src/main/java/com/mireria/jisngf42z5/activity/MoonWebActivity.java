/*
 * Shows a moon web page inside an AgentWeb view in this activity's webContainer. initView wires
 * the back button, the title and the land button, then calls initAgentWeb, which sets up the page
 * client and WebView settings and loads urlMoon. The AgentWeb returned by that load is kept in
 * mAgentWeb, which the hide helpers use to run JavaScript on the page and which onDestroy tears
 * down. onResume places an ad into adLinearLayout each time the activity comes back to the front.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.eyd4d.weixinggongditu.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lantevo.map.databinding.ActivityWebMoonBinding;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;

/**
 * @describe：  卫星地图 月球
 */

public class MoonWebActivity extends BaseActivity42<ActivityWebMoonBinding> implements View.OnClickListener {


    public String urlLand = "https://mapglobal.baidu.com/mapsguide/worldmap/earth?page=earth&tabname=country";
    public String urlMoon = "https://scenes.map.baidu.com/static/subpages/moon/moon.html?support_tabs=undefined&fr=wx";
    /**
     * web类
     */
    private AgentWeb mAgentWeb;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_moon;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.ivBack).setOnClickListener(this);
        // The title is the same fixed text for every non-null intent; the ScenicSpotVO extra does
        // not change it.
        if (getIntent() != null) {
            setTitleText("探索月球");
        }

        // landButton opens the land globe. It becomes visible only after a page finishes
        // loading, in onPageFinished below.
        viewBinding.landButton.setOnClickListener(view -> LandWebActivity.startMe(MoonWebActivity.this));

        initAgentWeb();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public static void startMe(Context context) {
        Intent intent = new Intent(context, MoonWebActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra key "ScenicSpotVO" is the name any reader of this intent must use to get the spot
     * back.
     */
    public static void startMe(Context context, ScenicSpotVO spot) {
        Intent intent = new Intent(context, MoonWebActivity.class);
        //把对象序列化给intent
        intent.putExtra("ScenicSpotVO", spot);
        context.startActivity(intent);
    }


    public void initAgentWeb() {

        // The WebView is added into webContainer filling it in both directions, with AgentWeb's
        // default loading indicator.
        AgentWeb.CommonBuilder builder = AgentWeb
                .with(MoonWebActivity.this)
                .setAgentWebParent(viewBinding.webContainer, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();

        builder.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs for every finished page, including later navigations inside the
                // WebView, and nothing here hides the button again.
                viewBinding.landButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });

        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);

        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                // The settings must be fetched with getWebSettings() only after this call, so the
                // options below apply to the WebView this AgentWeb created.
                super.toSetting(agentWeb.getWebCreator().getWebView());
                WebSettings settings = getWebSettings();
                //和js交互
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setBlockNetworkImage(false);
                //将图片调整到适合webview的大小
                settings.setUseWideViewPort(true);// 缩放至屏幕的大小
                settings.setLoadWithOverviewMode(true);
                // LOAD_NO_CACHE makes each load fetch from the network instead of reusing cached
                // responses.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                // Replaces the WebView's default user agent, so the server sees an iPhone Safari
                // string instead of an Android one.
                settings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });
        AgentWeb.PreAgentWeb preparedWeb = builder.createAgentWeb();

        // ready() must run before go(); go starts loading urlMoon and returns the AgentWeb the
        // rest of the class relies on.
        preparedWeb.ready();
        mAgentWeb = preparedWeb.go(urlMoon);
    }

    private void hideRight() {
        // Each helper follows the same two steps through one loader: define a global page
        // function, then call it. This one touches only the first match, so if no element has that
        // class the script fails on btnRight[0] and nothing is hidden.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideRight() {var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');btnRight[0].style.display = 'none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }


    private void hideTop() {
        // Looping over every match means zero matches just does nothing, unlike the helpers that
        // index [0].
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    private void closeMusic() {
        // Clicks the second element with this class, so the page must have at least two matches.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function closeMusic() {var btnRight = document.getElementsByClassName('icon_icon_2qVimu');btnRight[1].click()}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }

    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    private void hideGoogleLogo() {
        // Defines and calls three functions in turn. The bottom one loops over all matches; the
        // top and search ones touch only the first match each.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    private void hideVRLogo() {
        // These three lines only define hideLogo and never call it. Each definition replaces the
        // previous one, so only the 'pano-logo' definition below is run, by the hideLogo() call
        // after it.
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('pano-logo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
        // The hideLogo() call after these redefines the page's hideLogo function with its own
        // class before calling it, so the pano-logo definition above is replaced.
        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    private void hideAd() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled here; other views get their own listeners.
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    public void s234ets() {
    }

    public void s2et3s() {
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is placed into adLinearLayout again on every resume, not just once.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        // mAgentWeb is null if the activity is destroyed before initAgentWeb assigned it.
        if (mAgentWeb != null) {
            // Releases the WebView and its loading work before the base class runs its own
            // teardown.
            mAgentWeb.destroy();
        }
        super.onDestroy();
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
