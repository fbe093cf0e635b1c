/*
 * Hosts the Cocos2d-x game as an Android activity and connects Lua script calls to the
 * ChannelInterface channel SDK and to DataEye analytics. Lua calls the static methods, and these
 * reach instance state through the static field me, which onCreate sets first. Login results go
 * back to Lua through callback ids kept in static fields: sdkLogin stores the id, login() asks the
 * channel SDK, and the success callback sends a comma-joined string to that id. Purchases, role
 * data uploads and lifecycle events are passed to ChannelInterface, while the analytics wrappers
 * hand their arguments straight to DataEye classes.
 */
package com.alnoren.ffsol.official;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;
import com.selvalin.sdk.common.util.SdkInfo;
import com.selvalin.sdk.common.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNetwork;
import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;

public class Fengshen extends Cocos2dxActivity {
	/**
	 * Passed to both ChannelInterface.init and DCAgent.setDebugMode, so this one flag sets debug
	 * behaviour for both SDKs.
	 */
	private static final boolean IS_DEBUG = true;
	private static final String TAG = "JUNHAI_YOUYUN_TEST";
	/**
	 * Assigned at the start of onCreate; static entry points that dereference it, such as
	 * sdkLogin, throw NullPointerException if Lua calls them before the activity is created.
	 */
	static Fengshen me;
	
	/**
	 * The starting values 0 to 3 are replaced when Lua passes its own ids through exitGame,
	 * sdkLogin and exitSDK; destroyGame calls the exit-game id and then releases it.
	 */
	static int _luaExitGameFunction = 0;//退出游戏的函数  
	static int _luaSdkLoginCallFunction = 1;//登录完毕后回调函数id
	static int _luaSdkPlatformCallFunction = 2;
	static int _luaExitSDKFunction = 3;//退出SDK的函数  

	/**
	 * Written by onLoginRsp, together with uid below.
	 */
	private String accessToken;   //登陆成功返回的token数据
	private String uid;			//登陆成功返回的用户id
	/**
	 * Filled in onCreate from ChannelInterface; constructParameter reads both channel fields when
	 * it builds the login query string.
	 */
	private String channelId;
	private String gameChannelId;
	
	static {
		// Loads the native library named game (libgame.so on Android) when the class is loaded,
		// before any instance exists, so the native engine code is available to onCreate.
		System.loadLibrary("game");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so me is already non-null during the superclass setup
		// and for any static bridge call that follows.
		me = this;
		super.onCreate(savedInstanceState);

		Log.d(TAG, "mainactivity onCreate");
        PSNetwork.init(this);
        
		Log.d(TAG,"onCreate, begin init");
		// Initialisation reports through this callback: code 0 is logged as success, and any other
		// code is only logged as a failure, so the activity continues either way.
		ChannelInterface.init(this, IS_DEBUG, new IDispatcherCb() {

			@Override
			public void onFinished(int code, JSONObject json) {
				Log.d(TAG, "init retCode:" + code);
				Log.d(TAG, "init json: " + json);

				Log.i(TAG, "after init, channel_id: " + ChannelInterface.getChannelID());
				Log.i(TAG, "after init, game_channel_id: " + ChannelInterface.getGameChannelId());

				if(code == 0) {
					Log.i(TAG, "init ok");
				}else {
					Log.w(TAG, "init fail");
				}
			}
		});

        // Read once ChannelInterface.init has read the channel config.
        channelId = ChannelInterface.getChannelID(); 
        gameChannelId = ChannelInterface.getGameChannelId();
		// DCAgent is configured after channelId is read because initConfig takes it as the
		// channel; the report mode value is passed through unchanged.
		DCAgent.setReportMode(2);
		DCAgent.initConfig(me, "YOUR_DATAEYE_APP_ID", channelId);
		DCAgent.setDebugMode(IS_DEBUG);
	}

	/**
	 * Answers Lua at once with a fixed SDK name through the given callback id; the id is not
	 * stored.
	 */
	public static void getSdkName(int callbackFuncID) {
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callbackFuncID, "junhai");
	}

	/**
	 * The id must be stored before login starts, because the login success callback reads
	 * _luaSdkLoginCallFunction later and would otherwise call the previous id.
	 */
	public static void sdkLogin(int callbackFuncID) {
		_luaSdkLoginCallFunction = callbackFuncID;
		me.login();
	}
	
	public static void enterLoginSence(int callbackFuncID) {
	}
	//初始化渠道号
	public static void initqudao(String qudaoname){
		Log.e("qudaoname", qudaoname);
	}
	/**
	 * Only records the id; destroyGame later calls it with an empty string.
	 */
	public static void exitGame(int callbackFuncID){
		_luaExitGameFunction = callbackFuncID;
	}
	
	public static void exitSDK(int callbackFuncID) {
		_luaExitSDKFunction = callbackFuncID;
	}
	/*
	 * 登陆成功回调通知SDK
	 */
	public static void onLoginRsp(String uid, String token) {
		// Stores the credentials on the activity and reports them to the channel SDK as JSON with
		// code always 0; for example uid 42 and token t give
		// {"code":0,"loginInfo":{"uid":"42","token":"t"}}, though JSONObject does not fix the
		// order of the keys.
		try {
			me.uid = uid;
			me.accessToken = token;
			
			JSONObject obj = new JSONObject();
			obj.put("code", 0);
			JSONObject info = new JSONObject();
			info.put("uid", uid);
			info.put("token", token);
			obj.put("loginInfo", info);
			ChannelInterface.onLoginRsp(obj.toString());
			Log.e(TAG, "On Login Response");
		}catch(JSONException e) {
			Log.e(TAG, "On Login Response Execute Exception");
		}
	}

	@Override  
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Passes focus changes to the channel SDK after the superclass has handled them; the
		// callback only logs.
		ChannelInterface.onWindowFocusChanged(this, hasFocus, new IDispatcherCb() {
			@Override
			public void onFinished(int retCode, JSONObject json) {
				Log.e(TAG, "MainActivity returned");
			}
		});
	}
	
	private void login()  {
		// Starts the channel login. On retCode 0 it sends Lua one string of six comma-separated
		// fields: uid, user_name, session_id, game id, the query string from constructParameter
		// and a trailing 1. The IAccountActionListener only logs account events.
		ChannelInterface.login(this,
				new IDispatcherCb() {
					public void onFinished(int retCode, JSONObject json) {
						Log.d(TAG, "login finished, retCode=" + retCode);
						
						if(retCode == 0) {
							try {
								Log.d(TAG, "login SUCCESS");
								// A missing key makes get throw JSONException, and a value that is
								// not a string makes the cast throw ClassCastException; the
								// handlers below catch both, and Lua then gets no callback.
								String uid = (String) json.get("uid");
								String session_id = (String) json.get("session_id");
								// With uid u1, user_name n, session_id s, game id 7 and channels C
								// and G, the result is
								// u1,n,s,7,channel_id=C&game_id=7&game_channel_id=G&uid=u1&session_id=s,1;
								// fields are joined without any escaping.
								StringBuffer buf =  new StringBuffer();
								buf.append(uid)
									.append(",");
								// user_name goes through Object.toString here, so unlike uid and
								// session_id it may be a value that is not a string.
								buf.append(json.get("user_name"))
									.append(",");
								buf.append(session_id)
									.append(",");
								buf.append(SdkInfo.getInstance().getGameId())
									.append(",");
								buf.append(constructParameter(uid, session_id))
									.append(",");
								buf.append(1);
								
								// Sends the joined string to the id that sdkLogin stored most
								// recently.
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_luaSdkLoginCallFunction, buf.toString());
								
							}catch(JSONException e) {
								e.printStackTrace();
								Log.e(TAG, "parse login response exception");
							}catch(Exception e) {
								e.printStackTrace();
								Log.e(TAG, " login  exception");
							}
						}else {
							try {
								// A failed login is only logged, and Lua gets no call on this
								// path.
								Log.d(TAG, "login fail");
								
							}catch(Exception e) {
								e.printStackTrace();
								Log.e(TAG, " login  exception");
							}
						} 
						
					}
				}, new IAccountActionListener() {

					@Override
					public void onGuestBind(JSONObject json) {
						Log.d(TAG, "onGuestBind");
					}

					@Override
					public void afterAccountSwitch(int code, JSONObject json) {
						Log.d(TAG, "afterAccountSwitch");
					}

					@Override
					public void onAccountLogout() {
						Log.d(TAG, "onAccountLogout");
					}

					@Override
					public void preAccountSwitch() {
						Log.d(TAG, "preAccountSwitch");
					}
		});
	}
	
	/**
	 * Reads me.channelId and me.gameChannelId as read in onCreate after ChannelInterface.init.
	 * Values are appended as given, with no URL encoding.
	 */
	private static String constructParameter(String uid, String session_id) {

		// Worked example: uid u1 and session_id s give
		// channel_id=C&game_id=7&game_channel_id=G&uid=u1&session_id=s. If a channel read in
		// onCreate returned null, StringBuffer appends the text null.
		StringBuffer buf =  new StringBuffer();
		buf.append("channel_id=")
			.append(me.channelId)
			.append("&");
		buf.append("game_id=")
			.append(SdkInfo.getInstance().getGameId())
			.append("&");
		buf.append("game_channel_id=")
			.append(me.gameChannelId)
			.append("&");
		buf.append("uid=")
			.append(uid)
			.append("&");
		buf.append("session_id=")
			.append(session_id);
		
		return buf.toString();
	}
	public static void sdkPay(final int amount, final String extData, final String userId, final String username, String level, final String callbackUrl){
			// When the channel reports that no one is logged in, only login starts and the
			// purchase is not queued, so Lua must call sdkPay again after login succeeds.
			if(!ChannelInterface.isLogined()) {
				me.login();
		    }else {
				// The order id is a fixed prefix plus the time string from TimeUtil, so two calls
				// that read the same time value produce the same order id.
				final String orderId = "combunet" + TimeUtil.unixTimeString();
				// productId and zoneId come from the extData JSON keys chargeid and zoneid, with
				// -1 as the fallback; for example {"chargeid":"6","zoneid":"3"} gives product 6
				// and zone 3. extData itself is also sent unchanged as payInfo.
				final  String productId = getProductId(extData);
				final String zoneId = getZoneId(extData);
				final String productName = "钻石";
				// amount goes unchanged both to the channel as the pay amount and to the analytics
				// payment record.
				final int realPayMoney = amount;
				final String payInfo = extData;
				final int productCount = 1;
				// The channel buy call runs on the UI thread through runOnUiThread, and the
				// Runnable captures the values prepared above as final locals.
				me.runOnUiThread(new Runnable(){
					@Override
					public void run(){
						Log.d(TAG, "test buy");
						Log.d(TAG, "callbackurl:" + callbackUrl);
						ChannelInterface.buy(me, 
								orderId, userId, username,
								zoneId,
								 productName, 
								 productId, payInfo,
								productCount,
								realPayMoney,
								callbackUrl, new IDispatcherCb() {
							
							@Override
							public void onFinished(int retCode, JSONObject json) {
								Log.d(TAG, "buy return Code: " + retCode);
								Log.d(TAG, "buy json: " + json);
								
									// Only retCode 0 is recorded through
									// DCVirtualCurrency.paymentSuccess, with currency CNY and a
									// fixed payment type label; a failure is only logged, and in
									// neither case is Lua told the result.
									if(retCode == 0) {
									Log.i(TAG, " buy SUCCESS");
									DCVirtualCurrency.paymentSuccess(orderId, productId, realPayMoney, "CNY", "君海支付SDK");
								}else {
									Log.i(TAG, "buy FAIL");
								}
								
							}
						});
						
					}
				});
				 
			}
	}
	private static String getProductId(String extdata){
		String productId = "-1";
		
		try {
			JSONObject object = new JSONObject(extdata);
			// Text that is not JSON, or a missing chargeid key, throws JSONException; the empty
			// catch swallows it, so the method returns -1.
			productId = object.getString("chargeid");
		}catch(JSONException e) {
			
		}
		
		return productId;
	}
	private static String getZoneId(String extdata) {
		// Parses the same way as getProductId but reads the zoneid key, with the same -1 fallback.
		String zoneId = "-1";
		
		try {
			JSONObject object = new JSONObject(extdata);
			zoneId = object.getString("zoneid");
		}catch(JSONException e) {
			
		}
		return zoneId;
	}
	private void logout() {
		ChannelInterface.logout( this, 
				new IDispatcherCb() {
					@Override
					public void onFinished(int retCode, JSONObject json) {
						// Channel result 22 is handled as a successful logout and starts reLogin,
						// 23 is only logged, and any other code is ignored.
						switch(retCode) {
						
						case 22:
							Log.d(TAG, "channel logout success");
							reLogin();
						break;
						case 23:
							Log.d(TAG, "channel logout fail");
						break;
						
						}
						
					}
				});		
	}
	private void reLogin() {
		// Runs the same no-argument login flow, so the Lua id last stored by sdkLogin receives the
		// new login string.
		Log.i(TAG, "re login");
		login();
	}
	private void switchAccount() {
		Log.i(TAG, "swithAccount");
		
		// If the channel supports switching, only its switchAccount is called. Otherwise logout
		// and login are started first and switchAccount is then called anyway. Both callbacks only
		// log the result.
		if(ChannelInterface.isSupportSwitchAccount()) {
			Log.i(TAG, "isSupportSwitchAccount true");
			
			ChannelInterface.switchAccount(this, 
					new IDispatcherCb() {			
						@Override
						public void onFinished(int retCode, JSONObject json) {
							Log.d(TAG, "code=" + retCode + ", json=" + json);
							if(retCode == 0) {
								Log.d(TAG, "switch account ok");
							}else {
								Log.d(TAG, "switch account fail");
							}
						}
			});
		}else {
			Log.i(TAG, "isSupportSwitchAccount false");
			logout();
			login();
			ChannelInterface.switchAccount(this, 
					new IDispatcherCb() {			
						@Override
						public void onFinished(int retCode, JSONObject json) {
							Log.d(TAG, "code=" + retCode + ", json=" + json);
							if(retCode == 0) {
								Log.d(TAG, "switch account ok");
							}else {
								Log.d(TAG, "switch account fail");
							}
						}
			});
		}
	}
	private void buy(String orderId, String userId, String username, String zoneId, String productName, String productId,
			String payInfo, int productCount, int realPayMoney, String callbackUrl) {
		// Does the same as sdkPay but on this thread and without the analytics payment record; if
		// no one is logged in it starts login instead of buying.
		if(!ChannelInterface.isLogined()) {
			login();
		}else {
			Log.d(TAG, "test buy");
			ChannelInterface.buy(this, 
					orderId, userId, username,
					zoneId,
					 productName, 
					 productId, payInfo,
					productCount,
					realPayMoney,
					callbackUrl, new IDispatcherCb() {
				
				@Override
				public void onFinished(int retCode, JSONObject json) {
					Log.d(TAG, "buy return Code: " + retCode);
					Log.d(TAG, "buy json: " + json);
					
						if(retCode == 0) {
						Log.i(TAG, " buy SUCCESS");
					}else {
						Log.i(TAG, "buy FAIL");
					}
					
				}
			});
		}
	}
	
	private void uploadUserInfo() {
		// Uploads one map three times, changing only action to 1, 2 and 3, then uploads a separate
		// map with action 4 and coin and item fields.
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("action", 1);
		params.put("serverID", "12");
		params.put("serverName", "奇迹西游默认区服");
		params.put("roleID", "12");
		params.put("roleName", "奇迹西游默认用户名");
		// The current Unix time modulo 20, so the value lies in 0..19 for a non-negative time; for
		// example 1005 gives 5. It is stored as a Long, unlike the Integer values around it.
		params.put("roleLevel", TimeUtil.unixTime() % 20L);
		params.put("vipLevel", 1);
		params.put("balance", 100);
		params.put("partyName", "奇迹西游默认公会");
		params.put("role_create_time", TimeUtil.unixTime());
		params.put("role_update_time", TimeUtil.unixTime());
		
		Log.d(TAG, "uploadUserInfo params: " + params);
		ChannelInterface.uploadUserData(this, params);
	
		// The same map object is reused and only action is overwritten, so the server, role and
		// timestamp values stay the same across the three uploads.
		params.put("action", 2);
		Log.d(TAG, "uploadUserInfo params: " + params);
		ChannelInterface.uploadUserData(this, params);
		
		params.put("action", 3);
		Log.d(TAG, "uploadUserInfo params: " + params);
		ChannelInterface.uploadUserData(this, params);
		
		HashMap<String, Object> params1 = new HashMap<String, Object>();
		
		params1.put("action", 4);
		params1.put("CONSUME_COIN", 100);
		params1.put("CONSUME_BIND_COIN", 0);
		params1.put("REMAIN_COIN", 1000);
		params1.put("REMAIN_BIND_COIN", 100);
		params1.put("ITEM_COUNT", 10);
		params1.put("ITEM_NAME", "套套");
		params1.put("ITEM_DESC", "国庆大特价,走过路过不要错过");
		
		ChannelInterface.uploadUserData(this, params1);
	}
	
	private void quitGame() {
		destroyGame();
	}
	
	private void destroyGame() {
		Log.d(TAG, "destroyGame");
		// Tears down the channel SDK first, then calls the exit-game Lua id with an empty string
		// and releases it, so Lua must register an id again through exitGame before another exit.
		ChannelInterface.onDestroy(this);
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_luaExitGameFunction,"");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(_luaExitGameFunction);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "mainactivty onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result goes to the channel SDK after the superclass has handled it.
		ChannelInterface.onActivityResult(this, requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		Log.d(TAG, "mainactivity onDestroy");
		ChannelInterface.onDestroy(this);
	}
	
	@Override
	protected void onRestart() {
		Log.d(TAG, "mainactivity onRestart");
		super.onRestart();
		ChannelInterface.onRestart(this);
	}
	
	@Override
	protected void onPause() {		
		super.onPause();
		// The DataEye session pause here pairs with DCAgent.onResume in onResume; both run after
		// the superclass call.
		DCAgent.onPause(this);
		
		Log.d(TAG, "mainactivity onPause");
		ChannelInterface.onPause(this);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		DCAgent.onResume(this);

		Log.d(TAG, "mainactivity onResume");
		// The resume callback ignores its result.
		ChannelInterface.onResume(this, new IDispatcherCb() {
			
			@Override
			public void onFinished(int retCode, JSONObject json) {
				
			}
		});
	}
	
	@Override
	protected void onStop() {
		Log.d(TAG, "mainactivity onStop");
		// The channel SDK hears of the stop before super.onStop, the reverse of onStart, which
		// calls the superclass first.
		ChannelInterface.onStop(this);
		super.onStop();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		ChannelInterface.onStart(this);		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);	
		ChannelInterface.onNewIntent(this, intent);
	}
	
	@Override
	public void onBackPressed() {
		
		Log.e(TAG, "onBackPressed, 调用 ChannelInterface.exit ");
		
		// The superclass handler is never called, so Back does not close the activity by itself;
		// the channel's exit callback decides whether destroyGame runs.
		ChannelInterface.exit(this, new IDispatcherCb() {
			
			@Override
			public void onFinished(int retCode, JSONObject data) {
				Log.i(TAG, "exit, retCode: " + retCode + ", json: " + data);
				switch(retCode) {
				// Code 26 means the channel has no exit UI, so the game builds its own dialog: the
				// positive button only dismisses it, and the negative button dismisses it and runs
				// destroyGame.
				case 26:	
					Log.d(TAG, "渠道没有退出UI，游戏需要提供退出界面");
					AlertDialog.Builder builder = new AlertDialog.Builder(Fengshen.this);
					builder.setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();							
						}
					}).setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							destroyGame();
						}
					}).setMessage("这是Demo测试的退出UI，游戏需要自行实现。确定要退出游戏吗?").create().show();						
				break;
				case 25:
					Log.d(TAG, "渠道有退出UI，游戏根据 content 的判断用户的选择");					
					// 33 means the user chose to keep playing
					int result = data.optInt("content", 33);
					if(result == 33) {
						Log.i(TAG, "continue game");
					}else {
						Log.i(TAG, "quit game");
						destroyGame();
					}
				break;
				// Any code other than 25 and 26 ends the game at once through destroyGame.
				default:
					destroyGame();
				break;
				}
			}
		});
	}
	/**
	 * Button handlers that take the clicked View and pass a platform name to the overloaded login.
	 */
	public void qqLogin(View view) {
		login("qq");
	}
	
	public void wechatLogin(View view) {
		login("wechat");
	}
	
	private void login(String loginPlatform) {
		// Same flow as login() but with a platform argument; on success the fields are only copied
		// into a RequestParams, and this flow sends nothing to Lua.
		ChannelInterface.login(this, loginPlatform,
				new IDispatcherCb() {
					
					public void onFinished(int retCode, JSONObject json) {
						Log.d(TAG, "login finished, retCode=" + retCode);
						
						if(retCode == 0) {
							try {
								Log.d(TAG, "login SUCCESS");
								RequestParams req = new RequestParams();
								req.put("uid", (String) json.get("uid"));
								req.put("user_name", (String) json.get("user_name"));
								req.put("session_id", (String) json.get("session_id"));
								req.put("game_id", SdkInfo.getInstance().getGameId());
								// others is read here as well, so a response without it throws
								// JSONException, which the handler below catches.
								req.put("others", (String) json.get("others"));
							}catch(JSONException e) {
								e.printStackTrace();
								Log.e(TAG, "parse login response exception");
							}catch(Exception e) {
								e.printStackTrace();
								Log.e(TAG, " login  exception");
							}
						}else {
							try {
								Log.d(TAG, "login fail");
								
							}catch(Exception e) {
								e.printStackTrace();
								Log.e(TAG, " login  exception");
							}
						} 
						
					}
				}, new IAccountActionListener() {

					@Override
					public void onGuestBind(JSONObject json) {
						Log.d(TAG, "onGuestBind");
					}

					@Override
					public void afterAccountSwitch(int code, JSONObject json) {
						Log.d(TAG, "afterAccountSwitch");
					}

					@Override
					public void onAccountLogout() {
						Log.d(TAG, "onAccountLogout");
					}

					@Override
					public void preAccountSwitch() {
						Log.d(TAG, "preAccountSwitch");
					}
		});
	}
	
	public void checkActivationStatus(View v) {
		ChannelInterface.checkActivationStatus(this, new IDispatcherCb() {
			
			@Override
			public void onFinished(int retCode, JSONObject json) {
				Log.d(TAG, "checkActivationStatus onFinished,data ="+json);
				// A missing status key, or errorMsg when retCode is 4, throws JSONException, which
				// is only printed.
				try{
					// 4 signals an error carrying errorMsg
					if(retCode != 4){
						json.getInt("status");
					}else{
						Log.d(TAG, json.getString("errorMsg"));
					}
				}catch(JSONException e){
					e.printStackTrace();
				}
			
			}
		});
	}
	
	public void checkActiveCode(View v) {
		String code = "acACVW";
		// Submits a fixed activation code; the only retCode acted on is 4, for which errorMsg is
		// logged.
		ChannelInterface.checkActiveCode(this, code, new IDispatcherCb() {
			
			@Override
			public void onFinished(int retCode, JSONObject json) {
				Log.d(TAG, "checkActiveCode onFinished,data ="+json);
				if(retCode == 4){
					try{
						Log.d(TAG, json.getString("errorMsg"));
					}catch(JSONException e){
						e.printStackTrace();
					}
				}
				
			}
		});
	}
	//设置游戏币信息
	public static void setCoinRecord(String actionReason, String coinType, int onceCoinNum, int onceRemainNum){
		// Makes the same DCCoin.gain call as coinGain.
		DCCoin.gain(actionReason, coinType, onceCoinNum, onceRemainNum);
	}
	public void  paymentSuccess(String orderId, String iapId, double currencyAmount,String currencyType, String paymentType){
		// An instance method, unlike the static wrappers around it, so the caller needs an
		// activity reference.
		DCVirtualCurrency.paymentSuccess(orderId, iapId, currencyAmount, currencyType, paymentType);
	}
	public static void addTag(String tagname, String attribute){
		
	}
	public static void removeTag(String tagname, String attribute){
	}
	/**
	 * This wrapper and the ones after it pass their arguments unchanged to the DataEye account,
	 * level, item and coin APIs, with no checks.
	 */
	public static void setPlayerLevel(int level){
		DCAccount.setLevel(level);
	}

	public static void setPlayerLogin(String PlayerId){
		DCAccount.login(PlayerId);
	}
	public static void setPlayerLogout(){
		DCAccount.logout();
	}
	public static void setGuankaBegin(String guankaId){
		DCLevels.begin(guankaId);
	}
	public static void setGuankaComplete(String guankaId){
		DCLevels.complete(guankaId);
	}
	public static void setGuankaFail(String guankaId, String failReason){
		DCLevels.fail(guankaId,failReason);
	}
	public static void buyItem(String orderid,String iapId,int itemCount,int price, String paymentType, String player){
		DCItem.buy(orderid,iapId,itemCount,price,paymentType,player);
	}
	public static void consumeItem(String itemName,String orderID,int consumeCount,String consumeReason){
		DCItem.consume(itemName,orderID, consumeCount, consumeReason);
	}
	public static void getItem(String itemName,String orderID,int onceCount,String getReason){
		DCItem.get(itemName,orderID, onceCount,getReason);
	}
	
	public static void setGameServer(String gameServer){
		DCAccount.setGameServer(gameServer);
	}
	
	public static void setCoinNum(int coinNum,String payType){
		DCCoin.setCoinNum(coinNum,payType);
	}
	public static void coinGain(String actionReason, String coinType, int onceCoinNum, int onceRemainNum){
		DCCoin.gain(actionReason, coinType, onceCoinNum, onceRemainNum);
	}
	public static void coinLost(String actionReason, String coinType, int onceCoinNum, int onceRemainNum){
		DCCoin.lost(actionReason,coinType,onceCoinNum,onceRemainNum);
	}
	//新手引导
	public static void onNoviceGuideEvent(String guideName,String area,String roleId,String roleName,String level,String vipLevel,String gold,String money,String date,String accountName){
		// Collects the role attributes as strings; date is stored under updateTime and accountName
		// under spiritIds.
		Map<String, String> map = new  HashMap<String, String>();
		map.put("areaId", area); 
		map.put("roleId", roleId); 
		map.put("roleName", roleName); 
		map.put("level", level); 
		map.put("vipLevel", vipLevel);
		map.put("gold", gold);
		map.put("money", money);
		map.put("updateTime", date);
		map.put("spiritIds", accountName);
	   
		// guideName serves as the event id, and the attribute map is sent with it.
		DCEvent.onEvent(guideName,map);
	}
	public static void onNoviceGuideEventBegin(String guideName,String area,String roleId,String roleName,String level,String vipLevel,String gold,String money,String date,String accountName){
		Map<String, String> map = new  HashMap<String, String>();
		map.put("areaId", area); 
		map.put("roleId", roleId); 
		map.put("roleName", roleName); 
		map.put("level", level); 
		map.put("vipLevel", vipLevel);
		map.put("gold", gold);
		map.put("money", money);
		map.put("updateTime", date);
		map.put("spiritIds", accountName);
	   
		// Starts a timed event under guideName with the same attribute map as onNoviceGuideEvent.
		DCEvent.onEventBegin(guideName,map);
	}
	public static void onNoviceGuideEventEnd(String guideName,String area,String roleId,String roleName,String level,String vipLevel,String gold,String money,String date,String accountName){
		Map<String, String> map = new  HashMap<String, String>();
		map.put("areaId", area); 
		map.put("roleId", roleId); 
		map.put("roleName", roleName); 
		map.put("level", level); 
		map.put("vipLevel", vipLevel);
		map.put("gold", gold);
		map.put("money", money);
		map.put("updateTime", date);
		map.put("spiritIds", accountName);
	   
		// Closes the event started by onNoviceGuideEventBegin through the same guideName, the only
		// value onEventEnd takes.
		DCEvent.onEventEnd(guideName);
	}
	
	public static void onPlayerRegist(String serverID,String roleID,String roleName){
        // Reports role creation as action 2 with starting values: level 1, VIP 0, balance 0, party
        // unknown, and both timestamps from TimeUtil.unixTime. serverName is serverID plus a fixed
        // suffix, so 5 becomes 5服.
        HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", 2);
		params.put("serverID", serverID);
		params.put("serverName", serverID+"服");
		params.put("roleID", roleID);
		params.put("roleName", roleName);
		params.put("roleLevel", 1);
		params.put("vipLevel", 0);
		params.put("balance", 0);
		params.put("partyName", "unknown");
		params.put("role_create_time", TimeUtil.unixTime());
		params.put("role_update_time", TimeUtil.unixTime());
		Log.d(TAG, "uploadUserInfo params: " + params);
		ChannelInterface.uploadUserData(me, params);
		
	}
	public static void onPlayerEnter(String serverID,String roleID,String roleName,String roleLevel,String vipLevel,String balance,String partyName,String create_time,String update_time){
		// Action 1 upload for entering the game; unlike onPlayerRegist, every field is a string
		// from Lua passed unchanged, the timestamps included.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", 1);
		params.put("serverID", serverID);
		params.put("serverName", serverID+"服");
		params.put("roleID", roleID);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("vipLevel", vipLevel);
		params.put("balance", balance);
		params.put("partyName", partyName);
		params.put("role_create_time", create_time);
		params.put("role_update_time", update_time);
		Log.d(TAG, "uploadUserInfo params: " + params);
		ChannelInterface.uploadUserData(me, params);
	}
	public static void onPlayerLevelUp(String serverID,String roleID,String roleName,String roleLevel,String vipLevel,String balance,String partyName,String create_time,String update_time){
		// Same fields as onPlayerEnter, sent with action 3; actions 1, 2 and 3 match the three
		// uploads uploadUserInfo makes.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", 3);
		params.put("serverID", serverID);
		params.put("serverName", serverID+"服");
		params.put("roleID", roleID);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("vipLevel", vipLevel);
		params.put("balance", balance);
		params.put("partyName", partyName);
		params.put("role_create_time", create_time);
		params.put("role_update_time", update_time);
		Log.d(TAG, "uploadUserInfo params: " + params);
		ChannelInterface.uploadUserData(me, params);
	}
}
