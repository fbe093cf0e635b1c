/*
 * Stand-in for DataEye's payment reports: each call logs what it gets.
 */
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {
    public static void paymentSuccess(String orderId, String iapId, double amount, String currencyType,
                                      String paymentType) {
        Log.i(DCAgent.TAG, "DCVirtualCurrency.paymentSuccess " + orderId + "," + iapId + "," + amount + ","
                + currencyType + "," + paymentType);
    }
}
