/*
 * Stores app flags, the login token and the server's ad and app settings in one private
 * SharedPreferences file. Companion get builds a new wrapper on each call, and every wrapper reads
 * and writes the same named file. Writes use apply, so readers see a new value at once while the
 * disk write finishes later. The config setters return the wrapper so they can be chained. The
 * companion's read-only properties return defaults for keys that were never written.
 */
package com.milelia.awkscreenrecorder.base

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's persistent key-value cache, kept on Android's SharedPreferences.
 */
class MMKVCache private constructor(private val store: SharedPreferences) {

    /**
     * The default is false, so a fresh install counts as not having agreed.
     */
    var isAgreePrivacy: Boolean
        get() = store.getBoolean(KEY_AGREE_PRIVACY, false)
        set(value) = store.edit().putBoolean(KEY_AGREE_PRIVACY, value).apply()

    fun setLogin(login: Boolean) = store.edit().putBoolean(KEY_LOGIN, login).apply()

    fun setToken(token: String) = store.edit().putString(KEY_TOKEN, token).apply()

    fun setRequestOne1(requested: Boolean) = store.edit().putBoolean(KEY_REQUEST_ONE1, requested).apply()

    /**
     * This backs every string setter below. Returning this allows chains such as
     * setLoadAdSwitch("true").setLoadSplashNum("true").
     */
    private fun put(key: String, value: String?): MMKVCache {
        store.edit().putString(key, value).apply()
        return this
    }

    fun setLoadAdSwitch(value: String?) = put(KEY_LOAD_AD_SWITCH, value)
    fun setLoadSplashNum(value: String?) = put(KEY_LOAD_SPLASH_NUM, value)
    fun setLoadInsertNum(value: String?) = put("loadInsertNum", value)
    fun setLoadBannerNum(value: String?) = put("loadBannerNum", value)
    fun setIsUpdate(value: String?) = put("isUpdate", value)
    fun setMandatoryUpdate(value: String?) = put("mandatoryUpdate", value)
    fun setAppDownloadUrl(value: String?) = put("appDownloadUrl", value)
    fun setInterfaceReplace(value: String?) = put("interfaceReplace", value)
    fun setBlockRetrieval(value: String?) = put("blockRetrieval", value)
    fun setIsChieldWechatPay(value: String?) = put("isChieldWechatPay", value)
    fun setIsChieldAlipay(value: String?) = put("isChieldAlipay", value)

    companion object {
        // It is public, so other code can open the same file by name, as the tests' prefs() does.
        const val NAME = "mmkv_cache"
        private const val KEY_AGREE_PRIVACY = "isAgreePrivacy"
        private const val KEY_LOGIN = "isLogin"
        private const val KEY_TOKEN = "token"
        private const val KEY_REQUEST_ONE1 = "requestOne1"
        private const val KEY_LOAD_AD_SWITCH = "loadAdSwitch"
        private const val KEY_LOAD_SPLASH_NUM = "loadSplashNum"

        // Needs App.instance to be set, meaning the application has been created; otherwise this
        // throws.
        fun get() = MMKVCache(App.instance.getSharedPreferences(NAME, Context.MODE_PRIVATE))

        // Unset booleans read false, unset strings read an empty string and unset ints read 0, so
        // callers never receive null from these reads.
        val isLogin get() = get().store.getBoolean(KEY_LOGIN, false)
        // The key "isVip" is read here by its literal name, so anything that writes it must use
        // the same spelling.
        val isVip get() = get().store.getBoolean("isVip", false)
        val isAgreePrivacy get() = get().isAgreePrivacy
        val loadAdSwitch get() = get().store.getString(KEY_LOAD_AD_SWITCH, "")
        val loadSplashNum get() = get().store.getString(KEY_LOAD_SPLASH_NUM, "")
        val insertBaiduInter get() = get().store.getInt("insertBaiduInter", 0)
        val insertDeleteButton get() = get().store.getInt("insertDeleteButton", 0)
        val insertMain get() = get().store.getInt("insertMain", 0)
    }
}
