// Stand-in for the AgentWeb library (com.just.agentweb, not served by any registry): a WebView put
// into the parent it is given, with the builder, client, settings, JS interfaces, URL loader and
// destroy that the app calls. No progress indicator is drawn.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {
    /** STRICT_CHECK adds only JS interface objects that expose a @JavascriptInterface method. */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;

    private AgentWeb(CommonBuilder builder) {
        webView = new WebView(builder.activity);
        builder.parent.addView(webView, builder.layoutParams);
        if (builder.client != null) {
            webView.setWebViewClient(builder.client);
        }
        for (Map.Entry<String, Object> js : builder.javascript.entrySet()) {
            if (builder.securityType != SecurityType.STRICT_CHECK || exposesMethods(js.getValue())) {
                webView.addJavascriptInterface(js.getValue(), js.getKey());
            }
        }
        // Only bindAgentWebSupport is called here. The library also applies toSetting to the
        // WebView, and its default settings when none are given, so here getWebSettings stays null
        // unless the subclass calls toSetting itself.
        if (builder.settings != null) {
            builder.settings.bindAgentWebSupport(this);
        }
    }

    private static boolean exposesMethods(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Takes the WebView out of its parent and releases it. */
    public void destroy() {
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.stopLoading();
        webView.destroy();
    }

    public interface IUrlLoader {
        void loadUrl(String url);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, layoutParams));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return builder;
        }
    }

    public static class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        WebViewClient client;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        AbsAgentWebSettings settings;
        final Map<String, Object> javascript = new LinkedHashMap<>();

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder addJavascriptInterface(String name, Object object) {
            javascript.put(name, object);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** A built AgentWeb that loads its first page on go(url); an empty url loads nothing. */
    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                agentWeb.getUrlLoader().loadUrl(url);
            }
            return agentWeb;
        }
    }
}
