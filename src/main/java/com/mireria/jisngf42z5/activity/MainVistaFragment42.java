/*
 * Shows a web page for one entry of the application's shared webDateList inside an AgentWeb view,
 * and lets left and right buttons cycle through that list. initData picks the entry at position,
 * sets its title and calls initWebView, which builds the AgentWeb with a custom WebViewClient and
 * settings and loads the entry's url. After a page starts loading, a main-thread Handler reruns
 * the element-hiding scripts every 50 ms by re-posting message 1 to itself, until onDestroy clears
 * its queue. Matching GET requests are fetched through HttpURLConnection with the page's headers
 * and cookies, and returned with permissive CORS headers.
 */
package com.mireria.jisngf42z5.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.config.AppConfig;

import com.blankj.utilcode.util.StringUtils;
import com.eyd4d.weixinggongditu.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.mireria.jisngf42z5.MyApplication42;
import com.mireria.jisngf42z5.bean.WebDateBean;
import com.lantevo.map.databinding.FragmentVistaBinding;
import com.mireria.jisngf42z5.net.util.SharePreferenceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class MainVistaFragment42 extends BaseFragment42<FragmentVistaBinding> {


    /**
     * Index into MyApplication42's webDateList; it starts at 0 unless set from outside, and the
     * arrow buttons wrap it at both ends.
     */
    public int position;
    public AgentWeb agentWeb;
    public WebDateBean currentBean;

    /**
     * Each message runs the tweaks and then schedules another message 1 after 50 ms, so one
     * message starts a loop of about 20 runs a second that lasts until onDestroy removes the
     * messages.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            runPageTweaks();
            sendEmptyMessageDelayed(1, 50);
        }
    };

    /**
     * 加载当前条目的页面。
     */
    public final void loadCurrentUrl() {
        // agentWeb is only assigned at the end of initWebView, so this needs initWebView to have
        // run first.
        agentWeb.getUrlLoader().loadUrl(currentBean.url);
    }

    /**
     * 注入 JS，隐藏页面中多余的元素。
     */
    public final void injectHideScripts() {
        // Each helper is defined by one javascript: load and called by the next. The first helper
        // hides every element with class gm-style-cc, while the other two hide only the first
        // element with class gm-iv-address or searchAround.
        agentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");
        agentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");
        agentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    /**
     * 执行页面调整脚本。
     */
    public final void runPageTweaks() {
        // Single entry point shared by the handler loop and onPageStarted.
        injectHideScripts();
    }

    /**
     * 初始化 WebView 和 AgentWeb。
     */
    public final void initWebView() {
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.webview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();

        builder.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Checking for a pending message 1 keeps a single 50 ms loop running; without it
                // every page start would add another loop.
                if (!messageHandler.hasMessages(1)) {
                    runPageTweaks();
                    messageHandler.sendEmptyMessageDelayed(1, 50);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.i("shouldInterceptRequest", url);

                // 本地路径、localhost、非 GET 请求以及未命中拦截规则的资源走默认流程。
                if (url.startsWith("http://localhost")
                        || url.startsWith("file:///android_asset")
                        || !"GET".equals(request.getMethod())
                        || !(url.contains("en90.com")
                        || AppConfig.shouldIntercept(url))) {
                    return super.shouldInterceptRequest(view, request);
                }

                try {
                    // Only reached for GET requests to en90.com or URLs that
                    // AppConfig.shouldIntercept accepts; the request is replayed here with its
                    // original headers and the WebView's cookies for that URL.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setRequestMethod("GET");
                    for (Map.Entry<String, String> requestHeader : request.getRequestHeaders().entrySet()) {
                        connection.setRequestProperty(requestHeader.getKey(), requestHeader.getValue());
                    }
                    String cookie = CookieManager.getInstance().getCookie(url);
                    if (cookie != null) {
                        connection.setRequestProperty("Cookie", cookie);
                    }
                    // Returning null, here or after an exception, tells the WebView to load the
                    // resource itself.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        connection.disconnect();
                        return null;
                    }

                    InputStream inputStream = connection.getInputStream();
                    // The MIME type is taken from Content-Type, then from the lower-case header
                    // name, then guessed from the stream's first bytes, and it may still be null.
                    String mimeType = connection.getHeaderField("Content-Type");
                    if (StringUtils.isEmpty(mimeType)) {
                        mimeType = connection.getHeaderField("content-type");
                    }
                    if (StringUtils.isEmpty(mimeType)) {
                        mimeType = URLConnection.guessContentTypeFromStream(inputStream);
                    }

                    Map<String, String> header = new HashMap<>();
                    header.put("Access-Control-Allow-Origin", "*");
                    header.put("Access-Control-Allow-Headers", "X-Requested-With");
                    header.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");
                    header.put("Access-Control-Allow-Credentials", "true");
                    // The response is always reported as 200 "ok" with UTF-8 encoding, whatever
                    // the server sent, and the added CORS headers let page scripts read it from
                    // any origin.
                    return new WebResourceResponse(mimeType, "UTF-8", HttpURLConnection.HTTP_OK, "ok", header, inputStream);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();


                // Only links starting with "baidumap" are handled here; every other URL takes the
                // default path.
                if (TextUtils.isEmpty(url) || !url.startsWith("baidumap")) {
                    return super.shouldOverrideUrlLoading(view, request);
                }

                // The persisted isFirstLoad flag makes the current entry reload on the first
                // baidumap link ever followed. Returning true for every baidumap link keeps the
                // WebView from navigating to it.
                boolean isFirstLoad = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                if (isFirstLoad) {
                    agentWeb.getUrlLoader().loadUrl(currentBean.url);
                    SharePreferenceUtils.put("isFirstLoad", false);
                }
                return true;
            }
        });

        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb web) {
                // The library defaults are applied first, so the settings below override them.
                super.toSetting(web.getWebCreator().getWebView());
                WebSettings webSettings = getWebSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setBlockNetworkImage(false);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });

        // ready() must precede go(), which loads the first url and returns the AgentWeb that the
        // other methods use.
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
        preAgentWeb.ready();
        agentWeb = preAgentWeb.go(currentBean.url);
    }

    @Override
    public boolean isEventEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_vista;
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.destroy();
        }
        // removeCallbacksAndMessages(null) clears every pending message, which ends the 50 ms loop
        // so it cannot touch the destroyed AgentWeb.
        if (messageHandler != null) {
            messageHandler.removeMessages(1);
            messageHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    @Override
    public void initData() {

        viewBinding.imgRightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps forward and wraps: with 3 entries, position 2 goes to 0 and position 1
                // goes to 2.
                position = (MyApplication42.getInstance().webDateList.size() - 1 == position) ? 0 : position + 1;
                currentBean = MyApplication42.getInstance().webDateList.get(position);
                viewBinding.tvTitles.setText(currentBean.title);
                loadCurrentUrl();
            }
        });


        viewBinding.imgLeftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back and wraps: with 3 entries, position 0 goes to 2.
                position = (position == 0) ? MyApplication42.getInstance().webDateList.size() - 1 : position - 1;
                currentBean = MyApplication42.getInstance().webDateList.get(position);
                viewBinding.tvTitles.setText(currentBean.title);
                loadCurrentUrl();
            }
        });

        // currentBean must be set before initWebView because the first load uses currentBean.url.
        // An empty list, or a position out of range, makes get throw here.
        currentBean = MyApplication42.getInstance().webDateList.get(position);
        viewBinding.tvTitles.setText(currentBean.title);
        initWebView();
    }


    @Override
    public boolean isUserADControl() {
        return false;
    }
}
