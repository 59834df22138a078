/*
 * Initialises the ad SDK with AdsConstant's app id and name and returns the SDK's ad manager.
 */
package advertising;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the ad SDK once and hands out its manager.
 */
public class TTAdManagerHolders {
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * It is synchronized and the sInit flag is checked first, so repeated or concurrent calls
     * start the SDK only once.
     */
    public static synchronized void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(AdsConstant.tt_app_id)
                    .appName(AdsConstant.tt_app_name)
                    .build());
            sInit = true;
        }
    }
}
