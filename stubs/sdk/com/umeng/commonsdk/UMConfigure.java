/*
 * Stand-in for the analytics SDK (com.umeng), which is not served: only the members the app calls.
 * Nothing is sent anywhere; each call is written to the log under the tag "umeng".
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("umeng", "init appKey=" + appKey + " channel=" + channel);
    }
}
