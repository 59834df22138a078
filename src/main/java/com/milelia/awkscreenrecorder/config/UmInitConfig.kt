package com.milelia.awkscreenrecorder.config

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * Starts analytics; called only after the user agreed to the privacy terms.
 */
class UmInitConfig {
    fun UMinit(context: Context) {
        // The channel is fixed as yingyongbao; the tests look for it in the umeng log.
        UMConfigure.init(context, AppConfig.UM_AppKey, "yingyongbao", UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
