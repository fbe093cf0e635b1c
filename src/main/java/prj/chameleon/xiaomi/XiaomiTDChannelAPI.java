/*
 * Adapts the MiCommplatform game SDK to the SingleSDKChannelAPI channel interface, and reports
 * accounts, charges and the activity lifecycle to TalkingData analytics. Calls must come in order:
 * init before login, and login before uploadUserData. Init registers the app id and key, and a
 * successful login creates both the user info and the TDGAAccount that uploadUserData writes to.
 * Each SDK result code is turned into an integer status passed to the IDispatcherCb, and a login
 * success also carries a JSON response. Payment runs from charge into buy, which announces the
 * charge request to analytics and then opens the SDK payment flow.
 */
package prj.chameleon.xiaomi;

import android.app.Activity;
import android.os.Bundle;

import com.selvalin.sdk.common.util.Log;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.JsonMaker;
import prj.chameleon.channelapi.SingleSDKChannelAPI;
import prj.chameleon.channelapi.UserInfo;

public class XiaomiTDChannelAPI extends SingleSDKChannelAPI.SingleSDK {
    /**
     * Analytics account, created only when login succeeds; uploadUserData writes to it, so it
     * stays null until then.
     */
    private TDGAAccount account;

	/**
     * =======================================支付=======================
     */

    @Override
    public void charge(final Activity activity, final String orderId, String uidInGame, String userNameInGame,
                       String serverId, String currencyName, String payInfo, int rate, int realPayMoney,
                       boolean allowUserChange, String notifyUrl, final IDispatcherCb cb) {
        // Forwards to buy with the currency name as both product name and product id, a product
        // count of 1 and a payment amount of 0, so no caller price reaches buy from this path.
        buy(activity, orderId, uidInGame, userNameInGame, serverId, currencyName, currencyName, payInfo, 1, 0,
                notifyUrl, cb);
    }

    @Override
    public void buy(final Activity activity, final String orderId, String uidInGame, String userNameInGame,
                    String serverId, String productName, String productID, String payInfo, int productCount,
                    int realPayMoney, String notifyUrl, final IDispatcherCb cb) {
        Log.d("小米开始支付");
        final MiBuyInfoOnline mMiBuyInfoOnline = new MiBuyInfoOnline();
        mMiBuyInfoOnline.setCpOrderId(orderId);//订单号唯一
        mMiBuyInfoOnline.setCpUserInfo(orderId);//设置cp用户信息
        // Integer division truncates: a realPayMoney of 650 gives 6 here, while the analytics call
        // below receives 6.5.
        mMiBuyInfoOnline.setMiBi(realPayMoney / 100); // 设置价格，以劵的数额进行充值
        final Bundle mBundle = new Bundle();
        // Balance, vip, level and party are fixed constants; only the role name, role id and
        // server come from the caller.
        mBundle.putString("balance", "0");// 用户当前游戏币
        mBundle.putString("vip", "vip0");// 用户vip等级
        mBundle.putString("lv", "20");// 用户等级
        mBundle.putString("partyName", "猎人");// 用户所在帮派
        mBundle.putString("roleName", userNameInGame);// 用户角色名称
        mBundle.putString("roleId", uidInGame);// 用户角色id
        mBundle.putString("serverName", serverId);// 所在服务器名称

        // Floating-point division keeps the fraction for analytics; onChargeSuccess below matches
        // this request through the same orderId.
        double money = realPayMoney / 100.0;
        TDGAVirtualCurrency.onChargeRequest(orderId, productID, money, "CNY", productCount, "xiaomi");

        MiCommplatform.getInstance().miUniPayOnline(activity, mMiBuyInfoOnline, mBundle, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                // Maps SDK codes to dispatcher statuses: success 0, cancel 12, failure 11, in
                // progress 13, and any unlisted code is treated as failure 11. Only success also
                // reports onChargeSuccess to analytics.
                switch (code) {
                    // 支付成功
                    case 0:
                        Log.d("支付成功");
                        TDGAVirtualCurrency.onChargeSuccess(orderId);
                        cb.onFinished(0, null);
                        break;
                    // 取消支付
                    case -18004:
                        Log.d("小米支付取消");
                        cb.onFinished(12, null);
                        break;
                    // 支付失败
                    case -18003:
                        Log.d("小米支付失败");
                        cb.onFinished(11, null);
                        break;
                    // 支付操作正在进行中
                    case -18006:
                        Log.d("小米支付进行中");
                        cb.onFinished(13, null);

                        break;
                    default:
                        Log.d("小米支付失败...");
                        cb.onFinished(11, null);
                        break;
                }
            }
        });

    }

    /**
     * =================================初始化==============================
     */
    @Override
    public void init(final Activity activity, boolean isDebug, final IDispatcherCb cb) {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(config.appID);
        appInfo.setAppKey(config.appKey);
        appInfo.setAppType(MiAppType.online);
        // Success is reported as soon as Init returns, without waiting for any SDK confirmation;
        // the app id and key come from the inherited config.
        MiCommplatform.Init(activity, appInfo);
        cb.onFinished(0, null);
        Log.i("小米初始化成功");
    }


    /**
     * ===================================登录======================
     */
    @Override
    public void login(final Activity activity, final IDispatcherCb cb,IAccountActionListener accountActionListener) {
        Log.d("xiaomi login");
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {

            @Override
            public void finishLoginProcess(final int code, final MiAccountInfo accountInfo) {
                // Handling is posted to the activity's UI thread, so the callback runs there and
                // the shared userInfo and account fields are written there.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Result mapping: 0 is success, -102 gives 4, -12 gives 1, -18006 reports
                        // nothing, and every other code gives -1.
                        switch (code) {
                            case 0:
                                long uid = accountInfo.getUid();
                                String session = accountInfo.getSessionId();
                                // Replaces any earlier userInfo; only the uid and session are set,
                                // and the uid is the SDK's long id written as decimal text.
                                userInfo = new UserInfo();
                                userInfo.uid = String.valueOf(uid);
                                userInfo.sessionID = session;

                                Log.d("talkingdata>>>>>>>>>>>>>"+uid);
                                account = TDGAAccount.setAccount(userInfo.uid);
                                // The login response carries the uid, the session and the
                                // inherited channel id; its other fields are empty strings and
                                // false.
                                cb.onFinished(0, JsonMaker.makeLoginResponse(userInfo.uid, "", session, mGameChannelId, false, ""));
                                Log.d("小米登录成功");
                                break;
                            case -102:

                                cb.onFinished(4, null);
                                Log.d("小米登录失败");
                                break;
                            case -12:

                                cb.onFinished(1, null);
                                Log.d("小米取消登录");
                                break;
                            case -18006:

                                // No callback fires for this code, so the caller gets no login
                                // result for it.
                                break;
                            default:
                                cb.onFinished(-1, null);
                                Log.d("小米登录内部错误");
                                break;
                        }
                    }
                });

            }
        });
    }

    @Override
    public void logout(final Activity activity, final IDispatcherCb cb) {
        Log.d("xiaomi logout");
        // Old-version games receive status 31 with a JSON body instead of a logout; newer ones get
        // 24, because the SDK has no logout call.
        if (isOldVersionGame()) {
            try {
                JSONObject cbJSon = new JSONObject();
                cbJSon.put("msg", "继续游戏");
                cbJSon.put("content", 33);
                cbJSon.put("extra", "");
                cb.onFinished(31, cbJSon);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("xiaomi  " + e.getMessage());
                // If building the JSON fails, the caller still gets a result, -1.
                cb.onFinished(-1, null);
            }
        } else {
            Log.i("new version, xiaomi no logout api");
            cb.onFinished(24, null);
        }
    }

    @Override
    public void exit(final Activity activity, final IDispatcherCb cb) {
        Log.i("xiaomi exit");
        // The old-version path sends no callback at all; only the newer path reports 26.
        if (isOldVersionGame()) {
            Log.i("xiaomi exit do nothing");

        } else {
            Log.i("xiaomi exit, has no exit ui");
            cb.onFinished(26, null);
        }
    }

    @Override
    public void uploadUserData(final Activity context, final JSONObject extraData) {
        // Parent handling runs first; the analytics account is updated only for action 1 or 3, and
        // optInt yields 0 when action is absent, which skips the update.
        super.uploadUserData(context, extraData);
        int action = extraData.optInt("action");
        Log.d("action = " + action);
        if (action == 1 || action == 3) {
            Log.d(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> upload user data <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
            // Needs a prior successful login so that account and userInfo are set; roleLevel must
            // be a decimal integer string, or Integer.valueOf throws NumberFormatException.
            account.setAccountType(TDGAAccount.AccountType.REGISTERED);
            account.setAccountName(userInfo.name);
            account.setLevel(Integer.valueOf(extraData.optString("roleLevel")));
            account.setGameServer(extraData.optString("serverName"));
        }
    }

    @Override
    public void onResume(Activity context, IDispatcherCb cb) {
        // Each lifecycle hook calls the parent first, then the matching TalkingDataGA call with
        // the same activity.
        super.onResume(context, cb);
        TalkingDataGA.onResume(context);
    }

    @Override
    public void onPause(Activity context) {
        super.onPause(context);
        TalkingDataGA.onPause(context);
    }
}
