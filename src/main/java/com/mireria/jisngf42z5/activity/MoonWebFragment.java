/*
 * Shows a web page inside this fragment's container view using the AgentWeb library. initView
 * gives the land button its click handler and then calls loadWeb. loadWeb builds an AgentWeb with
 * a pass-through page client, a strict security type and custom WebView settings, then loads the
 * url field. The built instance is kept in agentWeb so that onDestroy can release it before the
 * base fragment is torn down.
 */
package com.mireria.jisngf42z5.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.eyd4d.weixinggongditu.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lantevo.map.databinding.ActivityWebMoonBinding;

public class MoonWebFragment extends BaseFragment42<ActivityWebMoonBinding> {

    /**
     * Set only by loadWeb. It stays null until initView has run, which is why onDestroy checks it
     * before calling destroy.
     */
    public AgentWeb agentWeb;

    /**
     * Read once, when loadWeb calls go(url). Changing it afterwards does not reload a page that is
     * already showing.
     */
    public String url = "https://scenes.map.baidu.com/static/subpages/moon/moon.html?support_tabs=undefined&fr=wx";

    /**
     * Builds a new AgentWeb every call; calling it twice leaves the earlier instance without its
     * destroy() call in onDestroy.
     */
    public void loadWeb() {
        //agentWeb 使用
        AgentWeb.CommonBuilder builder = AgentWeb.with( this)
                .setAgentWebParent(viewBinding.webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();
        // Both overrides only forward to the superclass, so page start and finish keep the
        // library's default handling. They are the places to hook into page loading.
        builder.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);

        // These settings are applied when AgentWeb binds its support to the WebView, so they take
        // effect before the first page request made by go(url).
        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                // The base class must receive the WebView's settings first, because
                // getWebSettings() below reads back what was passed here.
                super.toSetting(agentWeb.getWebCreator().getWebView());
                WebSettings webSetting = getWebSettings();
                webSetting.setJavaScriptEnabled(true);
                //支持devstorage
                webSetting.setDomStorageEnabled(true);
                //自动加载图片
                webSetting.setLoadsImagesAutomatically(true);
                // Used together with automatic image loading, so that network images are fetched
                // and not held back.
                webSetting.setBlockNetworkImage(false);
                //适应屏幕
                webSetting.setUseWideViewPort(true);
                webSetting.setLoadWithOverviewMode(true);
                //缓存模式
                webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
                //UA
                webSetting.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });
        // The builder is finished here; every setWebViewClient, setSecurityType and
        // setAgentWebWebSettings call above must happen before this line to take effect.
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
        // ready() prepares the web view before go(url) requests the page. go returns the AgentWeb
        // instance that onDestroy later destroys.
        preAgentWeb.ready();
        agentWeb = preAgentWeb.go(url);
    }

    @Override
    public void onDestroy() {
        // onDestroy can run without loadWeb ever having built an instance, for example if the view
        // was never initialised.
        if (agentWeb != null) {
            // Releases the WebView before the base class finishes its own teardown.
            agentWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        viewBinding.landButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LandWebActivity.startMe(requireActivity());
            }
        });
        // Runs after the click listener is set. The page therefore starts loading as part of view
        // initialisation.
        loadWeb();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding's webContainer and landButton used above must exist in this layout.
        return R.layout.activity_web_moon;
    }
}
