/*
 * Welcome screen contract: the presenter fetches the ad configuration, and the view is told
 * whether the needed permission was granted.
 */
package com.milelia.awkscreenrecorder.contract

import com.milelia.awkscreenrecorder.base.BasePresenter
import com.milelia.awkscreenrecorder.base.BaseView

interface WelcomeContract {
    interface WelcomePresenter : BasePresenter<WelcomeView> {
        fun getAdConfig()
    }

    interface WelcomeView : BaseView {
        fun setupPermission(permissionGranted: Boolean)
    }
}
