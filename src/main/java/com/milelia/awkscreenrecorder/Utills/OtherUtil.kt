/*
 * Opens the privacy policy or the user agreement in WebViewActivity, and sends the user to this
 * package's page in an app store. Both document helpers build the key_title and key_link extras
 * that WebViewActivity.init reads. They start the activity only when NetWorkUtils reports Wi-Fi or
 * another connection; otherwise they show a long toast and do nothing else. toMarket catches any
 * failure to start the store intent and shows a toast instead.
 */
package com.milelia.awkscreenrecorder.Utills

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.milelia.awkscreenrecorder.Activities.WebViewActivity
import com.milelia.awkscreenrecorder.base.App

/**
 * 杂乱工具类
 */
object OtherUtil {
     fun startPrivacyDetail(activity: Activity) {
        val bundle = Bundle()
        // These keys must match the ones WebViewActivity.init reads, and both values must be
        // strings because init casts them to String.
        bundle.putString("key_title", "隐私政策")
         if ("yingyongbao" == "vivo") {
             bundle.putString("key_link", "https://files.vendor-docs.example/screenrecorder_privacy.html")
         } else {
             bundle.putString("key_link", "https://files.vendor-docs.example/screenrecorder_privacy.html")
         }
        if (NetWorkUtils.isWifiConnected(App.instance)
            || NetWorkUtils.isNetConnected(App.instance)
        ) {
            val intent = Intent()
            intent.setClass(activity, WebViewActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        } else {
            ToastUtils.showLong("网络连接不可用，请检查连网是否正常")
        }
    }

    //跳转到应用市场
    fun toMarket(context: Context) {
        try {
            // The market: scheme lets an installed store app handle the request. If none can,
            // startActivity throws and the catch shows a toast.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            // NEW_TASK is needed because context may not be an Activity, and starting an activity
            // from a non-Activity context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtil.show("请先安装相关应用市场")
        }
    }




    /**
     * Works the same way as startPrivacyDetail but passes the user-agreement title and document,
     * with the same network check and toast fallback.
     */
    fun startRegisterProtocol(activity: Activity) {
        val bundle = Bundle()
        bundle.putString("key_title", "用户协议")
        if ("yingyongbao" == "vivo") {
            bundle.putString("key_link", "https://files.vendor-docs.example/screenrecorder_user.html")
        } else {
            bundle.putString("key_link", "https://files.vendor-docs.example/screenrecorder_user.html")
        }
        if (NetWorkUtils.isWifiConnected(App.instance)
            || NetWorkUtils.isNetConnected(App.instance)
        ) {
            val intent = Intent()
            intent.setClass(activity, WebViewActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        } else {
            ToastUtils.showLong("网络连接不可用，请检查连网是否正常")
        }
    }





}
