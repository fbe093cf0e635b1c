/*
 * Stand-in for the Xiaomi game SDK's app settings.
 */
package com.xiaomi.gamecenter.sdk.entry;

/**
 * Each value is stored as given, without checks.
 */
public class MiAppInfo {
    private String appId;
    private String appKey;
    private MiAppType appType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppType(MiAppType appType) {
        this.appType = appType;
    }
}
