/*
 * Gives callers the config server's requests as Observables from one Retrofit client, built the
 * first time it is needed, with Gson for bodies and RxJava2 for calls. The Observables are cold:
 * nothing is sent until something subscribes. They carry no scheduler, so the thread depends on
 * the subscriber, for instance through RxUtils' transformer.
 */
package com.milelia.awkscreenrecorder.http;

import com.milelia.awkscreenrecorder.R;
import com.milelia.awkscreenrecorder.base.App;
import com.milelia.awkscreenrecorder.bean.AdConfigInfo;
import com.milelia.awkscreenrecorder.bean.AppConfigDto;
import com.milelia.awkscreenrecorder.http.vo.BaseResponse;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Requests to the config server, whose address is the setting R.string.config_server_url.
 */
public class BizObservable {
    private static ApiService apiService;

    /**
     * Synchronized so that two threads calling for the first time still build only one client.
     */
    private static synchronized ApiService api() {
        if (apiService == null) {
            // App.instance must exist to read the address, and Retrofit rejects a base address
            // that does not end in "/".
            apiService = new Retrofit.Builder()
                    .baseUrl(App.instance.getString(R.string.config_server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Each call returns a new Observable; every subscription sends its own request.
     */
    public static Observable<BaseResponse<AdConfigInfo>> loadAdConfig(String channel, String versionName) {
        return api().loadAdConfig(channel, versionName);
    }

    public static Observable<BaseResponse<AppConfigDto>> getConfigurationParam(String channel, String versionName, String fileName) {
        return api().getConfigurationParam(channel, versionName, fileName);
    }
}
