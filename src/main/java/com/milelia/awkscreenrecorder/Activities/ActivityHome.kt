/*
 * Home screen built on the presenter-based base activity. When its data step runs, it asks the
 * presenter for storage permission with position 0. The presenter reports the result back through
 * setStoragePermission, which shows a toast only when access was refused.
 */
package com.milelia.awkscreenrecorder.Activities

import android.widget.Toast
import com.milelia.awkscreenrecorder.R
import com.milelia.awkscreenrecorder.base.BaseActivity
import com.milelia.awkscreenrecorder.contract.HomeContract
import com.milelia.awkscreenrecorder.presenter.HomePresenter

/**
 * Home page: asks for storage access when it opens.
 */
class ActivityHome : BaseActivity<HomePresenter>(), HomeContract.HomePageView {

    override fun getView(): Int {
        return R.layout.activity_home
    }

    override fun setPresenter() {
        // A new presenter is created only when none is set, so an already attached presenter is
        // kept.
        if (presenter == null)
            presenter = HomePresenter()
    }

    override fun init() {
    }

    override fun setData() {
        presenter?.requestStoragePermission(0, this)
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun setStoragePermission(granted: Boolean, position: Int) {
        if (!granted) {
            showToast("未获得存储权限，部分功能无法使用")
        }
    }
}
