/*
 * Shows a street-view panorama for a point in an embedded AgentWeb page. It either loads a given
 * "url" extra directly, or converts latitude and longitude to Mercator x/y, asks a Baidu
 * street-view endpoint for the panorama ID, and builds the page URL from the reply that arrives as
 * an EventBus event. The page is loaded by loadStreetByUrl, which keeps the AgentWeb in mAgentWeb.
 * hideGoogleLogo injects scripts into that page after each load, so it needs mAgentWeb to be set
 * first. EventBus registration is done here rather than by the base class, and is undone in
 * onDestroy.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import lib.app.common.util.CoordinateUtil;

import com.eyd4d.weixinggongditu.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.mireria.jisngf42z5.bean.event.StreetMessageEvent;
import com.lantevo.map.databinding.ActivityBaiduStreetviewBinding;
import com.mireria.jisngf42z5.net.HttpManager;
import com.mireria.jisngf42z5.net.util.SharePreferenceUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduStreetViewActivity42 extends BaseActivity42<ActivityBaiduStreetviewBinding> {

    /**
     * Starts false and is set on the first link the WebView routes through
     * shouldOverrideUrlLoading. That first navigation then also triggers hideGoogleLogo, on top of
     * the calls from onPageFinished.
     */
    public boolean flagFirst;

    /**
     * Set by loadStreetByUrl. It is null until the first page load, and onDestroy checks for null
     * for that reason.
     */
    private AgentWeb mAgentWeb;

    /**
     * Only the coordinates are passed here, so initView takes the lookup path; a caller that
     * puts a "url" extra skips the lookup.
     */
    public static void startMe(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, BaiduStreetViewActivity42.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The base class registers only when isEventEnabled() is true, which is false here, so
        // this class registers itself to receive the lookup reply.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        // A missing extra reads as 0, so an intent with no coordinates and no url looks up the
        // point (0, 0).
        double latitude = intent.getDoubleExtra("latitude", 0);
        double longitude = intent.getDoubleExtra("longitude", 0);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        } else {
            setTitleText("");
        }

        if (!TextUtils.isEmpty(url)) {
            loadStreetByUrl(url);
        } else {
            loadStreetData(latitude, longitude);
        }
    }

    private void loadStreetData(double latitude, double longitude) {
        // CoordinateUtil takes longitude first, so the arguments are swapped compared with this
        // method's parameters.
        Map<String, Double> xyMap = CoordinateUtil.lonLatToMercator(longitude, latitude);
        // intValue truncates toward zero, so an x of 12958160.97 is sent as 12958160.
        int x = xyMap.get("x").intValue();
        int y = xyMap.get("y").intValue();
        String url = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", x, y);
        // The reply is expected as a BaiduLocationMessageEvent, which processBaiduLocationData
        // handles on the main thread.
        HttpManager.getInstance().doGet(url, new StreetMessageEvent.BaiduLocationMessageEvent());
    }

    @Override
    public void onDestroy() {
        // The base onDestroy disposes ads and the progress dialog. It skips EventBus because
        // isEventEnabled is false, so the unregister below is the only one.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl is not null here because isUserADControl returns true, which makes the base
        // create it in onCreate. The ad is shown again on every resume.
        adControl.showAd(findViewById(R.id.adLinearLayout), this);
    }

    private void loadStreetByUrl(String url) {
        System.out.println("-----" + url);
        // The web page is placed inside web_layout and fills it in both directions. Both initView
        // and processBaiduLocationData call this method, and each call builds a new AgentWeb.
        LinearLayout rootView = findViewById(R.id.web_layout);

        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();

        builder.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page load, so the elements are hidden again after a
                // reload.
                hideGoogleLogo();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                if (!flagFirst) {
                    flagFirst = true;
                    hideGoogleLogo();
                }
                // Swallow links into the Baidu Maps app; on the very first one reload the street view page
                if (!TextUtils.isEmpty(requestUrl) && requestUrl.startsWith("baidumap")) {
                    boolean isFirstLoad = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                    if (isFirstLoad) {
                        // Inside this method, url is the captured parameter of loadStreetByUrl,
                        // not the intercepted requestUrl.
                        mAgentWeb.getUrlLoader().loadUrl(url);
                        // The flag is read with a default of true, so only the first baidumap link
                        // handled after the flag was stored as false skips the reload.
                        SharePreferenceUtils.put("isFirstLoad", false);
                    }
                    // Returning true keeps the WebView from trying to open the baidumap link
                    // itself.
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                super.toSetting(agentWeb.getWebCreator().getWebView());
                WebSettings settings = getWebSettings();
                // JavaScript must stay enabled, because hideGoogleLogo works only through
                // javascript: URLs.
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);

                settings.setLoadsImagesAutomatically(true);
                settings.setBlockNetworkImage(false);

                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                // LOAD_NO_CACHE makes every load fetch from the network rather than from the
                // WebView cache.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                // The page is requested with an iPhone Safari user-agent string, so the server
                // sees a mobile browser.
                settings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");

            }
        });
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();

        preAgentWeb.ready();
        mAgentWeb = preAgentWeb.go(url);
    }

    // Injects scripts that hide the map logos, the bottom and top bars and the search button of the page
    private void hideGoogleLogo() {
        // The four scripts all define a function named hideLogo, so each one is called before the
        // next replaces it.
        String hideLogoJSCode = "javascript:function hideLogo() " +
                "{var adDiv = document.getElementsByClassName('pano-logo inner');" +
                "adDiv[0].style.display='none'}";

        // Each script touches only the first match ([0]). If no element matches, that script
        // throws inside its own javascript: evaluation, and the later loadUrl calls still run.
        mAgentWeb.getWebCreator().getWebView().loadUrl(hideLogoJSCode);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        String hideLogoJSCode2 = "javascript:function hideLogo() " +
                "{var adDiv = document.getElementsByClassName('pano-logo street');" +
                "adDiv[0].style.display='none'}";

        mAgentWeb.getWebCreator().getWebView().loadUrl(hideLogoJSCode2);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        String hideLogoJSCode3 = "javascript:function hideLogo() " +
                "{var adDiv = document.getElementsByClassName('pano-logo street up');" +
                "adDiv[0].style.display='none'}";

        mAgentWeb.getWebCreator().getWebView().loadUrl(hideLogoJSCode3);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        String hideLogoJSCode4 = "javascript:function hideLogo() " +
                "{var btnRight = document.getElementsByClassName('pano-logo');" +
                "btnRight[0].style.display='none'}";

        // This definition and the later ones go through the AgentWeb URL loader, while the first
        // three go through the raw WebView. Either way, the result is a javascript: URL evaluated
        // in the page.
        mAgentWeb.getUrlLoader().loadUrl(hideLogoJSCode4);

        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        String hideGoogleBottom = "javascript:function hideGoogleBottom() " +
                "{var btnRight = document.getElementsByClassName('gm-style-cc');" +
                "for(var i = 0; i < btnRight.length; i++) " +
                "{btnRight[i].style.display='none'}}";
        mAgentWeb.getUrlLoader().loadUrl(hideGoogleBottom);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");

        String hideGoogleTop = "javascript:function hideGoogleTop() " +
                "{var btnRight = document.getElementsByClassName('gm-iv-address');" +
                "btnRight[0].style.display='none'}";
        mAgentWeb.getUrlLoader().loadUrl(hideGoogleTop);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");

        String hideQQSearch = "javascript:function hideQQSearch() " +
                "{var btnRight = document.getElementsByClassName('searchAround');" +
                "btnRight[0].style.display='none'}";
        mAgentWeb.getUrlLoader().loadUrl(hideQQSearch);
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    /**
     * Expects a shape like {"content":[{"ID":"abc"}]} and returns "abc". A missing or empty
     * content array, a non-object first entry, or unparsable text all give "". A first entry
     * without an ID gives "" through optString.
     */
    private String getBaiduStreetId(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONArray("content");
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject json = jsonArray.optJSONObject(0);
                if (json != null) {
                    return json.optString("ID");
                }
            }
        } catch (JSONException e) {

        }
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBaiduLocationData(StreetMessageEvent.BaiduLocationMessageEvent event) {
        if (event.success) {
            String result = event.result;
            // Skips parsing for an empty body and treats it the same as an empty ID.
            String id = TextUtils.isEmpty(result) ? "" : getBaiduStreetId(result);
            if (!TextUtils.isEmpty(id)) {
                // The panorama ID is appended as the pid parameter, and the rest of this URL is
                // fixed.
                String url = "https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=" + id;
                loadStreetByUrl(url);
            } else {
                // The same error toast is shown whether the request failed or the reply held no
                // ID.
                Toast.makeText(this, "加载街景出错", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "加载街景出错", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isUserADControl() {
        // Returning true makes the base create adControl before initView, which onResume relies
        // on.
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_baidu_streetview;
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
