/*
 * Stand-in for the Xiaomi game SDK's kinds of app.
 */
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
    online
}
