/*
 * Stand-in for the analytics SDK (com.umeng), which is not served: only the members the app calls.
 * Nothing is sent anywhere; each call is written to the log under the tag "umeng".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onResume(Context context) {
        Log.i("umeng", "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("umeng", "onPause " + context.getClass().getSimpleName());
    }
}
