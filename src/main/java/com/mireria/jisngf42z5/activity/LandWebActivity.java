/*
 * Hosts an AgentWeb browser that fills the web container and loads one fixed page, with JavaScript
 * and DOM storage on, caching off and a fixed mobile user agent. initView wires the back icon and
 * the title, then initAgentWeb builds the browser and starts the load, and onDestroy releases it.
 * Each private hide and close helper sends a javascript: URL that defines a page function
 * selecting elements by CSS class, then a second one that calls it. So the helpers only work once
 * mAgentWeb exists and the page has loaded. Ads are shown again on each resume.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.eyd4d.weixinggongditu.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lantevo.map.databinding.ActivityWebBinding;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;

public class LandWebActivity extends BaseActivity42<ActivityWebBinding> implements View.OnClickListener {
    private AgentWeb mAgentWeb;
    /**
     * Read once, when initAgentWeb calls go(urlLand); both startMe overloads end up on this same
     * page.
     */
    public String urlLand = "https://mapglobal.baidu.com/mapsguide/worldmap/earth?page=earth&tabname=country";

    public static void startMe(Context context, ScenicSpotVO scenicSpotVO) {
        Intent intent = new Intent(context, LandWebActivity.class);
        // Passing the object as an extra needs ScenicSpotVO to be Serializable or Parcelable; this
        // class does not read the "ScenicSpotVO" key back.
        intent.putExtra("ScenicSpotVO", scenicSpotVO);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.ivBack).setOnClickListener(this);
        if (getIntent() != null) {
            setTitleText("探索地球");
        }
        initAgentWeb();
    }

    public void initAgentWeb() {
        // The builder calls have to run in this order: attach the container, set the client,
        // security and settings, then build and load. The web view fills the container.
        AgentWeb.CommonBuilder agentBuilder = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator();

        agentBuilder
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                        super.onPageStarted(webView, url, favicon);

                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                        return super.shouldInterceptRequest(webView, request);
                    }
                });
        agentBuilder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        agentBuilder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb agent) {
        // This must run before getWebSettings() is called below, so that the settings object is the
        // one from the WebView that was just created.
        super.toSetting(agent.getWebCreator().getWebView());
                WebSettings webSettings = getWebSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setBlockNetworkImage(false);
                // A wide viewport with overview mode lays the page out at its declared viewport
                // width and then zooms out to fit the screen.
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                // LOAD_NO_CACHE makes every visit fetch from the network instead of using the HTTP
                // cache.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // The iPhone Safari user agent asks the site to serve its mobile layout;
                // changing it may change which page markup the site returns.
                webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });
        // createAgentWeb() builds the instance and ready() readies it; go(urlLand) then starts
        // the load and returns the AgentWeb that onDestroy releases.
        AgentWeb.PreAgentWeb preAgentWeb = agentBuilder.createAgentWeb();
        preAgentWeb.ready();
        mAgentWeb = preAgentWeb.go(urlLand);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, in initView.
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The AgentWeb is released before super.onDestroy(). It is null only if initAgentWeb never
        // ran.
        if (mAgentWeb != null) mAgentWeb.destroy();//注销WebView
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_web;
    }

    /**
     * 广告的控制
     * true 就是要控制广告
     * false 不控制广告
     */
    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * This method and onRestoreInstanceState only call super; no web view state is saved or
     * restored here.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 功能: 隐藏右侧控制栏
     */
    private void hideRight() {
        // The first javascript: URL defines a global function and the second calls it, so their
        // order matters. If no element has the class, btnRight[0] is undefined and the script
        // throws without hiding anything.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideRight() {var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');btnRight[0].style.display = 'none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    /**
     * 功能: 隐藏作者信息
     */
    private void hideTop() {
        // Unlike hideRight, this loops over every element with the class, so it hides all matches
        // and zero matches is harmless.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    /**
     * 功能: 隐藏名称
     */
    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    /**
     * 功能: 隐藏底部
     */
    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    /**
     * 功能: 隐藏广告
     */
    private void hideAd() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    /**
     * 功能: 隐藏谷歌
     */
    private void hideGoogleLogo() {
        // Three define-and-call pairs, each with its own function name: the first hides every
        // match, and the other two hide only the first match of their class.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");


    }


    /**
     * 功能: 隐藏VR Logo
     */
    private void hideVRLogo() {
        // Each of these four lines redefines the same global hideLogo, since both loaders reach
        // the same WebView. Only the plain 'pano-logo' version from the fourth line is in place
        // when hideLogo() runs next.
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('pano-logo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        hideAd();
        hideBottom();
        // The hideLogo helper redefines the page's hideLogo once more, with the title class,
        // replacing the pano-logo version defined above.
        hideLogo();
        hideTop();
    }

    private void closeMusic() {
        // Clicks the second element with the class (index 1), so the page needs at least two
        // matches; with fewer the script throws.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function closeMusic() {var btnRight = document.getElementsByClassName('icon_icon_2qVimu');btnRight[1].click()}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }


    public void doNothing1(){
    }

    public void doNothing2(){
    }

    public void doNothing3(){
    }

    public void doNothing4(){
    }

    public void doNothing5(){
    }

    public void doNothing6(){
    }
    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown into adLinearLayout on every resume, not only the first.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }


    public static void startMe(Context context) {
        Intent intent = new Intent(context, LandWebActivity.class);
        // Starts the page without extras; initView needs none.
        context.startActivity(intent);
    }
}
