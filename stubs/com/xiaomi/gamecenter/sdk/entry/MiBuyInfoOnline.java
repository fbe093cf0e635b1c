/*
 * Stand-in for the Xiaomi game SDK's online purchase.
 */
package com.xiaomi.gamecenter.sdk.entry;

/**
 * Values are stored exactly as given, without any checks.
 */
public class MiBuyInfoOnline {
    private String cpOrderId;
    private String cpUserInfo;
    private int miBi;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public int getMiBi() {
        return miBi;
    }

    public void setMiBi(int miBi) {
        this.miBi = miBi;
    }
}
