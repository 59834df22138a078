/*
 * Feeds errors into BaseObserver.onError and checks what it shows and whether it logs the user
 * out. fail() resets the toast record, marks the user logged in with a token, calls onError, and
 * returns the toast count, the last toast text and the logout result. The second constructor
 * argument changes how non-server errors are shown: with it set they give two toasts, and without
 * it they give one.
 */
package com.milelia.awkscreenrecorder.base

import com.milelia.awkscreenrecorder.Activities.WebViewActivity
import com.milelia.awkscreenrecorder.http.vo.ServerException
import com.milelia.awkscreenrecorder.prefs
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BaseObserverTest {
    private val view = Robolectric.setupActivity(WebViewActivity::class.java)

    private fun observer(view: BaseView?, flag: Boolean = true) = object : BaseObserver<Any>(view, flag) {
        // onNext does nothing, because only error handling is tested.
        override fun onNext(t: Any) {}
    }

    /** The number of toasts one error showed, the last one, and whether it ended the login. */
    private fun fail(error: Throwable, observer: BaseObserver<Any> = observer(view)): Triple<Int, String?, Boolean> {
        ShadowToast.reset()
        MMKVCache.get().setLogin(true)
        MMKVCache.get().setToken("token")
        observer.onError(error)
        // A logout counts only when the login flag is off and the stored token is an empty string,
        // not merely absent.
        val loggedOut = !MMKVCache.isLogin && prefs().getString("token", null) == ""
        return Triple(ShadowToast.shownToastCount(), ShadowToast.getTextOfLatestToast(), loggedOut)
    }

    @Test
    fun serverErrorCodesShowTheirToasts() {
        mapOf("60000001" to ("用户不存在" to true), "50000001" to ("vip策略不存在" to false),
            "7000002" to ("token过期" to true), "9000001" to ("该账号已经注销" to false), "999277" to ("验签失败" to false),
            "999283" to ("支付宝异步通知处理异常" to false), "1" to ("请求出错" to false)
        ).forEach { (code, outcome) ->
            assertEquals(code, Triple(1, outcome.first, outcome.second), fail(ServerException(0, code, "m")))
        }
        // Code -10000 ends the login even with error code 1, which otherwise only shows the
        // generic request-error message.
        assertEquals(Triple(1, "请求出错", true), fail(ServerException(-10000, "1", "m")))
    }

    @Test
    fun otherErrorsShowNetworkOrUnknown() {
        val http = HttpException(Response.error<Any>(500, ResponseBody.create(null, "")))
        // With the flag off, an HTTP error shows only the network message. With it on, a second
        // toast follows, ending with the unknown-error text.
        assertEquals(Triple(1, "网路异常", false), fail(http, observer(view, false)))
        assertEquals(Triple(2, "未知错误", false), fail(http))
        assertEquals(Triple(1, "未知错误", false), fail(IllegalStateException(), observer(view, false)))
        assertEquals(Triple(2, "未知错误", false), fail(IllegalStateException()))
    }

    @Test
    fun nullViewStaysSilent() {
        // With a null view, nothing is shown and the login is kept, even for -10000 and a code
        // that would otherwise log out.
        assertEquals(Triple(0, null, false), fail(ServerException(-10000, "60000001", "m"), observer(null)))
        assertEquals(Triple(0, null, false), fail(IllegalStateException(), observer(null)))
    }
}
