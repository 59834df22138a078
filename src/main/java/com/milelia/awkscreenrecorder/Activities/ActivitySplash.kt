/*
 * Runs the launch screen: init asks the presenter for ad configuration, setData waits two seconds,
 * and then the user either passes a privacy dialog or goes straight to the ad step. Agreement is
 * kept in MMKVCache, so the dialog appears only while it is not set, and declining closes the
 * activity. The ad step starts the ad SDK and analytics setup. It shows a splash ad only when both
 * cached switches are the string "true"; otherwise it opens ActivityHome at once.
 */
package com.milelia.awkscreenrecorder.Activities

import advertising.AdManager
import advertising.PangolinAds
import advertising.TTAdManagerHolders
import advertising.callback.SplashAdCallback
import android.content.Intent
import android.os.Handler
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.milelia.awkscreenrecorder.R
import com.milelia.awkscreenrecorder.base.App
import com.milelia.awkscreenrecorder.base.BaseActivity
import com.milelia.awkscreenrecorder.base.MMKVCache
import com.milelia.awkscreenrecorder.config.UmInitConfig
import com.milelia.awkscreenrecorder.contract.WelcomeContract
import com.milelia.awkscreenrecorder.dialog.PrivacyDialog
import com.milelia.awkscreenrecorder.presenter.WelcomePresenter

class ActivitySplash : BaseActivity<WelcomePresenter>(), WelcomeContract.WelcomeView {
    /**
     * Holds the Handler for the delayed step. setData creates it and onDestroy uses it to drop
     * that step if it has not run yet.
     */
    var handler: Handler? = null

    /**
     * Created on first show and reused after that. Touching outside and pressing Back cannot close
     * it, so the user must press one of its two buttons.
     */
    private var mPrivacyDialog: PrivacyDialog? = null




    override fun getView(): Int {
        return R.layout.activity_splash
    }

    override fun setPresenter() {
        // Creates the presenter only when none is set, so repeated calls keep the same instance.
        if (presenter == null)
            presenter = WelcomePresenter()
    }

    override fun init() {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the splash
        // layout can draw under the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        //获取广告配置参数
        presenter?.getAdConfig()
    }

    override fun setData() {
        //延迟2s后根据隐私协议状态显示弹框或广告
        handler = Handler()
        // Runs on the main looper 2000 ms after setData, unless onDestroy has removed it.
        handler!!.postDelayed( {
            if (!MMKVCache.isAgreePrivacy) {
                showPrivacyDialog()
            }else{
                showAd()
            }
        }, 2000)
    }

    override fun showToast(msg: String) {
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Ignores its argument; the splash does not act on permission results.
     */
    override fun setupPermission(permissionGranted: Boolean) {

    }

    /**
     * 显示隐私文本提示框
     */
    private fun showPrivacyDialog() {
        if (mPrivacyDialog == null) {
            mPrivacyDialog = PrivacyDialog(this)
            mPrivacyDialog?.setCanceledOnTouchOutside(false)
            mPrivacyDialog?.setCancelable(false)
        }
        // Agreeing stores true and moves on to the ad step. Cancelling stores false and finishes,
        // so the next launch asks again.
        mPrivacyDialog?.setOnDialogClickListener(object : PrivacyDialog.PrivacyDialogOnClick {
            override fun agree() {
                mPrivacyDialog?.dismiss()
                MMKVCache.get().isAgreePrivacy = true
                showAd()
            }
            override fun cancel() {
                mPrivacyDialog?.dismiss()
                MMKVCache.get().isAgreePrivacy = false
                finish()
            }
        })
        mPrivacyDialog?.showDialog()
    }
    /**
     * 初始化广告
     */
    private fun showAd() {

        //初始化广告SDK
        TTAdManagerHolders.init(App.instance.applicationContext)
        UmInitConfig().UMinit(applicationContext)

        //启动展示广告
        if (MMKVCache.loadAdSwitch == "true" && MMKVCache.loadSplashNum == "true") {
            // The skip text, its container and the ad frame come from the splash layout and are
            // handed to AdManager for the ad to use.
            AdManager.getInstance().showSplashAd( this,
                findViewById<TextView>(R.id.tv_skip),
                findViewById<RelativeLayout>(R.id.re_skip),
                findViewById<FrameLayout>(R.id.ad_container),
                //要传入当前显示的是哪个广告位 1=开屏广告位
                1, object : SplashAdCallback {
                    // Dismiss, error, skip and timeout all lead to startMainActivity. The countdown
                    // ends on skip and in onDestroy, so ActivityHome is started once.
                    override fun onADDismissed() {
                        LogUtils.w( "showSplashAd onADDismissed!")
                        startMainActivity()
                    }

                    override fun onAdError() {
                        LogUtils.w("showSplashAd onAdError!")
                        startMainActivity()
                    }

                    // onAdShow and onAdClick do nothing, so showing or clicking the ad leaves the
                    // splash open.
                    override fun onAdShow() {
                    }

                    override fun onAdSkip() {
                        LogUtils.w("showSplashAd onAdSkip!")
                        startMainActivity()
                    }

                    override fun onAdClick() {

                    }

                    override fun onAdTimeout() {
                        LogUtils.w("showSplashAd onAdTimeout!")
                       startMainActivity()
                    }
                })
        } else {
            // With either switch off, ActivityHome opens right after SDK initialisation and no ad
            // is shown.
            startMainActivity()
        }
    }

    private fun startMainActivity() {
        val intent = Intent(this, ActivityHome::class.java)
        startActivity(intent)
        // Finishing after startActivity removes the splash from the back stack, so Back from
        // ActivityHome does not reopen it.
        finish()

    }

    override fun onDestroy() {
        // A closed splash neither runs its pending step nor counts its ad down.
        handler?.removeCallbacksAndMessages(null)
        // removeCallbacksAndMessages(null) clears every pending message on the PangolinAds
        // handler, not only the ones posted for this screen.
        PangolinAds.getInstance().mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }



}
