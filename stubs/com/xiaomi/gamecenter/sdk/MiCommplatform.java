/*
 * Stand-in for the Xiaomi game SDK's sign-in and billing (not rebuilt here). It logs what it gets.
 * Login answers with loginCode and account, -12 (cancelled) while nobody has signed in; payment
 * answers payCode, -18003 (unpaid). Only a test's own call sets them; Init starts signed out.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

public class MiCommplatform {
    public static final String TAG = "Xiaomi";
    public static int loginCode;
    public static MiAccountInfo account;
    public static int payCode;
    private static final MiCommplatform sInstance = new MiCommplatform();

    public static void Init(Context context, MiAppInfo appInfo) {
        Log.i(TAG, "Init " + appInfo.getAppId() + "," + appInfo.getAppKey());
        loginCode = -12;
        account = null;
        payCode = -18003;
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    /**
     * Calls the listener at once with the preset code and account; Xiaomi's real miLogin shows its
     * sign-in screen and answers after the user acts.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.i(TAG, "miLogin");
        listener.finishLoginProcess(loginCode, account);
    }

    /**
     * Answers at once with payCode and shows no payment screen, unlike the real SDK.
     */
    public void miUniPayOnline(Activity activity, MiBuyInfoOnline buyInfo, Bundle bundle, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPayOnline " + buyInfo.getCpOrderId() + "," + buyInfo.getMiBi());
        listener.finishPayProcess(payCode);
    }
}
