/*
 * Stand-in for DataEye's coin reports: each call logs what it gets.
 */
package com.dataeye;

import android.util.Log;

/**
 * Nothing is sent or stored; coin balances are only logged.
 */
public class DCCoin {
    public static void gain(String reason, String coinType, int gain, int total) {
        Log.i(DCAgent.TAG, "DCCoin.gain " + reason + "," + coinType + "," + gain + "," + total);
    }

    public static void lost(String reason, String coinType, int lost, int total) {
        Log.i(DCAgent.TAG, "DCCoin.lost " + reason + "," + coinType + "," + lost + "," + total);
    }

    public static void setCoinNum(int total, String coinType) {
        Log.i(DCAgent.TAG, "DCCoin.setCoinNum " + total + "," + coinType);
    }
}
