/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the members the app
 * calls. Ads are a plain placeholder view with the word 广告; no ad service is contacted.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The real SDK asks for phone-state and location access here; the stand-in needs none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
