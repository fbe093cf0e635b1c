/*
 * Stand-in for TalkingData's player account: logs what is set on it.
 */
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * setAccount always builds a fresh object holding only the id; settings are logged, not stored.
 */
public class TDGAAccount {
    public enum AccountType {
        REGISTERED
    }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "TDGAAccount.setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType type) {
        Log.i(TalkingDataGA.TAG, accountId + ".setAccountType " + type);
    }

    public void setAccountName(String name) {
        Log.i(TalkingDataGA.TAG, accountId + ".setAccountName " + name);
    }

    public void setLevel(int level) {
        Log.i(TalkingDataGA.TAG, accountId + ".setLevel " + level);
    }

    public void setGameServer(String server) {
        Log.i(TalkingDataGA.TAG, accountId + ".setGameServer " + server);
    }
}
