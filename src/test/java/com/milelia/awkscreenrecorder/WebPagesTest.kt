/*
 * Drives the app's web pages under Robolectric: the two links in the splash's consent dialog, the
 * WebViewActivity they start, and the market helper. Links are found as clickable spans in the
 * dialog text and tapped in text order. Each started intent is then used to build a new
 * WebViewActivity, which gives the page title and the URL its WebView loaded. With no active
 * network the taps start nothing and only show a toast.
 */
package com.milelia.awkscreenrecorder

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.milelia.awkscreenrecorder.Activities.WebViewActivity
import com.milelia.awkscreenrecorder.Utills.OtherUtil
import com.milelia.awkscreenrecorder.base.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /** The two links of the consent text, in order, with the splash that shows it. */
    private fun consentLinks(): Pair<android.app.Activity, List<() -> Unit>> {
        val splash = launch()
        // The dialog is read only after idle(2000), so it is expected to be showing once the
        // splash has run for that long.
        idle(2000)
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // The spans are sorted by start offset so that the list follows the text. The title check
        // relies on this, with the user agreement first and the privacy policy second.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // Each link becomes a closure, so a test can tap it later with the content TextView as the
        // clicked view.
        return splash to links.map { link -> { link.onClick(content) } }
    }

    @Test
    fun consentLinksOpenTheirPages() {
        val (splash, links) = consentLinks()
        val pages = links.map { tap ->
            tap()
            // nextStartedActivity takes the intent off the shadow's queue, so each tap is checked
            // against its own intent.
            val intent = shadowOf(splash).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            // setup() runs create, start and resume, so the page has already loaded the URL given
            // in its key_link extra when the shadow is read.
            val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            val url = shadowOf(page.findViewById<WebView>(R.id.wv_how_to)).lastLoadedUrl
            assertEquals(intent.getStringExtra("key_link"), url)
            page.findViewById<TextView>(R.id.tv_navigation_bar_center).text.toString() to url
        }
        assertEquals(listOf("用户协议", "隐私政策"), pages.map { it.first })
        assertTrue(pages[0].second.endsWith("screenrecorder_user.html"))
        assertTrue(pages[1].second.endsWith("screenrecorder_privacy.html"))
    }

    @Test
    fun consentLinksWithoutNetworkOnlyToast() {
        // The active network info is cleared before the splash starts, so the links see no
        // connection.
        shadowOf(App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val (splash, links) = consentLinks()
        links.forEach { tap ->
            tap()
            // Without a network, no page is started, and the only result is the connectivity
            // toast.
            assertNull(nextStarted(splash))
            assertEquals("网络连接不可用，请检查连网是否正常", latestToast())
        }
    }

    @Test
    fun webPageWithoutExtrasShowsTheSite() {
        val page = Robolectric.setupActivity(WebViewActivity::class.java)
        assertEquals("官网", page.findViewById<TextView>(R.id.tv_navigation_bar_center).text.toString())
        val webView = page.findViewById<WebView>(R.id.wv_how_to)
        // Without extras, the page falls back to its fixed site address and title.
        assertEquals("http://www.vendor-home.example", shadowOf(webView).lastLoadedUrl)

        // links stay inside the WebView
        val client = shadowOf(webView).webViewClient
        // A true return means the client handles the URL itself, and the lastLoadedUrl check shows
        // that it loaded the URL into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.vendor-home.example/about"))
        assertEquals("http://www.vendor-home.example/about", shadowOf(webView).lastLoadedUrl)

        val mask = page.findViewById<View>(R.id.rl_mask_how_to)
        // The mask covers the page until onPageFinished hides it.
        assertEquals(View.VISIBLE, mask.visibility)
        client.onPageFinished(webView, "http://www.vendor-home.example/about")
        assertEquals(View.GONE, mask.visibility)

        // The left navigation button finishes the activity.
        page.findViewById<View>(R.id.iv_navigation_bar_left).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun toMarketOpensTheStoreOrToasts() {
        val app = App.instance
        // checkActivities(true) makes startActivity throw when no activity resolves the intent. So
        // the first toMarket call can only show its toast.
        shadowOf(app).checkActivities(true)
        OtherUtil.toMarket(app)
        assertEquals("请先安装相关应用市场", latestToast())

        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.milelia.awkscreenrecorder"))
        // Registering a resolver for the market URI lets the second call start that intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Details" }
        })
        OtherUtil.toMarket(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(market.data, started.data)
        // NEW_TASK is required because the intent is started from the application context, not
        // from an activity.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
