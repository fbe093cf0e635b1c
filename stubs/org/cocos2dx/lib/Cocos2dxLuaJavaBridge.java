/*
 * Stand-in for the Cocos2d-x Lua bridge; it stands for the Lua side and logs what reaches it.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Lua";

    /**
     * Always returns 0 and runs no Lua, unlike the engine's native call.
     */
    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i(TAG, "call " + luaFunctionId + " " + value);
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        Log.i(TAG, "release " + luaFunctionId);
        return 0;
    }
}
