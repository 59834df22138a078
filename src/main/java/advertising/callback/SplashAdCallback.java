/*
 * Listener for a splash ad's end, error, display, skip, click and timeout.
 */
package advertising.callback;

public interface SplashAdCallback {
    void onADDismissed();

    void onAdError();

    void onAdShow();

    void onAdSkip();

    void onAdClick();

    void onAdTimeout();
}
