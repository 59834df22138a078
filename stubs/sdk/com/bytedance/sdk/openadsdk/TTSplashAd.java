/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the members the app
 * calls. Ads are a plain placeholder view with the word 广告; no ad service is contacted.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    private AdInteractionListener listener;
    private final View view;

    TTSplashAd(Context context) {
        // reports show once the view is displayed
        view = TTAdNative.placeholder(new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                post(() -> {
                    if (listener != null) {
                        // The type is fixed as download here; the SDK passes the ad's own.
                        listener.onAdShow(this, TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
                    }
                });
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    /** The app counts down itself; the stand-in has no countdown of its own. */
    public void setNotAllowSdkCountdown() {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
