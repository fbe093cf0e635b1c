/*
 * Robolectric tests of ChannelInterface and the Xiaomi adapter. Each test launches Fengshen to get
 * a real activity whose setup starts the channel. Tests steer the stub through MiCommplatform's
 * static answers. Every callback is recorded, so an expected list states the whole callback
 * sequence.
 */
package prj.chameleon.channelapi;

import static com.alnoren.ffsol.official.FengshenTest.log;
import static com.alnoren.ffsol.official.FengshenTest.signInToXiaomi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alnoren.ffsol.official.Fengshen;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prj.chameleon.xiaomi.XiaomiTDChannelAPI;

@RunWith(RobolectricTestRunner.class)
public class ChannelInterfaceTest {
    private Activity activity;
    private final List<Integer> codes = new ArrayList<>();
    private final List<JSONObject> answers = new ArrayList<>();
    /**
     * Each onFinished appends one code and one data entry, so codes and answers stay
     * index-aligned; data may be null.
     */
    private final IDispatcherCb cb = (code, json) -> {
        codes.add(code);
        answers.add(json);
    };

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Fengshen.class).setup().get();
    }

    @Test
    public void xiaomiAdapterChargesLogsOutAndExitsByVersion() {
        // A bare adapter with a fresh Config: appID and appKey are null and oldVersionGame is
        // false. Its config is assigned directly, bypassing ChannelInterface.init.
        XiaomiTDChannelAPI api = new XiaomiTDChannelAPI();
        api.config = new SingleSDKChannelAPI.Config();
        api.charge(activity, "o1", "r1", "name", "z1", "gems", "info", 10, 650, false, "http://cb", cb);
        // Index 1 follows setup's Init line. With this Config, 650 reaches Xiaomi as 0 and
        // TalkingData as 0.0 with currency name gems.
        assertEquals("miUniPayOnline o1,0", log("Xiaomi").get(1));
        assertEquals("TDGAVirtualCurrency.onChargeRequest o1,gems,0.0,CNY,1,xiaomi", log("TalkingData").get(1));
        api.logout(activity, cb);
        api.exit(activity, cb);
        api.config.oldVersionGame = true;
        api.logout(activity, cb);
        api.exit(activity, cb);
        // Five calls give four codes. The charge gives 11 for the stub's unpaid default, then the
        // new-version logout and exit give 24 and 26. Of the two old-version calls only one
        // answers, with 31 and content 33.
        assertEquals(Arrays.asList(11, 24, 26, 31), codes);
        assertEquals(33, answers.get(3).optInt("content"));
    }

    @Test
    public void paymentCodesMapToChannelCodes() throws Exception {
        // A stored login makes buy pay straight away instead of starting a login first.
        ChannelInterface.onLoginRsp("{\"code\":0,\"loginInfo\":{\"uid\":\"42\",\"token\":\"t\"}}");
        for (int sdkCode : new int[] {0, -18004, -18003, -18006, -1}) {
            MiCommplatform.payCode = sdkCode;
            ChannelInterface.buy(activity, "o" + sdkCode, "r1", "name", "z1", "gems", "p1", "info", 1, 100, "", cb);
        }
        // Worked mapping: 0→0, -18004→12, -18003→11, -18006→13, and -1→11 as well.
        assertEquals(Arrays.asList(0, 12, 11, 13, 11), codes);
        assertTrue(log("TalkingData").contains("TDGAVirtualCurrency.onChargeSuccess o0"));
        // The "o-" prefix catches every failed order id, such as o-18004, so only o0 may report a
        // charge success.
        assertFalse(log("TalkingData").toString().contains("onChargeSuccess o-"));
    }

    @Test
    public void loginCodesMapToChannelCodes() {
        signInToXiaomi();
        for (int sdkCode : new int[] {0, -102, -12, -18006, -1}) {
            MiCommplatform.loginCode = sdkCode;
            ChannelInterface.login(activity, cb, null);
        }
        // Five SDK codes give four answers, so one of them reports nothing. The first answer
        // carries uid 42 from the stub's account.
        assertEquals(Arrays.asList(0, 4, 1, -1), codes);
        assertEquals("42", answers.get(0).optString("uid"));
    }

    @Test
    public void onlyAVerifiedLoginLogsIn() throws Exception {
        // A non-zero code keeps the channel logged out even with a valid loginInfo.
        ChannelInterface.onLoginRsp("{\"code\":1,\"loginInfo\":{\"uid\":\"42\",\"token\":\"t\"}}");
        assertFalse(ChannelInterface.isLogined());
    }

    @Test
    public void wrongOrEmptyActivationCodeAnswersErrorMsg() {
        ChannelInterface.checkActiveCode(activity, "wrong", cb);
        // The empty code is refused before any comparison with the config.
        ChannelInterface.checkActiveCode(activity, "", cb);
        assertEquals(Arrays.asList(4, 4), codes);
        assertTrue(answers.get(1).has("errorMsg"));
    }

    @Test
    public void onlyEnterAndLevelUpSetTheTalkingDataAccount() {
        signInToXiaomi();
        Fengshen.sdkLogin(5);
        // Registering sets no level; only the level-up below sets 16 on account 42.
        Fengshen.onPlayerRegist("3", "r1", "name");
        assertFalse(log("TalkingData").toString().contains("42.setLevel"));
        Fengshen.onPlayerLevelUp("3", "r1", "name", "16", "2", "100", "guild", "t0", "t1");
        assertTrue(log("TalkingData").contains("42.setLevel 16"));
    }
}
