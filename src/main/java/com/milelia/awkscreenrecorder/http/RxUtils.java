package com.milelia.awkscreenrecorder.http;

import com.milelia.awkscreenrecorder.http.vo.BaseResponse;
import com.milelia.awkscreenrecorder.http.vo.ServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Requests run on a background scheduler and answer on Android's main thread.
     */
    public static <T> ObservableTransformer<T, T> getTtObservableTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes on the data of a success answer; any other answer becomes a ServerException.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> getBaseResponseTObservableTransformer() {
        // Any code but 200 fails the stream. A success answer without data also fails, with a
        // NullPointerException, because RxJava 2 refuses null items.
        return upstream -> upstream.flatMap(response -> response.getCode() == BaseResponse.SUCCESS
                ? Observable.just(response.getData())
                : Observable.error(new ServerException(response.getCode(), response.getErrorCode(), response.getMessage())));
    }
}
