/*
 * Shared compile-time string constants: payment channel identifiers, the UM_AppKey value, and the
 * app IDs and keys or secrets for WeChat and QQ login.
 */
package com.milelia.awkscreenrecorder.config

object AppConfig {
    const val coolqiman = "coolqiman"
    const val WECHAT_PAY = "wechatPay"
    const val ALI_PAY = "alipay"
    const val UM_AppKey = "YOUR_UMENG_APP_KEY"
    /*微信appId*/
    const val APP_ID_WX = "YOUR_WX_APP_ID"
    /*微信AppSecret*/
    const val APP_SECRET_WX = "YOUR_WX_APP_SECRET"
    /*QQ AppId*/
    const val QQ_LOGIN_APP_ID = "YOUR_QQ_APP_ID"
    /* QQ LOGOAppKey */
    const val QQ_LOGIN_APP_KEY = "YOUR_QQ_APP_KEY"
}
