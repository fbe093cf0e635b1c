/*
 * Stand-in for the Cocos2d-x network helper (not rebuilt here).
 */
package org.cocos2dx.utils;

import android.content.Context;
import android.util.Log;

public class PSNetwork {
    public static void init(Context context) {
        Log.i("Cocos2dx", "PSNetwork.init");
    }
}
