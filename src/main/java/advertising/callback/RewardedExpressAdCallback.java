/*
 * Listener for a rewarded ad's error, load, display and close.
 */
package advertising.callback;

public interface RewardedExpressAdCallback {
    void onAdError();

    void onAdLoad();

    void onAdShow();

    void onAdClose();
}
