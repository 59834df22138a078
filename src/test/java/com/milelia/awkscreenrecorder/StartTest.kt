/*
 * Robolectric tests of the app's start: caching the config server's answers, the consent dialog
 * and its two buttons, and leaving during the start delay. The config test runs a local
 * ConfigServer over a copy of stubs/data in a temporary folder and edits those files between
 * launches, so each start reads the server's current data. Requests run on real background
 * threads, so waitFor polls the preferences until the expected values arrive.
 */
package com.milelia.awkscreenrecorder

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.milelia.awkscreenrecorder.Activities.ActivityHome
import com.milelia.awkscreenrecorder.base.App
import com.milelia.awkscreenrecorder.base.MMKVCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.ConfigServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private var server: ConfigServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    @Test
    fun startCachesTheServersConfig() {
        val data = tmp.newFolder()
        File("stubs/data").copyRecursively(data)
        server = ConfigServer.forApp(App.instance, data)
        launch()
        // Every value, including switches and update flags, is cached as a string.
        val expected = mapOf("loadAdSwitch" to "true", "loadSplashNum" to "true", "loadInsertNum" to "true",
            "loadBannerNum" to "true", "isUpdate" to "false", "mandatoryUpdate" to "false",
            "appDownloadUrl" to "https://download.vendor-home.example/screenrecorder.apk", "interfaceReplace" to "false",
            "blockRetrieval" to "false", "isChieldWechatPay" to "false", "isChieldAlipay" to "false")
        assertTrue(waitFor { expected.all { (k, v) -> prefs().getString(k, null) == v } })

        // the cache follows the server's data at the next start
        val adConfig = File(data, "ad_config.json")
        // Changing one field in ad_config.json checks that a later start overwrites the cached
        // value instead of keeping the first one.
        adConfig.writeText(adConfig.readText().replace("\"loadAdSwitch\": \"true\"", "\"loadAdSwitch\": \"false\""))
        launch()
        assertTrue(waitFor { MMKVCache.loadAdSwitch == "false" })

        // error answers (unknown channel and file) leave the cache as it was, silently
        adConfig.writeText("{}")
        File(data, "files/app_config_screenrecorder.json").delete()
        launch()
        // A condition that never becomes true lets the full 5 s pass, so the failed requests
        // finish before the cache is checked.
        waitFor { false }
        assertEquals("false", MMKVCache.loadAdSwitch)
        assertEquals("false", prefs().getString("isChieldAlipay", null))
        assertEquals(0, ShadowToast.shownToastCount())
    }

    private fun consentDialog(): TextView {
        // No dialog may be up yet; after 2000 ms more it must be showing.
        assertNull(ShadowDialog.getLatestDialog())
        idle(2000)
        return ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)
    }

    @Test
    fun firstStartAsksConsentAndAgreeGoesHome() {
        val splash = launch()
        // At 1900 ms the dialog must still be absent; consentDialog checks that and then idles
        // until it appears.
        idle(1900)
        val content = consentDialog()
        val text = content.text as Spanned
        // Only spans in the link colour #fffa2222 count, and both agreement titles must be among
        // them.
        val red = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .filter { it.foregroundColor == Color.parseColor("#fffa2222") }
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        assertTrue(red.containsAll(listOf("《用户协议》", "《隐私政策》")))

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_btn_agree).performClick()
        assertTrue(MMKVCache.isAgreePrivacy)
        // Agreeing starts analytics with the channel yingyongbao, which shows up under the umeng
        // log tag.
        assertTrue(ShadowLog.getLogsForTag("umeng").any { it.msg.contains("channel=yingyongbao") })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // no ad switch cached: straight to the home page
        assertEquals(ActivityHome::class.java.name, nextStarted(splash))
        assertTrue(splash.isFinishing)

        // a start after consent skips the dialog
        ShadowDialog.reset()
        val again = launch()
        idle(2000)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(ActivityHome::class.java.name, nextStarted(again))
    }

    @Test
    fun declineClosesTheAppWithoutHome() {
        val splash = launch()
        consentDialog()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_btn_cancel).performClick()
        assertFalse(MMKVCache.isAgreePrivacy)
        assertTrue(splash.isFinishing)
        assertNull(nextStarted(splash))
        // Declining must not start analytics, so no umeng log line may begin with init.
        assertTrue(ShadowLog.getLogsForTag("umeng").none { it.msg.startsWith("init") })
    }

    @Test
    fun leavingWithinTheDelayShowsNoDialogAndNoHome() {
        val first = launchController()
        idle(1000)
        // Leaving 1 s in must cancel the pending delay, so 3 s later neither the dialog nor Home
        // has appeared.
        leave(first)
        idle(3000)
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(nextStarted(first.get()))

        // The same check runs with consent stored, where the delay would otherwise lead straight
        // to Home.
        MMKVCache.get().isAgreePrivacy = true
        val agreed = launchController()
        idle(1000)
        leave(agreed)
        idle(3000)
        assertNull(nextStarted(agreed.get()))
    }
}
