/*
 * Shows one of three legal pages in a WebView, chosen by the int "type" extra, and sets a matching
 * title. Page script can read the app name, the COMPANY_NAME metadata and the KEFU_QQ metadata
 * through a bridge object named DuanZiObject. The remote privacy page also gets the same three
 * values in its query string. Ads are shown again on each resume.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivityPrivacyBinding;
import com.mireria.jisngf42z5.net.util.PublicUtil;
import com.mireria.jisngf42z5.view.LollipopFixedWebView;

public class HttpPrivacy2Activity42 extends BaseActivity42<ActivityPrivacyBinding> {
    //用户协议
    public static final int USER_AGREEMENT = 1;
    //隐私政策
    public static final int PRIVACY_POLICY = 2;
    /**
     * Defaults to the user agreement, which is also what initView keeps when the intent has no
     * "type" extra.
     */
    private int type = USER_AGREEMENT;
    private String userAgreementUrl = "file:///android_asset/user_agreement.html";
    /**
     * String.format fills the three %s in order with the app name, the COMPANY_NAME value and the
     * KEFU_QQ value.
     */
    private String privacyUrlFormat = "http://privacy.vendor.example/earthdq.html?n=%s&gs=%s&qq=%s";
    private String agreementAndPrivacyUrl = "file:///android_asset/user_agreement_and_privacy.html";


    /**
     * The type should be USER_AGREEMENT or PRIVACY_POLICY; any other value falls through to the
     * combined agreement-and-privacy page.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy2Activity42.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }
        LollipopFixedWebView webView = findViewById(R.id.webView);
        // The bridge is added before any loadUrl call so that the first page already sees
        // DuanZiObject. Only its @JavascriptInterface getters are callable from page script.
        webView.addJavascriptInterface(new WebAppInfo(this, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ")), "DuanZiObject");
        WebSettings webSettings = webView.getSettings();
        //能够和JavaScript交互
        webSettings.setJavaScriptEnabled(true);
        //适配自动适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // These three names are removed so that page script reaches no interface the system
        // WebView may have added itself. Removing a name that was never added has no effect.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Example: type 1 loads the local agreement asset, 2 loads the formatted remote URL, and
        // any other value such as 3 loads the combined local page.
        if (type == USER_AGREEMENT) {
            setTitleText("用户协议");
            webView.loadUrl(userAgreementUrl);
        } else if (type == PRIVACY_POLICY) {
            setTitleText("隐私政策");
            webView.loadUrl(String.format(privacyUrlFormat, PublicUtil.getAppName(this),
                    PublicUtil.metadata(this, "COMPANY_NAME"),
                    PublicUtil.metadata(this, "KEFU_QQ")));
        } else {
            setTitleText("用户协议和隐私政策");
            webView.loadUrl(agreementAndPrivacyUrl);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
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

    public static class WebAppInfo {
        public String appName;
        public String kefuQQ;
        public String company;


        /**
         * The context argument is not stored; only the three strings are kept, and the getters
         * hand them back unchanged.
         */
        public WebAppInfo(Context context, String appName, String company, String kefuQQ) {
            this.appName = appName;
            this.kefuQQ = kefuQQ;
            this.company = company;
        }

        /**
         * app名称
         */
        @JavascriptInterface
        public String getAppName() {
            return appName;
        }
        @JavascriptInterface
        public String getCompany() {
            return company;
        }
        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQQ;
        }
    }

}
