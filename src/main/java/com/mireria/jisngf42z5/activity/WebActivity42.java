/*
 * Shows a web page inside an AgentWeb view and repeatedly hides parts of that page by injecting
 * JavaScript. The start URL and title come either from a ScenicSpotVO extra, whose open type
 * decides how the URL is built, or from plain url and title extras. initView resolves these before
 * initAgentWeb builds the view and loads the URL. When a page starts loading, the WebViewClient
 * runs hideLogoProcess and starts a main-thread Handler loop that repeats it every 50 ms until
 * onDestroy clears the queue. Links starting with baidumap are never opened, and the VO is kept
 * across recreation through the saved instance state.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import b.project.common.util.MapHelper;

import com.eyd4d.weixinggongditu.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lantevo.map.databinding.ActivityWebBinding;
import com.mireria.jisngf42z5.net.common.dto.OpenTypeEnum;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;
import com.mireria.jisngf42z5.net.util.SharePreferenceUtils;

public class WebActivity42 extends BaseActivity42<ActivityWebBinding> implements View.OnClickListener  {
    /**
     * Each message runs the hide scripts and posts the next one 50 ms later, so once started the
     * loop reapplies the hiding about 20 times a second until onDestroy removes the pending
     * message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideLogoProcess();
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
        }
    };


    private AgentWeb mAgentWeb;
    private static final int EVENT_HIDE_LOGO = 1;
    private String url;
    private ScenicSpotVO scenicSpotVO;




    private void closeMusic(){
        // Each helper makes two loads: the first only declares a JavaScript function in the page
        // and the second calls it, so the pair must run in this order.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function closeMusic() {var btnRight = document.getElementsByClassName('icon_icon_2qVimu');" +
                "btnRight[1].click()}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }
    private void hideAd() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');" +
                "adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');" +
                "btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    private void hideGoogleLogo(){
         // Unlike most helpers, this first script hides every element with the class instead of
         // only the first one.
         mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');" +
               "for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
         mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');" +
                "btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');" +
                "btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');" +
                "btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    private void hideLogoProcess() {
        // A null VO means the activity was started with a plain URL, and then no script is
        // injected at all.
        if(scenicSpotVO!=null){
            // Only the GOOGLE open type gets the Google scripts; BAIDU, URL and any other type go
            // through hideVRLogo.
            if(scenicSpotVO.getOpenType()== OpenTypeEnum.GOOGLE){
                hideGoogleLogo();
            }else{
                hideVRLogo();
            }
        }
    }

    private void hideRight() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideRight() {var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');" +
                "btnRight[0].style.display = 'none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    private void hideTop() {
        // Hides every author element, not just the first one.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');" +
                "for(var index = 0; index < btnRight.length; index++) {" +
                "btnRight[index].style.display = 'none';" +
                "}" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    private void hideVRLogo() {
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');" +
                "adDiv[0].style.display='none'}");

        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');" +
                "adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');" +
                "adDiv[0].style.display='none'}");
        // A later declaration with the same name replaces the earlier ones in the page, so the
        // call below runs this definition and hides the first 'pano-logo' element.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('pano-logo');" +
                "btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
        // The hideLogo helper called below redefines hideLogo in the page for another class, so
        // the pano-logo call above must come before it.
        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    /**
     * Entry for a plain URL: initView reads these two extras only when no ScenicSpotVO extra is
     * present.
     */
    public static void startMe(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity42.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    /**
     * The object is passed as a Serializable extra, and initView reads it back under the same
     * "ScenicSpotVO" key.
     */
    public static void startMe(Context context, ScenicSpotVO vo) {
        Intent intent = new Intent(context, WebActivity42.class);
        intent.putExtra("ScenicSpotVO", vo);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.ivBack).setOnClickListener(this);
        String title;
        if (getIntent() != null) {
            // The VO takes priority over the url and title extras; either path must set url before
            // initAgentWeb runs, because that method loads this field.
            scenicSpotVO = (ScenicSpotVO) getIntent().getSerializableExtra("ScenicSpotVO");
            if(scenicSpotVO!=null){
                if("baidu".equalsIgnoreCase(scenicSpotVO.getTags())){
                }
                // GOOGLE builds a street-view URL from the latitude, longitude and pano id; BAIDU,
                // URL and any other type all use the VO's own URL unchanged.
                if(scenicSpotVO.getOpenType()== OpenTypeEnum.GOOGLE){
                    url = MapHelper.buildStreetViewUrl(scenicSpotVO.getLatitude(),scenicSpotVO.getLongitude(),scenicSpotVO.getPanoId());
                } else if(scenicSpotVO.getOpenType()== OpenTypeEnum.BAIDU){
                    url = scenicSpotVO.getUrl();
                } else if(scenicSpotVO.getOpenType()== OpenTypeEnum.URL){
                    url = scenicSpotVO.getUrl();
                } else{
                    url = scenicSpotVO.getUrl();
                }
                // On this path setTitleText always receives a non-null string, empty when the VO
                // has no title.
                if(!TextUtils.isEmpty(scenicSpotVO.getTitle())){
                    setTitleText(scenicSpotVO.getTitle());
                }else{
                    setTitleText("");
                }
            }else{
                title = getIntent().getStringExtra("title");
                url = getIntent().getStringExtra("url");
                setTitleText(title);
            }

        }

        initAgentWeb();
    }


    public void initAgentWeb() {
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();
        builder.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // The check for a queued message stops later page starts from launching a
                        // second loop that would run in parallel.
                        if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                            // 隐藏logo后继续定时重复隐藏
                            hideLogoProcess();
                            mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
                        }
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        return super.shouldInterceptRequest(view, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        // These links are always consumed: returning true keeps the WebView from
                        // loading them. The flag defaults to true and is set to false after the
                        // first reload, so the start URL is reloaded once and later baidumap links
                        // are only blocked.
                        if(!TextUtils.isEmpty(url)&&(url.startsWith("baidumap"))){
                            if((boolean)SharePreferenceUtils.get("isFirstLoad",true)){
                                // 首次遇到 baidumap 链接时重新加载原页面
                                mAgentWeb.getUrlLoader().loadUrl(WebActivity42.this.url);
                                SharePreferenceUtils.put("isFirstLoad",false);
                            }
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                });
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public void bindAgentWebSupport(AgentWeb agentWeb) {
                        // toSetting applies the library's defaults first, and the calls below then
                        // override them on the same WebSettings.
                        super.toSetting(agentWeb.getWebCreator().getWebView());
                        WebSettings webSettings = getWebSettings();

                        // JavaScript must stay enabled, because every hide helper works by loading
                        // javascript: URLs.
                        webSettings.setJavaScriptEnabled(true);//启用js脚本
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true);
                        webSettings.setBlockNetworkImage(false);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        // Every load goes to the network and bypasses the cache.
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // A mobile Safari user agent, so sites answer as they would to a phone
                        // browser.
                        webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");

                    }
                });
        // Build first, then load. mAgentWeb stays null until go(url) returns, so the hide helpers
        // must not run before that.
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
        preAgentWeb.ready();
        mAgentWeb = preAgentWeb.go(url);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back button is handled, and it closes the activity.
            case R.id.ivBack: {
                finish();
                break;
            }
        }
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

    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        // Clearing the queue stops the 50 ms loop, which would otherwise keep posting itself and
        // call into mAgentWeb after it has been destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(EVENT_HIDE_LOGO);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the ad in adLinearLayout again on every resume, not only once at creation.
        adControl.showAd(viewBinding.adLinearLayout,this);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only scenicSpotVO is restored here. url is not saved, so it depends on initView
        // running again.
        scenicSpotVO = (ScenicSpotVO) savedInstanceState.getSerializable("ScenicSpotVO");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key as the launch extra; the value is null when the activity was
        // started with a plain URL.
        outState.putSerializable("ScenicSpotVO",scenicSpotVO);
    }


}
