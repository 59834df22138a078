package advertising;

import advertising.callback.BannerExpressAdCallback;
import advertising.callback.FullScreenAdCallback;
import advertising.callback.RewardedExpressAdCallback;
import advertising.callback.SplashAdCallback;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.milelia.awkscreenrecorder.base.App;

import java.util.List;

/**
 * 穿山甲广告
 */
public class PangolinAds {
    public String TAG="PangolinAds";
    public static PangolinAds instance;
    private TTNativeExpressAd mTTAd;
    private TTFullScreenVideoAd mttFullVideoAd;
    private TTRewardVideoAd mttRewardVideoAd;
    public TextView skipView;
    public int count = 5;
    public MyHandler mHandler = new MyHandler(this);
    private long startTime = 0;
    public SplashAdCallback mSplashAdCallback;
    public static PangolinAds getInstance() {
        synchronized (PangolinAds.class){
            if(instance==null){
                instance=new PangolinAds();
            }
        }
        return instance;
    }


    //加载横幅广告
    public void showBannerExpressAd(Activity activity, FrameLayout mExpressContainer, int modeLoad, BannerExpressAdCallback bannerExpressADCallback){
        String codeId = modeLoad == 1 ? AdsConstant.tt_banner_express_ad_id_01 : AdsConstant.tt_banner_express_ad_id_02;

        TTAdNative mTTAdNative = TTAdManagerHolders.get().createAdNative(activity);

        TTAdManagerHolders.get().requestPermissionIfNecessary(activity);

        mExpressContainer.removeAllViews();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(2) //请求广告数量
                .setExpressViewAcceptedSize(300, 130)
                .build();
        //请求横幅广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.w(TAG,"load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
                bannerExpressADCallback.onAdError();
            }

            //返回广告
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    bannerExpressADCallback.onAdError();
                    return;
                }
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd,mExpressContainer,bannerExpressADCallback);
                startTime = System.currentTimeMillis();
                LogUtils.w(TAG,"showBannerExpressAd load success!");
            }
        });
    }
    private void bindAdListener(TTNativeExpressAd ad,FrameLayout mExpressContainer,BannerExpressAdCallback bannerExpressADCallback) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.w(TAG,"广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.w(TAG,"广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, "render fail:" + (System.currentTimeMillis() - startTime));
                LogUtils.w(TAG,"render fail:" + msg+" code:"+code);
                bannerExpressADCallback.onAdError();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                bannerExpressADCallback.onAdSuccess();
                Log.e(TAG, "render suc:" + (System.currentTimeMillis() - startTime));
                LogUtils.w(TAG," 渲染成功");
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });

        LogUtils.w(TAG," getInteractionType ="+ad.getInteractionType());

        //只有下载类型的广告才设置下载监听，其他类型直接渲染
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.render();
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.w(TAG,"点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    LogUtils.w(TAG," 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.w(TAG," 下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.w(TAG," 下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.w(TAG," 安装完成，点击图片打开");
                //安装完成后重新渲染
                if (mTTAd != null) {
                    mTTAd.render();
                } else {
                    LogUtils.w(TAG,"请先加载广告..");
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.w(TAG," 点击安装");
            }
        });
        //渲染广告
        if (mTTAd != null) {
            mTTAd.render();
        } else {
            LogUtils.w(TAG,"请先加载广告..");
        }
    }
    private boolean mHasShowDownloadActive = false;

    /**
     * 加载插屏广告
     */

    public void loadInsertAd(Activity activity,int type, FullScreenAdCallback fullScreenAdCallback,boolean isPlay) {
        TTAdManager mTTAdManager = TTAdManagerHolders.get();

        TTAdManagerHolders.get().requestPermissionIfNecessary(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdsConstant.tt_insert_ad_Id_01)
                .build();

        //请求插屏广告
        mTTAdManager.createAdNative(App.instance).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                fullScreenAdCallback.onAdError();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                mttFullVideoAd = ad;

                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        if(fullScreenAdCallback!=null)
                            fullScreenAdCallback.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if(fullScreenAdCallback!=null)
                            fullScreenAdCallback.onAdClicked();
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        if(fullScreenAdCallback!=null)
                            fullScreenAdCallback.onADClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            LogUtils.w(TAG,"下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d(TAG, "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d(TAG, "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                mttFullVideoAd = fullScreenVideoAd;
                Log.e(TAG, "Callback --> onFullScreenVideoCached");

                if (isPlay){
                    fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }

            @Override
            public void onFullScreenVideoCached() {}
        });
    }

    /**
     * 展示插屏广告
     */
    public void showInsertAd(Activity activity,FullScreenAdCallback fullScreenAdCallback) {
        //在获取到广告后展示
        if (mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

            mttFullVideoAd = null;
        } else {
            fullScreenAdCallback.onAdError();
        }

    }

    /**
     * 开屏广告加载
     * @param count 广告倒计时显示时长
     */
    public void showSplashAd(Activity activity, TextView skipView, RelativeLayout splashBottom,ViewGroup splashContainer, int count, SplashAdCallback splashAdCallback) {
        this.count = count;
        int random = (int) (Math.random() * 2) + 1;
        this.skipView = skipView;
        this.mSplashAdCallback= splashAdCallback;
        String  code = random ==1?AdsConstant.tt_splash_ad_id1:AdsConstant.tt_splash_ad_id2;
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (this.skipView != null){
            this.skipView.setOnClickListener(v -> {
                mHandler.removeCallbacksAndMessages(null);
                if (splashAdCallback != null) {
                    LogUtils.w(TAG, "showSplashAd onAdSkip!");
                    splashAdCallback.onAdSkip();
                }
            });
        }
        //创建TTAdNative对象并请求开屏广告
        TTAdManagerHolders.get().createAdNative(activity).loadSplashAd(new AdSlot.Builder()
                .setCodeId(code)
                .setSupportDeepLink(true)
                //期望的图片尺寸
                .setImageAcceptedSize(1080, 1920)
                .build(), new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String msg) {
                LogUtils.w(TAG, "showSplashAd onError: " + code+"---"+msg);
                if (splashAdCallback != null) {
                    splashAdCallback.onAdError();
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    LogUtils.w(TAG, "showSplashAd tTSplashAd == null");
                    if (splashAdCallback != null) {
                        splashAdCallback.onAdError();
                    }
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                //把SplashView添加到ViewGroup中

                if (splashContainer != null && !activity.isFinishing()) {
                    splashContainer.removeAllViews();
                    splashContainer.addView(view);

                    //关闭SDK倒计时和跳过按钮，使用自定义倒计时
                    ad.setNotAllowSdkCountdown();
                    if (skipView != null) {
                        skipView.setVisibility(View.VISIBLE);
                        skipView.setText("跳过" + count);
                    }
                    if (splashBottom != null) {
                        splashBottom.setVisibility(View.VISIBLE);
                    }
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    if (splashAdCallback != null) {
                        splashAdCallback.onAdError();
                        return;
                    }
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (splashAdCallback != null) {
                            LogUtils.w(TAG, "showSplashAd onAdClick");
                            splashAdCallback.onAdClick();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (splashAdCallback != null) {
                            LogUtils.w(TAG, "showSplashAd onAdShow");
                            splashAdCallback.onAdShow();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        if (splashAdCallback != null) {
                            splashAdCallback.onAdSkip();
                            LogUtils.w(TAG, "showSplashAd onAdSkip");
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (splashAdCallback != null) {
                            LogUtils.w(TAG, "showSplashAd onAdTimeOver");
                            splashAdCallback.onADDismissed();
                        }
                    }
                });
            }

            @Override
            public void onTimeout() {
                if (splashAdCallback != null) {
                    LogUtils.w(TAG, "showSplashAd onTimeout");
                    splashAdCallback.onAdTimeout();
                }
            }
        }, 5000);


    }

    /** 开屏广告倒计时 */
    public static class MyHandler extends UIHandler<PangolinAds> {

        public MyHandler(PangolinAds object) {
            super(object);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            PangolinAds object = ref.get();
            if (object == null) {
                sendEmptyMessageDelayed(0, 1000);
                return;
            }
            if (object.skipView != null) {
                if (object.count == 0) {
                    object.skipView.setText("跳过");
                } else {
                    object.skipView.setText("跳过" + object.count);
                }
            }
            object.count--;
            if (object.count >= 0) {
                sendEmptyMessageDelayed(0, 1000);
            } else {
                if(object.mSplashAdCallback != null)
                    object.mSplashAdCallback.onADDismissed();
            }
        }
    }


    /**
     * 加载激励广告
     * @param activity
     */
    public void loadRewardedAd(Activity activity, RewardedExpressAdCallback fullScreenAdCallback) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdsConstant.tt_rewarded_ad_Id_01)
                .build();
        TTAdManagerHolders.get().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.w(TAG, "loadRewardedAd onError: " + code + ", " + message);
                fullScreenAdCallback.onAdError();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        fullScreenAdCallback.onAdShow();
                    }

                    @Override
                    public void onAdClose() {
                        fullScreenAdCallback.onAdClose();
                    }
                });
                fullScreenAdCallback.onAdLoad();
            }
        });
    }
    /**
     * 展示激励广告
     * @param activity
     */
    public void showRewardedAd(Activity activity,RewardedExpressAdCallback fullScreenAdCallback) {
        //展示广告，并传入广告展示的场景
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes");
            mttRewardVideoAd = null;
        } else {
            fullScreenAdCallback.onAdError();
        }
    }

}
