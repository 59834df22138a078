/*
 * Fetches two remote configurations and stores their values in MMKVCache for later reads. Both
 * requests send the channel string "yingyongbao" and the app version name and pass through the
 * same two RxUtils transformers. Each subscription is handed to addDisposable, so the base
 * presenter keeps it for later disposal. The first stores the ad switch and the splash, insert and
 * banner counts. The second reads a named JSON config and stores update, download URL, interface,
 * retrieval and payment flags, and nothing here orders one write after the other.
 */
package com.milelia.awkscreenrecorder.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.milelia.awkscreenrecorder.Utills.AppUtil;
import com.milelia.awkscreenrecorder.base.App;
import com.milelia.awkscreenrecorder.base.BaseObserver;
import com.milelia.awkscreenrecorder.base.BasePresenterImpl;
import com.milelia.awkscreenrecorder.base.MMKVCache;
import com.milelia.awkscreenrecorder.bean.AppConfigDto;
import com.milelia.awkscreenrecorder.contract.WelcomeContract;
import com.milelia.awkscreenrecorder.http.BizObservable;
import com.milelia.awkscreenrecorder.http.RxUtils;

public class WelcomePresenter extends BasePresenterImpl<WelcomeContract.WelcomeView> implements WelcomeContract.WelcomePresenter {
    private static final String TAG = "WelcomePresenter";


    @Override
    public void getAdConfig() {
        // The error handler does nothing, so on failure no ad values are written and the cache
        // keeps whatever it held before.
        addDisposable(BizObservable.loadAdConfig("yingyongbao", AppUtil.getAppVersionName(App.instance))
                .compose(RxUtils.getTtObservableTransformer())
                .compose(RxUtils.getBaseResponseTObservableTransformer())
                .subscribe(result -> {
                    LogUtils.w("okhttp ->devtag result=" + result);
                    // Each setter's return value receives the next call, which lets all four ad
                    // values be written in one chain.
                    MMKVCache.Companion.get()
                            .setLoadAdSwitch(result.getLoadAdSwitch())
                            .setLoadSplashNum(result.getLoadSplashNum())
                            .setLoadInsertNum(result.getLoadInsertNum())
                            .setLoadBannerNum(result.getLoadBannerNum());
                }, e -> {
                }));

        // Only onNext is overridden here, so error and completion handling come from BaseObserver,
        // which is built with a null argument.
        addDisposable(BizObservable.getConfigurationParam("yingyongbao", AppUtil.getAppVersionName(App.instance),"app_config_screenrecorder.json")
                .compose(RxUtils.getTtObservableTransformer())
                .compose(RxUtils.getBaseResponseTObservableTransformer())
                .subscribeWith(new BaseObserver<AppConfigDto>(null) {
                    @Override
                    public void onNext(AppConfigDto appConfigDto) {
                        Log.w(TAG, "appConfigDto =" + appConfigDto);
                        MMKVCache.Companion.get()
                                .setIsUpdate(appConfigDto.getIsUpdate())
                                .setMandatoryUpdate(appConfigDto.getIsMandatoryUpdate())
                                .setAppDownloadUrl(appConfigDto.getAppDownloadUrl())
                                .setInterfaceReplace(appConfigDto.getIsInterfaceReplace())
                                .setBlockRetrieval(appConfigDto.getIsBlockRetrieval())
                                .setIsChieldWechatPay(appConfigDto.getIsChieldWechatPay())
                                .setIsChieldAlipay(appConfigDto.getIsChieldAlipay());
                    }
                }));
    }
}
