/*
 * Pairs the home page presenter and view: the presenter requests storage permission for a
 * position, and the view receives the result with that same position.
 */
package com.milelia.awkscreenrecorder.contract

import androidx.fragment.app.FragmentActivity

import com.milelia.awkscreenrecorder.base.BasePresenter
import com.milelia.awkscreenrecorder.base.BaseView

interface HomeContract {
    interface HomePagePresenter : BasePresenter<HomePageView> {
        fun requestStoragePermission(position: Int, activity: FragmentActivity)
    }

    interface HomePageView : BaseView {
        fun setStoragePermission(granted: Boolean, position: Int)
    }
}
