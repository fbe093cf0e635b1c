/*
 * Stand-in for the Xiaomi game SDK's payment answer.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
