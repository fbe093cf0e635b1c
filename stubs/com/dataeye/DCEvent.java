/*
 * Stand-in for DataEye's custom events: each call logs what it gets.
 */
package com.dataeye;

import android.util.Log;

import java.util.Map;

public class DCEvent {
    public static void onEvent(String eventId, Map<String, String> map) {
        Log.i(DCAgent.TAG, "DCEvent.onEvent " + eventId + "," + map);
    }

    public static void onEventBegin(String eventId, Map<String, String> map) {
        Log.i(DCAgent.TAG, "DCEvent.onEventBegin " + eventId + "," + map);
    }

    public static void onEventEnd(String eventId) {
        Log.i(DCAgent.TAG, "DCEvent.onEventEnd " + eventId);
    }
}
