/*
 * Sets out the contract a channel adapter fills. Config carries the settings ChannelInterface.init
 * reads from the channel config. The abstract SingleSDK holds each adapter's state: its config,
 * user, game channel id and verified login. Subclasses must supply start-up, login, both payment
 * calls, logout and exit. Every other call has a default that either logs under ChannelSDK or
 * declines.
 */
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;

import com.selvalin.sdk.common.util.Log;

import org.json.JSONObject;

public class SingleSDKChannelAPI {
    /**
     * The channel's settings from the channel config.
     */
    public static class Config {
        public String appID;
        public String appKey;
        /**
         * Comes from the config's oldVersionGame key and is false unless that key reads "true".
         */
        public boolean oldVersionGame;
    }

    /**
     * Base of a channel adapter for one SDK. ChannelInterface creates the adapter, gives it its
     * config and game channel id, and hands every call on to it.
     */
    public abstract static class SingleSDK {
        /**
         * ChannelInterface.init sets this right after construction. isOldVersionGame throws
         * NullPointerException if it is called before then.
         */
        protected Config config;
        protected UserInfo userInfo;
        /**
         * The config's gameChannelId, or null when the key is absent. It is set before the
         * adapter's init runs.
         */
        protected String mGameChannelId;
        // The game's verified login, kept by ChannelInterface.onLoginRsp.
        JSONObject loginInfo;

        public boolean isOldVersionGame() {
            return config.oldVersionGame;
        }

        public abstract void init(Activity activity, boolean isDebug, IDispatcherCb cb);

        public abstract void login(Activity activity, IDispatcherCb cb, IAccountActionListener accountActionListener);

        /**
         * The default ignores loginPlatform and falls back to the plain login, so adapters without
         * a choice of platform need no override.
         */
        public void login(Activity activity, String loginPlatform, IDispatcherCb cb,
                          IAccountActionListener accountActionListener) {
            login(activity, cb, accountActionListener);
        }

        /**
         * ChannelInterface only exposes buy. charge is reached by calling the adapter directly, as
         * ChannelInterfaceTest does.
         */
        public abstract void charge(Activity activity, String orderId, String uidInGame, String userNameInGame,
                                    String serverId, String currencyName, String payInfo, int rate, int realPayMoney,
                                    boolean allowUserChange, String notifyUrl, IDispatcherCb cb);

        public abstract void buy(Activity activity, String orderId, String uidInGame, String userNameInGame,
                                 String serverId, String productName, String productID, String payInfo,
                                 int productCount, int realPayMoney, String notifyUrl, IDispatcherCb cb);

        public abstract void logout(Activity activity, IDispatcherCb cb);

        public abstract void exit(Activity activity, IDispatcherCb cb);

        /**
         * Reports whether switchAccount does anything. It is false here because the default
         * switchAccount only declines.
         */
        public boolean isSupportSwitchAccount() {
            return false;
        }

        public void switchAccount(Activity activity, IDispatcherCb cb) {
            // Answers -1 with no data at once, on the caller's thread.
            cb.onFinished(-1, null);
        }

        /**
         * Logs the JSON text only; nothing is sent anywhere.
         */
        public void uploadUserData(Activity context, JSONObject extraData) {
            Log.d("uploadUserData " + extraData);
        }

        public void onStart(Activity context) {
            Log.d("onStart");
        }

        /**
         * This default never calls cb, so a caller must not wait on it.
         */
        public void onResume(Activity context, IDispatcherCb cb) {
            Log.d("onResume");
        }

        public void onPause(Activity context) {
            Log.d("onPause");
        }

        public void onStop(Activity context) {
            Log.d("onStop");
        }

        public void onRestart(Activity context) {
            Log.d("onRestart");
        }

        public void onNewIntent(Activity context, Intent intent) {
            Log.d("onNewIntent");
        }

        /**
         * Produces the text "onActivityResult 1,2" that FengshenTest looks for when given those
         * two codes.
         */
        public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
            Log.d("onActivityResult " + requestCode + "," + resultCode);
        }

        /**
         * As with onResume, this default never answers cb.
         */
        public void onWindowFocusChanged(Activity context, boolean hasFocus, IDispatcherCb cb) {
            Log.d("onWindowFocusChanged " + hasFocus);
        }

        public void onDestroy(Activity context) {
            Log.d("onDestroy");
        }
    }
}
