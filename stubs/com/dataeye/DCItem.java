/*
 * Stand-in for DataEye's item reports: each call logs what it gets.
 */
package com.dataeye;

import android.util.Log;

/**
 * Item trades are only logged here; no counts or prices are kept.
 */
public class DCItem {
    public static void buy(String itemId, String itemType, int count, int price, String coinType, String reason) {
        Log.i(DCAgent.TAG, "DCItem.buy " + itemId + "," + itemType + "," + count + "," + price + "," + coinType + ","
                + reason);
    }

    public static void consume(String itemId, String itemType, int count, String reason) {
        Log.i(DCAgent.TAG, "DCItem.consume " + itemId + "," + itemType + "," + count + "," + reason);
    }

    public static void get(String itemId, String itemType, int count, String reason) {
        Log.i(DCAgent.TAG, "DCItem.get " + itemId + "," + itemType + "," + count + "," + reason);
    }
}
