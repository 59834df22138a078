package advertising;

import advertising.callback.BannerExpressAdCallback;
import advertising.callback.FullScreenAdCallback;
import advertising.callback.SplashAdCallback;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milelia.awkscreenrecorder.base.MMKVCache;

/**
 * 广告类管理
 */
public class AdManager {

    public static AdManager instance;
    public static AdManager getInstance() {
        synchronized (AdManager.class){
            if(instance==null){
                instance=new AdManager();
            }
        }
        return instance;
    }

    //加载横幅广告
    public void showBannerExpressAd(Activity activity, FrameLayout mExpressContainer, int modeLoad, BannerExpressAdCallback callback){
        if (MMKVCache.Companion.isLogin() && MMKVCache.Companion.isVip()) {
            callback.onAdError();
        } else {
            PangolinAds pangolinAds = PangolinAds.getInstance();
            if (pangolinAds != null) {
                pangolinAds.showBannerExpressAd(activity,mExpressContainer, modeLoad,callback);
            } else {
                callback.onAdError();
            }
        }
    }

    /**
     * 加载插屏广告，加载完成后直接展示
     * @param activity
     * @param type 广告类型
     * @param callback
     */
    public void loadInsertAd(Activity activity,int type,FullScreenAdCallback callback){
        if (MMKVCache.Companion.isLogin() && MMKVCache.Companion.isVip()) {
            callback.onAdError();
        } else {
            PangolinAds pangolinAds = PangolinAds.getInstance();
            if (pangolinAds != null) {
                pangolinAds.loadInsertAd(activity, type,callback,true);
            } else {
                callback.onAdError();
            }
        }
    }

    /**
     * 加载开屏广告
     * @param activity
     * @param skipView  跳过view
     * @param splashBottom 开屏广告底部布局
     * @param splashContainer
     * @param type 广告类型
     * @param callback 广告回调
     */
    public void showSplashAd(Activity activity, TextView skipView, RelativeLayout splashBottom, FrameLayout splashContainer, int type, SplashAdCallback callback){
        if (MMKVCache.Companion.isLogin() && MMKVCache.Companion.isVip()) {
            callback.onAdError();
        } else {
            PangolinAds pangolinAds = PangolinAds.getInstance();
            if (pangolinAds != null) {
                pangolinAds.showSplashAd(activity,skipView,splashBottom,splashContainer,5,callback);
            } else {
                callback.onAdError();
            }
        }
    }
}
