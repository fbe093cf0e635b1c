/*
 * Sends each message to android.util.Log at debug, info or error level under ChannelSDK, the tag
 * the tests read back.
 */
package com.selvalin.sdk.common.util;

/**
 * The channel SDK's log, under one tag.
 */
public class Log {
    public static final String TAG = "ChannelSDK";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
