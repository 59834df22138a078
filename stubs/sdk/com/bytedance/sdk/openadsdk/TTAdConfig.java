/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the members the app
 * calls. Ads are a plain placeholder view with the word 广告; no ad service is contacted.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;
    String appName;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
