/*
 * Holds advertising settings as nullable strings: an on/off switch plus load counts or flags for
 * splash, banner, insert and rewarded formats, all printed by toString.
 */
package com.milelia.awkscreenrecorder.bean

class AdConfigInfo {
    var loadAdSwitch: String? = null
    var loadSplashNum: String? = null
    var loadBannerNum: String? = null
    var loadInsertNum: String? = null
    var loadRewarded: String? = null
    override fun toString(): String {
        return "AdConfigInfo(loadAdSwitch=$loadAdSwitch, loadSplashNum=$loadSplashNum, loadBannerNum=$loadBannerNum, loadInsertNum=$loadInsertNum, loadRewarded=$loadRewarded)"
    }
}
