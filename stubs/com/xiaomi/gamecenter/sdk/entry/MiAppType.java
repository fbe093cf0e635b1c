package com.xiaomi.gamecenter.sdk.entry;

/**
 * Stand-in for the Xiaomi game SDK's kinds of app.
 */
public enum MiAppType {
    online
}
