/*
 * Listener that is told whether a banner ad loaded or failed.
 */
package advertising.callback;

public interface BannerExpressAdCallback {
    void onAdSuccess();

    void onAdError();
}
