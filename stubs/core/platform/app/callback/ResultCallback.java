// Stand-in for the helper library's dialog callback (not served by any registry).
package core.platform.app.callback;

public interface ResultCallback {
    void onResult(String result);
}
