// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served by any registry): the
// page callbacks an AgentWeb page overrides.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
