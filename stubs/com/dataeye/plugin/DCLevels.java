/*
 * Stand-in for DataEye's level reports: each call logs what it gets.
 */
package com.dataeye.plugin;

import android.util.Log;

import com.dataeye.DCAgent;

public class DCLevels {
    public static void begin(String levelId) {
        Log.i(DCAgent.TAG, "DCLevels.begin " + levelId);
    }

    public static void complete(String levelId) {
        Log.i(DCAgent.TAG, "DCLevels.complete " + levelId);
    }

    public static void fail(String levelId, String reason) {
        Log.i(DCAgent.TAG, "DCLevels.fail " + levelId + "," + reason);
    }
}
