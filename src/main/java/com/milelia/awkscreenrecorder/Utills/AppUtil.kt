/*
 * Collects helpers for permission and platform-version checks, dp, px and sp conversions from the
 * display metrics, and package queries. The package queries cover the version name, the launch
 * intent and a digest of the signing certificate. The object also trims package-like path strings.
 * It keeps no state between calls, so the helpers can be called in any order. Failures in the
 * package queries are caught and end in a fallback return value instead of an exception.
 */
package com.milelia.awkscreenrecorder.Utills

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.StringUtils
import com.milelia.awkscreenrecorder.base.App
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory

/**
 * 本类是处理APP相关属性的工具类
 * 包括APP版本名称、屏幕DPI等
 */
object AppUtil {

    fun isDrawOverlayPermission(): Boolean {
        // Settings.canDrawOverlays exists only from API 23 (M); below that the overlay permission
        // is granted at install time, so the function returns true.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            Settings.canDrawOverlays(App.instance.applicationContext)
        }
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    fun dip2px(context: Context, dpValue: Float): Float {
        // No rounding is applied: 10 dp at density 2.75 gives 27.5 px.
        val scale = context.resources.displayMetrics.density
        return dpValue * scale
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest dp for non-negative input, e.g. 75 px
        // at density 2.0 gives 37.5 + 0.5 = 38.
        return (pxValue / scale + 0.5f).toInt()
    }

    fun dip2sp(context: Context, spValue: Float): Float {
        // Scales by scaledDensity, which includes the user's font scale, then rounds to a whole
        // number: 14 at 2.2 gives 30.8 + 0.5, truncated to 31.
        val scale = context.resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt().toFloat()
    }
    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // getIdentifier returns 0 when the system dimension is not found, and result then stays 0.
        val resourceId = context.resources.getIdentifier(
            "status_bar_height",
            "dimen", "android"
        )
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
    /**
     * 判断APP是否在前台运行
     */
    fun isRunning(context: Context): Boolean {
        val packageName = context.packageName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not running in the foreground. Otherwise the function
        // needs a process whose name equals the package name and whose importance is foreground.
        val processes = activityManager.runningAppProcesses ?: return false
        for (runningProcess in processes) {
            if (runningProcess.processName == packageName
                && runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true
            }
        }
        return false
    }
    /**
     *是否存在启动enter的Activity
     */
    fun haveLaunchAppIntent(context: Context?,packageName: String?): Boolean {
        // A blank or whitespace package name returns false without calling IntentUtils. Otherwise
        // the package must have an intent that launches it.
        return !StringUtils.isSpace(packageName) && IntentUtils.getLaunchAppIntent(packageName) != null
    }
    /**
     * 判断机器中是否存在SD卡
     */
    val isMounted: Boolean
        get() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * 获取版本名
     */
    @JvmStatic
    fun getAppVersionName(context: Context): String {
        try {
            val pm = context.packageManager
            val packageName = context.packageName
            val packageInfo = pm.getPackageInfo(packageName, 0)
            val version: String = packageInfo.versionName
            // Returns an empty string when versionName is empty, and also when the package lookup
            // fails.
            return if (TextUtils.isEmpty(version) || version.isEmpty()) {
                ""
            } else version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取签名SHA1
     */
    fun getAppSignSha1(context: Context): String? {
        var sign: String? = null
        try {
            val appInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Only the first signer is used. Its bytes are parsed as an X.509 certificate, and the
            // SHA-1 digest is taken over the certificate's encoded form. Any exception leaves sign
            // null.
            val signature = appInfo.signatures[0]
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificate = certificateFactory.generateCertificate(
                ByteArrayInputStream(signature.toByteArray())
            )
            // 生成Signature的sha1值
            val messageDigest = MessageDigest.getInstance("SHA1")
            val publicKey = messageDigest.digest(certificate.encoded)
            sign = byte2HexFormatted(publicKey)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return sign
    }

    /**
     * 生成Signature的sha1值
     */
    private fun byte2HexFormatted(arr: ByteArray): String {
        val str = StringBuilder(arr.size * 2)
        for (i in arr.indices) {
            // toHexString works on the sign-extended int, so a negative byte gives eight digits
            // and only the last two are kept. A single digit gets a leading zero. For example,
            // bytes 10 and -1 become "0A:FF".
            var h = Integer.toHexString(arr[i].toInt())
            val l = h.length
            if (l == 1) h = "0$h"
            if (l > 2) h = h.substring(l - 2, l)
            str.append(h.uppercase())
            if (i < arr.size - 1) str.append(':')
        }
        return str.toString()
    }

    /**
     * 获取设备序列号
     * 显示异常处理
     */
    fun getSerialNumber(): String? {
        // Below API 26 (O), Build.SERIAL is returned unchanged. From O on, the function returns a
        // fixed string without READ_PHONE_STATE. With the permission it tries Build.getSerial and
        // keeps Build.SERIAL if that call throws.
        var serialNumber: String? = Build.SERIAL
        if (SDK_INT >= Build.VERSION_CODES.O) {
            if (ActivityCompat.checkSelfPermission(
                    App.instance,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                serialNumber =  "unknown1234567890serial"
            }else {
                try {
                    serialNumber = Build.getSerial()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return serialNumber
    }

    fun isOverAndroidSdk29(): Boolean {
        // The check is strictly greater than Q (29), so it is true from API 30 and false on API 29
        // itself.
        return SDK_INT > Build.VERSION_CODES.Q
    }

    fun backUserId(userId: Long): String? {
        // Offsets the id by 100000 and returns it as text: 42 becomes "100042".
        return (userId + 100000).toString()
    }


    fun filterPath(oldString: String?): String? {
        if (oldString != null && oldString.contains(".apk")) {
            // Cuts right after the first ".apk": "/data/app/x/base.apk!/lib" becomes
            // "/data/app/x/base.apk". Null or input without ".apk" is returned as is.
            val str = oldString.substring(0, oldString.indexOf(".apk"))
            return "$str.apk"
        }
        return oldString
    }


    fun filterPath2(oldString: String?): String? {
        return if (oldString != null && oldString.contains(".apk")) {
            // Drops everything from the last slash onward: "/data/app/x/base.apk" becomes
            // "/data/app/x".
            val lastIndex = oldString.lastIndexOf("/")
            oldString.substring(0, lastIndex)
        } else {
            oldString
        }
    }


    fun filterPrefix(oldString: String?): String? {
        return if (oldString != null && oldString.contains("data")) {
            // Drops everything up to and including the last "data", where 4 is its length:
            // "/storage/data/files" becomes "/files". The match is plain text, so a name such as
            // "metadata" also counts.
            val lastIndex = oldString.lastIndexOf("data")
            oldString.substring(lastIndex + 4)
        } else {
            oldString
        }
    }






}
