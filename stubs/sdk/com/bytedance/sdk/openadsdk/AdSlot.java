/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the members the app
 * calls. Ads are a plain placeholder view with the word 广告; no ad service is contacted.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    /** Every slot gets the same placeholder ad, so the stand-in keeps none of its settings. */
    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
