package com.milelia.awkscreenrecorder

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.milelia.awkscreenrecorder.Activities.ActivitySplash
import com.milelia.awkscreenrecorder.base.App
import com.milelia.awkscreenrecorder.base.MMKVCache
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Helpers shared by the tests. */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Lets real time pass for requests while the main looper runs, until [done] or 5 s. */
fun waitFor(done: () -> Boolean): Boolean {
    // 100 rounds of 50 ms give the 5 s limit. The looper runs after each sleep so that main-thread
    // results arrive.
    repeat(100) {
        if (done()) return true
        Thread.sleep(50)
        idle()
    }
    // One last check at the limit; false means it never happened.
    return done()
}

fun prefs() = App.instance.getSharedPreferences(MMKVCache.NAME, 0)

/** Starts the app the way the phone's launcher does. */
fun launch(): ActivitySplash = launchController().get()

fun launchController(): ActivityController<ActivitySplash> {
    val app = App.instance
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    // single(): exactly one launcher activity is expected, so the tests start whatever the
    // manifest names.
    val name = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
    return Robolectric.buildActivity(Class.forName(name) as Class<ActivitySplash>, intent.setClassName(app, name)).setup()
}

/** The user leaves the screen with back. */
fun leave(controller: ActivityController<out android.app.Activity>) {
    // Back first, then the lifecycle down to destroy, as when the user leaves.
    controller.get().onBackPressed()
    controller.pause().stop().destroy()
}

/** utilcodex's ToastUtils draws its own toast view. */
fun latestToast(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/**
 * Consumes the next started intent, so a second call sees the one after it, or null.
 */
fun nextStarted(activity: android.app.Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className
