/*
 * Stand-in for DataEye's account reports: each call logs what it gets.
 */
package com.dataeye;

import android.util.Log;

public class DCAccount {
    public static void login(String accountId) {
        Log.i(DCAgent.TAG, "DCAccount.login " + accountId);
    }

    public static void logout() {
        Log.i(DCAgent.TAG, "DCAccount.logout");
    }

    public static void setLevel(int level) {
        Log.i(DCAgent.TAG, "DCAccount.setLevel " + level);
    }

    public static void setGameServer(String gameServer) {
        Log.i(DCAgent.TAG, "DCAccount.setGameServer " + gameServer);
    }
}
