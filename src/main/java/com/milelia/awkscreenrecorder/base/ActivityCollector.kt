package com.milelia.awkscreenrecorder.base

import android.app.Activity

/**
 * The activities that are alive: BaseActivity adds itself when created and removes itself when destroyed.
 */
class ActivityCollector private constructor() {
    /**
     * Adding an activity twice needs two removals; removing an absent one does nothing.
     */
    val activities = ArrayList<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        private val instance = ActivityCollector()

        fun get() = instance
    }
}
