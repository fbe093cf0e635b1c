/*
 * Stand-in for the DataEye analytics service (not rebuilt here): each call logs what it gets.
 */
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
    public static final String TAG = "DataEye";

    public static void setReportMode(int mode) {
        Log.i(TAG, "DCAgent.setReportMode " + mode);
    }

    /**
     * Only logs here, whereas the DataEye SDK uses the app and channel ids to set up its
     * reporting.
     */
    public static void initConfig(Context context, String appId, String channelId) {
        Log.i(TAG, "DCAgent.initConfig " + appId + "," + channelId);
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "DCAgent.setDebugMode " + debug);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "DCAgent.onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "DCAgent.onPause");
    }
}
