/*
 * RxJava ResourceObserver base that turns request failures into toasts and logout calls on a
 * BaseView; subclasses supply onNext. For a ServerException, code -10000 logs out, and the string
 * error code picks the toast, with the user-missing and token-expired codes also logging out. For
 * any other error, the custom message is shown if one was given; otherwise an HttpException shows
 * a network-error toast and anything else an unknown-error toast. With no view, errors are dropped
 * silently.
 */
package com.milelia.awkscreenrecorder.base;

import android.text.TextUtils;

import com.milelia.awkscreenrecorder.http.vo.ServerException;

import io.reactivex.observers.ResourceObserver;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends ResourceObserver<T> {
    public BaseView mAbstractView;
    public boolean flag = false;
    /**
     * Custom failure text; it replaces the default toast only for errors that are not
     * ServerException.
     */
    public String str;

    public BaseObserver(BaseView mAbstractView, String message) {
        this.mAbstractView = mAbstractView;
        this.str = message;
    }

    public BaseObserver(BaseView mAbstractView, boolean flag) {
        this.mAbstractView = mAbstractView;
        this.flag = flag;
    }

    public BaseObserver(BaseView mAbstractView, String message, boolean flag) {
        this.mAbstractView = mAbstractView;
        this.str = message;
        this.flag = flag;
    }

    public BaseObserver(BaseView mAbstractView) {
        this.mAbstractView = mAbstractView;
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ServerException) {
            ServerException ex = (ServerException) e;
            // Checked apart from the switch below, so code -10000 together with error code
            // "7000002" calls toLoginPage twice.
            if (ex.getCode() == -10000 && mAbstractView != null) {
                mAbstractView.toLoginPage();
            }
            if (mAbstractView != null) {
                // getErrorCode() must not return null, since a switch on a null String throws
                // NullPointerException.
                switch (ex.getErrorCode()) {
                    case "60000001":
                        mAbstractView.showToast("用户不存在");
                        mAbstractView.toLoginPage();
                        break;
                    case "50000001":
                        mAbstractView.showToast("vip策略不存在");
                        break;
                    case "7000002":
                        mAbstractView.showToast("token过期");
                        mAbstractView.toLoginPage();
                        break;
                    case "9000001":
                        mAbstractView.showToast("该账号已经注销");
                        break;
                    case "999277"://验签失败
                        mAbstractView.showToast("验签失败");
                        break;
                    case "999283":
                        mAbstractView.showToast("支付宝异步通知处理异常");
                        break;
                    default:
                        mAbstractView.showToast("请求出错");
                        break;
                }
            }
        } else if (mAbstractView != null) {
            // The custom message is checked first, so when one is set an HttpException no longer
            // gets its network-error toast.
            if (str != null && !TextUtils.isEmpty(str)) {
                mAbstractView.showToast(str);
            } else if (e instanceof ServerException) {
                mAbstractView.showToast(e.getMessage());
            } else if (e instanceof HttpException) {
                mAbstractView.showToast("网路异常");
            } else {
                mAbstractView.showToast("未知错误");
            }

            // flag defaults to false; only a constructor that sets it true adds a second
            // unknown-error toast after the first.
            if (flag) {
                mAbstractView.showToast("未知错误");
            }

        }
    }

    /**
     * Completion needs no handling here; subclasses override it to react.
     */
    @Override
    public void onComplete() {
    }
}
