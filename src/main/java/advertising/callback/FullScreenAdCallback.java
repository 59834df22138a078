/*
 * Listener for a full-screen ad's error, display, click and close.
 */
package advertising.callback;

public interface FullScreenAdCallback {
    void onAdError();

    void onAdShow();

    void onAdClicked();

    void onADClosed();
}
