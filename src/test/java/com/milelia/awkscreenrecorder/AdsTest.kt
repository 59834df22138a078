/*
 * Robolectric tests of the ad layer: the splash ad's countdown and its exits, banner, full-screen
 * and rewarded ads, and the rule that a logged-in VIP sees no ads. Before each test the
 * PangolinAds singleton is cleared and the SDK initialised, and callbacks are recorded as strings
 * in an Events list so their order can be compared. Clearing the active network makes loads fail.
 * idle runs the main looper for a span of fake time, which is how timed behaviour is advanced.
 */
package com.milelia.awkscreenrecorder

import advertising.AdManager
import advertising.PangolinAds
import advertising.TTAdManagerHolders
import advertising.callback.BannerExpressAdCallback
import advertising.callback.FullScreenAdCallback
import advertising.callback.RewardedExpressAdCallback
import advertising.callback.SplashAdCallback
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.milelia.awkscreenrecorder.Activities.ActivityHome
import com.milelia.awkscreenrecorder.Activities.ActivitySplash
import com.milelia.awkscreenrecorder.base.App
import com.milelia.awkscreenrecorder.base.MMKVCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * One recorder implements all four callback interfaces. Both click callbacks record "click"
     * and both close callbacks record "close", so assertions compare only these names.
     */
    class Events : SplashAdCallback, BannerExpressAdCallback, FullScreenAdCallback, RewardedExpressAdCallback {
        val seen = mutableListOf<String>()
        override fun onADDismissed() { seen += "dismissed" }
        override fun onAdError() { seen += "error" }
        override fun onAdShow() { seen += "show" }
        override fun onAdSkip() { seen += "skip" }
        override fun onAdClick() { seen += "click" }
        override fun onAdTimeout() { seen += "timeout" }
        override fun onAdSuccess() { seen += "success" }
        override fun onAdClicked() { seen += "click" }
        override fun onADClosed() { seen += "close" }
        override fun onAdLoad() { seen += "load" }
        override fun onAdClose() { seen += "close" }
    }

    private lateinit var activity: Activity
    private val events = Events()

    @Before
    fun setUp() {
        // Clearing the singleton keeps state such as a loaded ad from carrying over to the next
        // test.
        PangolinAds.instance = null
        // After the first call sets sInit, later calls do nothing.
        TTAdManagerHolders.init(App.instance)
        activity = Robolectric.setupActivity(Activity::class.java)
    }

    /**
     * With no active network, every load in these tests fails and reports error.
     */
    private fun noNetwork() =
        shadowOf(App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    /** A start after consent with the splash ad switched on, 2 s in. */
    private fun splash(): ActivityController<ActivitySplash> {
        MMKVCache.get().isAgreePrivacy = true
        MMKVCache.get().setLoadAdSwitch("true").setLoadSplashNum("true")
        val splash = launchController()
        // Two seconds covers the start delay before the splash ad is requested; StartTest's
        // consent dialog appears after the same 2000 ms.
        idle(2000)
        return splash
    }

    @Test
    fun splashAdCountsDownThenOpensHome() {
        val splash = splash().get()
        val container = splash.findViewById<FrameLayout>(R.id.ad_container)
        val ad = container.getChildAt(0) as TextView
        assertEquals("广告", ad.text)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.layoutParams.width)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.layoutParams.height)
        val skip = splash.findViewById<TextView>(R.id.tv_skip)
        assertEquals(View.VISIBLE, skip.visibility)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.re_skip).visibility)
        val labels = mutableListOf(skip.text.toString())
        // Six one-second steps. The first label is read before any tick, and the label still reads
        // 5 after the first second. Home must not start until the label has lost its number at 6
        // s.
        repeat(6) {
            assertEquals(null, nextStarted(splash))
            idle(1000)
            labels += skip.text.toString()
        }
        // Seven readings: the starting label, then one after each of the six seconds, ending with
        // the plain skip text.
        assertEquals(listOf("跳过5", "跳过5", "跳过4", "跳过3", "跳过2", "跳过1", "跳过"), labels)
        assertEquals(ActivityHome::class.java.name, nextStarted(splash))
    }

    @Test
    fun skipErrorAndTimeoutOpenHome() {
        val skipped = splash().get()
        idle(1500)
        // A click 1.5 s in opens Home at once instead of waiting for the countdown.
        skipped.findViewById<View>(R.id.tv_skip).performClick()
        assertEquals(ActivityHome::class.java.name, nextStarted(skipped))
        // the countdown ends with the skip: no second start
        idle(6000)
        assertNull(nextStarted(skipped))

        val timedOut = splash().get()
        // The callback held by PangolinAds for the current splash is called directly, as the SDK
        // would on a timeout.
        PangolinAds.getInstance().mSplashAdCallback.onAdTimeout()
        assertEquals(ActivityHome::class.java.name, nextStarted(timedOut))

        noNetwork()
        val failed = splash().get()
        // With no network the container stays empty and Home still opens, so a failed splash ad
        // does not keep the user on the splash screen.
        assertEquals(0, failed.findViewById<FrameLayout>(R.id.ad_container).childCount)
        assertEquals(ActivityHome::class.java.name, nextStarted(failed))
    }

    @Test
    fun leavingDuringTheSplashAdOpensNoHome() {
        val splash = splash()
        idle(1500)
        // Back plus destroy 1.5 s into the countdown; the remaining 6 s must start nothing, so the
        // countdown stops together with the activity.
        leave(splash)
        idle(6000)
        assertNull(nextStarted(splash.get()))
    }

    @Test
    fun bannerLandsInItsContainer() {
        val container = FrameLayout(activity)
        // On success the ad view becomes the container's first child, and only success is
        // reported.
        AdManager.getInstance().showBannerExpressAd(activity, container, 1, events)
        idle()
        assertEquals("广告", (container.getChildAt(0) as TextView).text)
        assertEquals(listOf("success"), events.seen)

        noNetwork()
        val failed = Events()
        // The same container is reused: after the failed second load it holds no children, so the
        // earlier banner is gone too.
        AdManager.getInstance().showBannerExpressAd(activity, container, 2, failed)
        idle()
        assertEquals(listOf("error"), failed.seen)
        assertEquals(0, container.childCount)
    }

    @Test
    fun fullScreenAdShowsOnceCached() {
        // Through AdManager an insert ad loads and shows in one call, reporting show and then
        // close.
        AdManager.getInstance().loadInsertAd(activity, 1, events)
        idle()
        assertEquals(listOf("show", "close"), events.seen)

        val later = Events()
        PangolinAds.instance = null
        // The false flag loads without showing. Nothing is reported until showInsertAd plays the
        // cached ad. A second show finds no ad and reports error, so a loaded ad is used once.
        PangolinAds.getInstance().loadInsertAd(activity, 1, later, false)
        idle()
        assertEquals(emptyList<String>(), later.seen)
        PangolinAds.getInstance().showInsertAd(activity, later)
        PangolinAds.getInstance().showInsertAd(activity, later)
        assertEquals(listOf("show", "close", "error"), later.seen)

        noNetwork()
        val failed = Events()
        AdManager.getInstance().loadInsertAd(activity, 1, failed)
        idle()
        assertEquals(listOf("error"), failed.seen)
    }

    @Test
    fun rewardedAdShowsOnceLoaded() {
        val ads = PangolinAds.getInstance()
        // Showing before any load reports error. After a load, the first show plays and closes,
        // and the second reports error because the ad was already used.
        ads.showRewardedAd(activity, events)
        ads.loadRewardedAd(activity, events)
        idle()
        ads.showRewardedAd(activity, events)
        ads.showRewardedAd(activity, events)
        assertEquals(listOf("error", "load", "show", "close", "error"), events.seen)

        noNetwork()
        val failed = Events()
        ads.loadRewardedAd(activity, failed)
        idle()
        assertEquals(listOf("error"), failed.seen)
    }

    @Test
    fun loggedInVipGetsNoAds() {
        MMKVCache.get().setLogin(true)
        // isVip is written straight into the same file, and commit makes the value visible before
        // the ad calls below run.
        prefs().edit().putBoolean("isVip", true).commit()
        val container = FrameLayout(activity)
        val skip = TextView(activity)
        // The splash, banner and insert calls each report exactly one error and add no view; 6 s
        // of idling shows that nothing arrives later.
        AdManager.getInstance().showSplashAd(activity, skip, null, container, 1, events)
        AdManager.getInstance().showBannerExpressAd(activity, container, 1, events)
        AdManager.getInstance().loadInsertAd(activity, 1, events)
        idle(6000)
        assertEquals(listOf("error", "error", "error"), events.seen)
        assertEquals(0, container.childCount)
    }
}
