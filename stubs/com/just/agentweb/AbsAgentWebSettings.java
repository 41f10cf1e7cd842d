// Stand-in for AgentWeb's AbsAgentWebSettings (com.just.agentweb, not served by any registry): the
// page's WebSettings, which a subclass sets up when the AgentWeb is built.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings {
    private WebSettings webSettings;

    /** Called once the AgentWeb and its WebView exist. */
    public abstract void bindAgentWebSupport(AgentWeb agentWeb);

    public AbsAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        return this;
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
