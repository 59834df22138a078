/*
 * Checks the lifecycle work of the base activity and fragment: binding the presenter's view,
 * registering with ActivityCollector, logging resume and pause under the umeng tag, the tip
 * dialogs and the double-tap guard. Destroying the screen must release all of these. The fragment
 * test also shows that the presenter gets its view only after init() has run, and that removing
 * the fragment dismisses its dialog and drops the presenter.
 */
package com.milelia.awkscreenrecorder.base

import androidx.fragment.app.FragmentActivity
import com.milelia.awkscreenrecorder.Activities.ActivitySplash
import com.milelia.awkscreenrecorder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    /**
     * Screen is a minimal BaseFragment that records during init whether the presenter already has
     * a view, which is how the binding order is observed.
     */
    class Screen : BaseFragment<BasePresenterImpl<BaseView>>() {
        var boundAtInit: Boolean? = null
        override fun getViewId() = R.layout.activity_home
        override fun setPresenter() {
            presenter = BasePresenterImpl()
        }
        override fun init() {
            boundAtInit = presenter.mView != null
        }
        override fun showToast(msg: String) {}
    }

    @Test
    fun activityBindsPresenterAndKeepsDialogsAndHooks() {
        val controller = Robolectric.buildActivity(ActivitySplash::class.java).setup()
        val splash = controller.get()
        val presenter = splash.presenter
        assertSame(splash, presenter.mView)
        assertTrue(ActivityCollector.get().activities.contains(splash))
        assertTrue(ShadowLog.getLogsForTag("umeng").any { it.msg == "onResume ActivitySplash" })

        splash.showNotCancelQMUITipDialog()
        assertTrue(splash.mQMUITipDialog.isShowing)
        splash.dismissNotCancelQMUITipDialog()
        assertFalse(splash.mQMUITipDialog.isShowing)
        // Before initQMUITipDialogVip is called, showWheelProgressDialog shows nothing and the
        // field stays null.
        splash.showWheelProgressDialog(0, "")
        assertNull(splash.mQMUITipDialogVip)
        splash.initQMUITipDialogVip()
        splash.showWheelProgressDialog(0, "")
        assertTrue(splash.mQMUITipDialogVip.isShowing)
        splash.dismissWheelProgressDialog()
        assertFalse(splash.mQMUITipDialogVip.isShowing)

        // The guard allows the first call, refuses a call made right after it, and allows one
        // again after the 300 ms sleep, so its window is shorter than that sleep.
        assertTrue(splash.isAgainClick())
        assertFalse(splash.isAgainClick())
        Thread.sleep(300)
        assertTrue(splash.isAgainClick())

        // Destroying the activity must undo every binding: the presenter loses its view, the
        // activity loses its presenter, and the collector loses its entry.
        controller.pause().stop().destroy()
        assertTrue(ShadowLog.getLogsForTag("umeng").any { it.msg == "onPause ActivitySplash" })
        assertNull(presenter.mView)
        assertNull(splash.presenter)
        assertFalse(ActivityCollector.get().activities.contains(splash))
    }

    @Test
    fun fragmentBindsPresenterAfterInit() {
        val host = Robolectric.setupActivity(FragmentActivity::class.java)
        val screen = Screen()
        // commitNow runs the transaction at once, so the fragment's view and init have run before
        // the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertEquals(false, screen.boundAtInit)
        assertSame(screen, screen.presenter.mView)
        screen.showNotCancelQMUITipDialog()
        val dialog = screen.mQMUITipDialog
        assertTrue(dialog.isShowing)

        host.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        assertFalse(dialog.isShowing)
        assertNull(screen.presenter)
        // After removal, the dialog call creates no new dialog.
        screen.showNotCancelQMUITipDialog()
        assertNull(screen.mQMUITipDialog)
    }
}
