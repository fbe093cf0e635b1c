/*
 * Stand-in for the TalkingData game analytics service (not rebuilt here): each call logs what it
 * gets.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TalkingDataGA {
    public static final String TAG = "TalkingData";

    /**
     * Only logs; TalkingData's SDK uses these calls to track the play session.
     */
    public static void onResume(Context context) {
        Log.i(TAG, "TalkingDataGA.onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "TalkingDataGA.onPause");
    }
}
