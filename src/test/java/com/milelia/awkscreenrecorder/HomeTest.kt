/*
 * Robolectric tests of the home page's storage request in three cases: granted up front, refused
 * while Android may still ask again, and refused for good. refuse sends a refusal through the
 * activity's permission result and checks that requestOne1 changes from unset to true only when
 * the answer arrives. The toast text and count show which message the user saw and when.
 */
package com.milelia.awkscreenrecorder

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import com.milelia.awkscreenrecorder.Activities.ActivityHome
import com.milelia.awkscreenrecorder.base.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val refusedToast = "未获得存储权限，部分功能无法使用"
    private val settingsToast = "您禁止了手机存储权限，为了不影响您正常使用，请前往APP设置页面开启存储权限。"

    /** Opens the home page as the splash does and refuses Android's storage request. */
    private fun refuse(askAgain: Boolean) {
        // The rationale flag picks the branch: true means a plain refusal, false means the user
        // blocked the request.
        shadowOf(App.instance.packageManager).apply {
            setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, askAgain)
            setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, askAgain)
        }
        val home = Robolectric.setupActivity(ActivityHome::class.java)
        val request = shadowOf(home).lastRequestedPermission
        // Read and write are asked for together, in this order, in one request.
        assertEquals(listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        assertFalse(prefs().getBoolean("requestOne1", false))
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertTrue(prefs().getBoolean("requestOne1", false))
    }

    @Test
    fun grantedStorageIsRecorded() {
        shadowOf(App.instance).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.setupActivity(ActivityHome::class.java)
        // With both already granted no request is made, yet requestOne1 is still set and no toast
        // appears.
        assertNull(shadowOf(home).lastRequestedPermission)
        assertTrue(prefs().getBoolean("requestOne1", false))
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun refusedOnceToastsAtOnce() {
        refuse(askAgain = true)
        assertEquals(refusedToast, ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun refusedForGoodPointsToSettingsThenReports() {
        refuse(askAgain = false)
        assertEquals(settingsToast, ShadowToast.getTextOfLatestToast())
        // The settings hint shows first. The refusal toast follows exactly 200 ms later, so it is
        // not yet shown at 199 ms.
        idle(199)
        assertEquals(1, ShadowToast.shownToastCount())
        idle(1)
        assertEquals(refusedToast, ShadowToast.getTextOfLatestToast())
    }
}
