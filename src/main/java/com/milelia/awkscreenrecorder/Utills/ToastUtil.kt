/*
 * Shows a short toast through the application instance, so callers need no activity.
 */
package com.milelia.awkscreenrecorder.Utills

import android.widget.Toast
import com.milelia.awkscreenrecorder.base.App

object ToastUtil {
    fun show(msg: String) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    }
}
