/*
 * Stand-in for TalkingData's charge reports: each call logs what it gets.
 */
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Charges are only logged; no order is tracked between calls.
 */
public class TDGAVirtualCurrency {
    public static void onChargeRequest(String orderId, String iapId, double amount, String currencyType,
                                       int virtualAmount, String paymentType) {
        Log.i(TalkingDataGA.TAG, "TDGAVirtualCurrency.onChargeRequest " + orderId + "," + iapId + "," + amount + ","
                + currencyType + "," + virtualAmount + "," + paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        Log.i(TalkingDataGA.TAG, "TDGAVirtualCurrency.onChargeSuccess " + orderId);
    }
}
