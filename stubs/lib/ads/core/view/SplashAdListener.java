// Stand-in for the ad library's splash ad callback (an ad service, not rebuilt).
package lib.ads.core.view;

public interface SplashAdListener {
    void onAdShown();

    void onAdFailed(String message);

    void onAdDismissed();

    void onAdClicked();

    void onAdTick(long millisUntilFinished);
}
