package com.milelia.awkscreenrecorder.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application; instance is set as soon as it is created.
 */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that ToastUtil and MMKVCache.get can use it.
        instance = this;
        // utilcodex's ToastUtils and LogUtils need the application
        Utils.init(this);
    }
}
