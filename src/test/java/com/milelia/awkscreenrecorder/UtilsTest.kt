/*
 * Checks the app's utility helpers under Robolectric against the running App instance: the package
 * version and signing fingerprint, unit conversions, path trimming, and date helpers, including
 * the once-per-day flags kept in preferences. The tests change shared state (the shadow package
 * info, the display metrics and the preferences), so later checks read values that earlier lines
 * set.
 */
package com.milelia.awkscreenrecorder

import android.content.pm.Signature
import com.milelia.awkscreenrecorder.Utills.AppUtil
import com.milelia.awkscreenrecorder.Utills.DateUtil
import com.milelia.awkscreenrecorder.base.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val app = App.instance

    @Test
    fun appUtilReadsThePackage() {
        assertEquals("1.0.0", AppUtil.getAppVersionName(app))
        // Before the package has a signature the fingerprint is null. The next two lines put the
        // test certificate into the package info that the shadow package manager returns.
        assertNull(AppUtil.getAppSignSha1(app))
        val cert = javaClass.getResourceAsStream("/signing-cert.der")!!.readBytes()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(cert))
        // keytool -printcert -file src/test/resources/signing-cert.der
        assertEquals("8C:92:56:B2:42:AA:30:9A:34:D4:B6:F2:98:82:FD:72:B1:89:59:12", AppUtil.getAppSignSha1(app))
    }

    @Test
    fun appUtilConvertsAndFilters() {
        app.resources.displayMetrics.scaledDensity = 2f
        // With scaledDensity 2, 14 gives 28, and 14.3 gives 28.6, which comes back as 29. So the
        // result is rounded to the nearest whole number, not cut.
        assertEquals(28f, AppUtil.dip2sp(app, 14f))
        assertEquals(29f, AppUtil.dip2sp(app, 14.3f))
        assertEquals(14, AppUtil.px2dip(app, 14f))
        // filterPath drops anything after the .apk name, and a path without .apk comes back whole.
        assertEquals("/a/b.apk", AppUtil.filterPath("/a/b.apk/x"))
        assertEquals("/a/b", AppUtil.filterPath("/a/b"))
        // filterPath2 drops the last path segment, and filterPrefix drops the leading /data.
        assertEquals("/a/b", AppUtil.filterPath2("/a/b/c.apk"))
        assertEquals("/app/x", AppUtil.filterPrefix("/data/app/x"))
        // For 42, backUserId gives the string 100042.
        assertEquals("100042", AppUtil.backUserId(42))
    }

    @Test
    fun dateUtilTimestampsAndDays() {
        // Milliseconds are cut to whole seconds: 1700000000123 gives 1700000000, and 999 gives 0,
        // the same result as a null date.
        assertEquals(1700000000, DateUtil.getSecondTimestamp(Date(1700000000123L)))
        assertEquals(0, DateUtil.getSecondTimestamp(Date(999)))
        assertEquals(0, DateUtil.getSecondTimestamp(null))
        // compareNowTime is checked a minute on each side of now: a later time is true and an
        // earlier one false. A far-off date string is true, and an unparsable one is false.
        assertTrue(DateUtil.compareNowTime(System.currentTimeMillis() + 60_000))
        assertFalse(DateUtil.compareNowTime(System.currentTimeMillis() - 60_000))
        assertTrue(DateUtil.compareNowTime("2999-01-01"))
        assertFalse(DateUtil.compareNowTime("not a day"))
        // clear() zeroes every field, so the expected value is midnight of 5 January 2024 in the
        // default time zone.
        val day = Calendar.getInstance().apply { clear(); set(2024, Calendar.JANUARY, 5) }.timeInMillis
        assertEquals(day, DateUtil.toDate_yyyymmdd(20240105))
        assertEquals("2024-01-05", DateUtil.formatToStr(day))

        // Each flag is true while its key is unset. Storing today's day number under the key turns
        // it false, and the key is passed as the assertion message so that a failure names it.
        val checks = mapOf("insertBaiduInter" to DateUtil::isNotInsertBaidu,
            "insertDeleteButton" to DateUtil::isNotInsertDelete, "insertMain" to DateUtil::isNotInsertMain)
        checks.values.forEach { assertTrue(it()) }
        checks.forEach { (key, check) ->
            prefs().edit().putInt(key, DateUtil.getNowDay()).commit()
            assertFalse(key, check())
        }
    }
}
