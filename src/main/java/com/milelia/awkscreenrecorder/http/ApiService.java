/*
 * Retrofit definition of the config server's two GET requests, each returning an RxJava Observable
 * of the server's envelope. The first fetches ad settings by channel and version. The second
 * fetches app settings by channel, version and file name.
 */
package com.milelia.awkscreenrecorder.http;

import com.milelia.awkscreenrecorder.bean.AdConfigInfo;
import com.milelia.awkscreenrecorder.bean.AppConfigDto;
import com.milelia.awkscreenrecorder.http.vo.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The config server's requests.
 */
public interface ApiService {

    /**
     * Query values are sent as given; Retrofit leaves out any query parameter whose value is null.
     */
    @GET("ad/config")
    Observable<BaseResponse<AdConfigInfo>> loadAdConfig(@Query("channel") String channel,
                                                        @Query("versionName") String versionName);

    @GET("app/config")
    Observable<BaseResponse<AppConfigDto>> getConfigurationParam(@Query("channel") String channel,
                                                                 @Query("versionName") String versionName,
                                                                 @Query("fileName") String fileName);
}
