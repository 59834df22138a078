/*
 * Shows a web page inside the app. init takes the title and address from the intent extras, or
 * falls back to a fixed title and site, and setData then loads that address into the layout's
 * WebView. A loading mask covers the page until a page finishes loading, and every followed link
 * stays in the same WebView. The bar's back icon only finishes the activity.
 */
package com.milelia.awkscreenrecorder.Activities

import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.milelia.awkscreenrecorder.R
import com.milelia.awkscreenrecorder.base.BaseActivity
import com.milelia.awkscreenrecorder.base.BasePresenter

/**
 * 展示网页的页面
 */
class WebViewActivity : BaseActivity<BasePresenter<*>>() {


    /**
     * These are lateinit. init assigns path and rlMask in both branches but assigns title only
     * when extras exist. loadUrl reads path and rlMask, so setData must not run before init, or
     * the access throws.
     */
    private lateinit var title: String
    private lateinit var path: String
    private lateinit var rlMask: RelativeLayout

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }



     override fun getView(): Int {
        return R.layout.activity_web_view
    }

    override fun init() {
        if (intent.extras != null) {
            val extras = intent.extras
            // Both extras must be present as strings. A missing key yields null, and the cast to
            // String then throws.
            title = extras!!.get("key_title") as String
            path = extras.get("key_link") as String
            findViewById<TextView>(R.id.tv_navigation_bar_center).text = title
        } else {
            findViewById<TextView>(R.id.tv_navigation_bar_center).text = "官网"
            path = "http://www.vendor-home.example"
        }
        rlMask = findViewById(R.id.rl_mask_how_to)

        findViewById<ImageView>(R.id.iv_navigation_bar_left)
            .setOnClickListener { v: View? -> finish() }
    }

    override fun setData() {
        loadUrl()
    }

    private fun loadUrl() {
        val webView = findViewById<WebView>(R.id.wv_how_to)
        // findViewById returns null if the layout lacks the view; then nothing loads and the mask
        // stays visible.
        if (webView != null) {
            webView.settings.apply {
                // SINGLE_COLUMN, the wide viewport and overview mode fit the page to the screen
                // width. Pinch zoom and the built-in controls stay available.
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                javaScriptEnabled = true
                builtInZoomControls = true
                setSupportZoom(true)
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            webView.settings.javaScriptEnabled = true
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = object : WebViewClient(){
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Loading the URL here and returning true keeps every link inside this WebView
                    // instead of handing it to another app.
                    view.loadUrl(url)
                    return true
                }

                // Runs after each page load, including followed links; hiding a mask that is
                // already hidden has no further effect.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    //webview隐藏loading页面
                    rlMask.visibility = View.GONE
                }
            }
            Log.w("webview_debug", "path =$path")
            webView.loadUrl(path)

        }
    }

    override fun setPresenter() {

    }
}
