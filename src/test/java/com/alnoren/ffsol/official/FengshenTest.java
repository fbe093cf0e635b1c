/*
 * Robolectric tests that launch the Fengshen activity and check its bridges through log lines. The
 * stub SDKs and the calls back to Lua are observed only by what they write under their tags. Setup
 * is expected to start the channel, as the first test checks. The Xiaomi stub's Init resets its
 * answers to signed out and unpaid, so tests that need a login call signInToXiaomi afterwards.
 * Many assertions index into a tag's list, so they depend on how many lines earlier steps wrote.
 */
package com.alnoren.ffsol.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import prj.chameleon.channelapi.ChannelInterface;

@RunWith(RobolectricTestRunner.class)
public class FengshenTest {
    private ActivityController<Fengshen> app;

    @Before
    public void start() {
        // setup() runs create, start, postCreate, resume and visible, so the activity is already
        // resumed, and has logged that, when each test body starts.
        app = Robolectric.buildActivity(Fengshen.class).setup();
    }

    /** What reached the SDK or Lua side logged under tag. */
    public static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        // Entries come back in logging order, so an index into the list follows call order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Makes the stub's next miLogin answer 0 with an account the later checks read as uid 42 and
     * session s1. It must run after setup, because Init resets both values.
     */
    public static void signInToXiaomi() {
        MiCommplatform.loginCode = 0;
        MiCommplatform.account = new MiAccountInfo(42, "s1");
    }

    @Test
    public void startInitialisesXiaomiWithTheConfiguredApp() {
        // Setup alone must produce all three lines: Xiaomi's Init with the configured id and key,
        // the app's "init ok", and DataEye's initConfig. The 12 there matches channel_id=12 in
        // later login answers.
        assertTrue(log("Xiaomi").contains("Init YOUR_XIAOMI_APP_ID,YOUR_XIAOMI_APP_KEY"));
        assertTrue(log("JUNHAI_YOUYUN_TEST").contains("init ok"));
        assertTrue(log("DataEye").contains("DCAgent.initConfig YOUR_DATAEYE_APP_ID,12"));
    }

    @Test
    public void lifecycleReachesTheChannelAndAnalytics() {
        // Runs a second pause, stop, restart and resume cycle so each forward fires. containsAll
        // ignores order and duplicates, so onStart and onResume from setup also satisfy the check.
        app.pause().stop().restart().resume().newIntent(new Intent()).windowFocusChanged(true);
        // Called directly on the activity. The check needs the base adapter's "onActivityResult
        // 1,2" text.
        app.get().onActivityResult(1, 2, null);
        app.pause().stop().destroy();
        assertTrue(log("ChannelSDK").containsAll(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent", "onActivityResult 1,2", "onWindowFocusChanged true", "onDestroy")));
        assertTrue(log("TalkingData").containsAll(Arrays.asList("TalkingDataGA.onPause", "TalkingDataGA.onResume")));
        assertTrue(log("DataEye").containsAll(Arrays.asList("DCAgent.onPause", "DCAgent.onResume")));
    }

    @Test
    public void getSdkNameAnswersJunhai() {
        // Lua must get back the same number, 7, together with the name junhai, as the only Lua
        // line.
        Fengshen.getSdkName(7);
        assertEquals(Arrays.asList("call 7 junhai"), log("Lua"));
    }

    @Test
    public void sdkLoginAnswersLuaOnlyWhenSignedIn() {
        Fengshen.sdkLogin(6);
        // Before sign-in the stub answers -12, and no Lua call follows.
        assertEquals(Arrays.asList(), log("Lua"));
        signInToXiaomi();
        Fengshen.sdkLogin(5);
        // After sign-in one Lua answer carries uid 42 and session s1, both as plain fields and
        // inside a query string with channel_id 12, game_id 100 and game_channel_id 10012.
        assertEquals(Arrays.asList(
                "call 5 42,,s1,100,channel_id=12&game_id=100&game_channel_id=10012&uid=42&session_id=s1,1"), log("Lua"));
    }

    @Test
    public void onLoginRspLogsTheChannelIn() {
        assertFalse(ChannelInterface.isLogined());
        // This onLoginRsp takes a uid and token, not ChannelInterface's JSON. isLogined turns true
        // only if it hands on a code 0 answer.
        Fengshen.onLoginRsp("42", "token");
        assertTrue(ChannelInterface.isLogined());
    }

    @Test
    public void sdkPayLogsInFirstThenBuysAndRecordsThePayment() {
        // Paying before any login only triggers miLogin: Xiaomi's log holds Init and miLogin and
        // no payment.
        Fengshen.sdkPay(650, "{\"chargeid\":\"p1\",\"zoneid\":\"z1\"}", "r1", "name", "5", "http://cb");
        assertEquals(Arrays.asList("Init YOUR_XIAOMI_APP_ID,YOUR_XIAOMI_APP_KEY", "miLogin"), log("Xiaomi"));
        Fengshen.onLoginRsp("42", "token");
        MiCommplatform.payCode = 0;
        Fengshen.sdkPay(650, "{\"chargeid\":\"p1\",\"zoneid\":\"z1\"}", "r1", "name", "5", "http://cb");
        // Index 2 skips Init and the first miLogin. Order ids start with combunet and digits, and
        // 650 reaches Xiaomi as 6.
        assertTrue(log("Xiaomi").get(2).matches("miUniPayOnline combunet\\d+,6"));
        // TalkingData sees the same 650 as 6.5 CNY, with product p1 taken from chargeid.
        assertTrue(log("TalkingData").get(1).matches("TDGAVirtualCurrency.onChargeRequest combunet\\d+,p1,6.5,CNY,1,xiaomi"));
        // Index 4 is the first DataEye line after setup's four. DataEye gets the raw 650 as 650.0.
        assertTrue(log("DataEye").get(4).matches("DCVirtualCurrency.paymentSuccess combunet\\d+,p1,650.0,CNY,君海支付SDK"));
    }

    @Test
    public void unpaidOrProductlessPurchaseRecordsNothing() {
        Fengshen.onLoginRsp("42", "token");
        // With no chargeid in the product info, TalkingData's item is -1, and 100 becomes 1.0.
        // payCode is left at the stub's unpaid -18003, so the buy fails and DataEye records no
        // paymentSuccess.
        Fengshen.sdkPay(100, "{\"zoneid\":\"z1\"}", "r1", "name", "5", "http://cb");
        assertTrue(log("TalkingData").get(1).matches("TDGAVirtualCurrency.onChargeRequest combunet\\d+,-1,1.0,CNY,1,xiaomi"));
        assertTrue(log("JUNHAI_YOUYUN_TEST").contains("buy FAIL"));
        assertFalse(log("DataEye").toString().contains("paymentSuccess"));
    }

    @Test
    public void backKeyShowsTheExitDialogWhoseQuitButtonCallsLua() {
        // Only stores 9 for later: no Lua line is expected until the dialog's quit button is
        // pressed.
        Fengshen.exitGame(9);
        app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The positive button only closes the dialog; the quit action sits on the negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle() runs the main looper's posted work, so any Lua call queued by the click has
        // happened before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(), log("Lua"));
        // onBackPressed is a second route to the same dialog, here answered with the quit button.
        app.get().onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Quitting calls Lua 9 with an empty argument and then releases 9.
        assertEquals(Arrays.asList("call 9 ", "release 9"), log("Lua"));
    }

    @Test
    public void platformLoginReadsTheLoginAnswer() {
        signInToXiaomi();
        // The null argument is enough. "login SUCCESS" without any exception line shows the login
        // answer was read without error.
        app.get().qqLogin(null);
        assertTrue(log("JUNHAI_YOUYUN_TEST").contains("login SUCCESS"));
        assertFalse(log("JUNHAI_YOUYUN_TEST").toString().contains("exception"));
    }

    @Test
    public void configuredActivationCodeActivatesTheGame() {
        // Both answers must show status 1, which ChannelInterface gives only after the code the
        // activity sends equals the config's activeCode.
        app.get().checkActiveCode(null);
        app.get().checkActivationStatus(null);
        assertTrue(log("JUNHAI_YOUYUN_TEST").containsAll(Arrays.asList("checkActiveCode onFinished,data ={\"status\":1}",
                "checkActivationStatus onFinished,data ={\"status\":1}")));
    }

    @Test
    public void onPlayerEnterSetsTheTalkingDataAccount() {
        signInToXiaomi();
        Fengshen.sdkLogin(5);
        // The TalkingData account is 42 from the login just made. The level is 15 from the fourth
        // argument, and the server is the first argument with the 服 suffix.
        Fengshen.onPlayerEnter("3", "r1", "name", "15", "2", "100", "guild", "t0", "t1");
        assertTrue(log("TalkingData").containsAll(Arrays.asList("42.setAccountType REGISTERED", "42.setLevel 15",
                "42.setGameServer 3服")));
    }

    @Test
    public void analyticsBridgesReachDataEye() {
        Fengshen.setCoinRecord("quest", "gold", 5, 50);
        Fengshen.coinGain("quest", "gold", 6, 56);
        Fengshen.coinLost("shop", "gold", 7, 49);
        Fengshen.setCoinNum(49, "gold");
        Fengshen.setPlayerLogin("p1");
        Fengshen.setPlayerLogout();
        Fengshen.setPlayerLevel(3);
        Fengshen.setGameServer("s1");
        Fengshen.setGuankaBegin("g1");
        Fengshen.setGuankaComplete("g1");
        Fengshen.setGuankaFail("g2", "dead");
        Fengshen.buyItem("o1", "sword", 1, 10, "gold", "p1");
        Fengshen.consumeItem("sword", "o1", 1, "use");
        Fengshen.getItem("shield", "o2", 2, "drop");
        // Unlike the static bridges, paymentSuccess is called on the activity instance.
        app.get().paymentSuccess("o3", "iap", 6.5, "CNY", "alipay");
        Fengshen.onNoviceGuideEvent("guide", "1", "r1", "n", "2", "0", "10", "5", "d", "a");
        Fengshen.onNoviceGuideEventBegin("guide", "1", "r1", "n", "2", "0", "10", "5", "d", "a");
        Fengshen.onNoviceGuideEventEnd("guide", "1", "r1", "n", "2", "0", "10", "5", "d", "a");
        List<String> dataEye = log("DataEye");
        // Fifteen lines from index 4 to 19 match the fifteen calls above, in order, after setup's
        // four.
        assertEquals(Arrays.asList("DCCoin.gain quest,gold,5,50", "DCCoin.gain quest,gold,6,56",
                "DCCoin.lost shop,gold,7,49", "DCCoin.setCoinNum 49,gold", "DCAccount.login p1", "DCAccount.logout",
                "DCAccount.setLevel 3", "DCAccount.setGameServer s1", "DCLevels.begin g1", "DCLevels.complete g1",
                "DCLevels.fail g2,dead", "DCItem.buy o1,sword,1,10,gold,p1", "DCItem.consume sword,o1,1,use",
                "DCItem.get shield,o2,2,drop", "DCVirtualCurrency.paymentSuccess o3,iap,6.5,CNY,alipay"),
                dataEye.subList(4, 19));
        // Only prefixes are checked for the events with maps, leaving the map's content and order
        // unchecked.
        assertTrue(dataEye.get(19).startsWith("DCEvent.onEvent guide,{"));
        assertTrue(dataEye.get(20).startsWith("DCEvent.onEventBegin guide,{"));
        assertEquals("DCEvent.onEventEnd guide", dataEye.get(21));
    }
}
