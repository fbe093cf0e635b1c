/*
 * A static front over one channel adapter. init loads channel.properties from the app's assets,
 * copies the game id and the channel settings out of it, builds the Xiaomi adapter and starts it.
 * Almost every later call then hands off to that adapter unchanged. The config, the adapter and
 * the activation flag are static and shared for the life of the process. init must succeed first:
 * until then sChannel is null, so any forwarding call throws NullPointerException and the config
 * getters return null. Activation never reaches the adapter; it is checked here against the
 * config.
 */
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;

import com.selvalin.sdk.common.util.Log;
import com.selvalin.sdk.common.util.SdkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.xiaomi.XiaomiTDChannelAPI;

/**
 * The game's one door to its sales channel: reads the channel config and hands every call on to
 * the channel adapter the app is built for.
 */
public class ChannelInterface {
    private static final String CONFIG_FILE = "channel.properties";
    /**
     * Properties.load adds to what is already there, so a second init would lay the file's keys
     * over the earlier ones rather than start empty.
     */
    private static final Properties sConfig = new Properties();
    private static SingleSDKChannelAPI.SingleSDK sChannel;
    /**
     * Only a correct activation code sets this, and nothing here clears it, so it stays true for
     * the rest of the process.
     */
    private static boolean sActivated;

    public static void init(Activity activity, boolean isDebug, IDispatcherCb cb) {
        // try-with-resources closes the asset stream whether loading succeeds or throws.
        try (InputStream in = activity.getAssets().open(CONFIG_FILE)) {
            sConfig.load(in);
        } catch (IOException e) {
            Log.e("cannot read " + CONFIG_FILE + ": " + e);
            // A missing or unreadable config ends init here with -1 and no data. No adapter is
            // built, so the forwarding calls still have nothing to reach.
            cb.onFinished(-1, null);
            return;
        }
        // getProperty returns null for a missing key, so the game id may be null.
        SdkInfo.getInstance().setGameId(sConfig.getProperty("gameId"));
        SingleSDKChannelAPI.Config config = new SingleSDKChannelAPI.Config();
        config.appID = sConfig.getProperty("appID");
        config.appKey = sConfig.getProperty("appKey");
        // parseBoolean is true only for "true" in any letter case. A missing key gives null, which
        // parses as false, so for example "yes" or an absent key both mean a new-version game.
        config.oldVersionGame = Boolean.parseBoolean(sConfig.getProperty("oldVersionGame"));
        // The adapter is always Xiaomi. Its config and game channel id are filled in before its
        // init runs, so init can already read them.
        sChannel = new XiaomiTDChannelAPI();
        sChannel.config = config;
        sChannel.mGameChannelId = getGameChannelId();
        sChannel.init(activity, isDebug, cb);
    }

    public static String getChannelID() {
        return sConfig.getProperty("channelId");
    }

    public static String getGameChannelId() {
        return sConfig.getProperty("gameChannelId");
    }

    /**
     * Takes the game's verified login, {"code":0,"loginInfo":{"uid":...,"token":...}}; with code 0
     * the channel counts as logged in from then on.
     */
    public static void onLoginRsp(String json) throws JSONException {
        JSONObject rsp = new JSONObject(json);
        // optInt gives -1 when code is missing or not numeric, so only an explicit 0 stores the
        // login. Any other code leaves an earlier login in place. getJSONObject throws
        // JSONException when loginInfo is absent or not an object.
        if (rsp.optInt("code", -1) == 0) {
            sChannel.loginInfo = rsp.getJSONObject("loginInfo");
        }
    }

    public static boolean isLogined() {
        // True once onLoginRsp has stored a login; nothing in this class clears it, so a logout
        // does not turn it false.
        return sChannel.loginInfo != null;
    }

    public static void login(Activity activity, IDispatcherCb cb, IAccountActionListener accountActionListener) {
        sChannel.login(activity, cb, accountActionListener);
    }

    public static void login(Activity activity, String loginPlatform, IDispatcherCb cb,
                             IAccountActionListener accountActionListener) {
        // Unless the adapter overrides it, the base class drops loginPlatform and runs the plain
        // login.
        sChannel.login(activity, loginPlatform, cb, accountActionListener);
    }

    public static void buy(Activity activity, String orderId, String uidInGame, String userNameInGame,
                           String serverId, String productName, String productID, String payInfo,
                           int productCount, int realPayMoney, String notifyUrl, IDispatcherCb cb) {
        sChannel.buy(activity, orderId, uidInGame, userNameInGame, serverId, productName, productID, payInfo,
                productCount, realPayMoney, notifyUrl, cb);
    }

    public static void logout(Activity activity, IDispatcherCb cb) {
        sChannel.logout(activity, cb);
    }

    public static void exit(Activity activity, IDispatcherCb cb) {
        sChannel.exit(activity, cb);
    }

    public static boolean isSupportSwitchAccount() {
        return sChannel.isSupportSwitchAccount();
    }

    public static void switchAccount(Activity activity, IDispatcherCb cb) {
        sChannel.switchAccount(activity, cb);
    }

    public static void uploadUserData(Activity activity, Map<String, Object> userData) {
        sChannel.uploadUserData(activity, new JSONObject(userData));
    }

    /**
     * A code equal to the configured activation code activates the game; any other answers 4.
     */
    public static void checkActiveCode(Activity activity, String code, IDispatcherCb cb) {
        // An empty code is refused before any comparison. A missing activeCode key gives null,
        // which no code equals, so then every code is refused. A null code throws
        // NullPointerException.
        if (!code.isEmpty() && code.equals(sConfig.getProperty("activeCode"))) {
            sActivated = true;
            // The success answer comes from checkActivationStatus, so cb gets 0 with status 1.
            checkActivationStatus(activity, cb);
        } else {
            // For example, both "wrong" and "" end here with code 4 and an errorMsg entry.
            cb.onFinished(4, new JSONObject(Collections.singletonMap("errorMsg", "wrong activation code")));
        }
    }

    public static void checkActivationStatus(Activity activity, IDispatcherCb cb) {
        // Always answers 0; status is 1 after a successful checkActiveCode in this process, and 0
        // before it.
        cb.onFinished(0, new JSONObject(Collections.singletonMap("status", sActivated ? 1 : 0)));
    }

    /**
     * The lifecycle methods from here on only forward. The base adapter just logs each one under
     * ChannelSDK unless the adapter overrides it.
     */
    public static void onStart(Activity activity) {
        sChannel.onStart(activity);
    }

    public static void onResume(Activity activity, IDispatcherCb cb) {
        sChannel.onResume(activity, cb);
    }

    public static void onPause(Activity activity) {
        sChannel.onPause(activity);
    }

    public static void onStop(Activity activity) {
        sChannel.onStop(activity);
    }

    public static void onRestart(Activity activity) {
        sChannel.onRestart(activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        sChannel.onNewIntent(activity, intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        sChannel.onActivityResult(activity, requestCode, resultCode, data);
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus, IDispatcherCb cb) {
        sChannel.onWindowFocusChanged(activity, hasFocus, cb);
    }

    public static void onDestroy(Activity activity) {
        sChannel.onDestroy(activity);
    }
}
