/*
 * Connects the game's PlatformService calls to the RSDK plugin framework and turns plugin
 * callbacks back into GameAPI responses. setup initialises the plugin system and registers
 * listeners on the user, IAP, push, share and social singletons; those listeners map plugin result
 * codes onto GameAPI calls, some of them to the listeners stored by setup, login and purchase.
 * login, purchase and postFeed take a plugin id from the caller or fall back to the single
 * registered plugin, and keep it in fields. Later user calls depend on the stored login plugin id,
 * so login must run first. The IAP success callback reads the item stored by purchase, and
 * heartbeat and tutorial events need roleId and zoneID, which gameLoginCallback sets. Analytics
 * events are sent once per registered analytics plugin id, and the lifecycle hooks are passed on
 * to PluginWrapper.
 */
package com.cyverex.androidrsdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.PlatformService;
import com.cyverex.gameapi.util.ActionListener;
import com.cyverex.gameapi.util.RayMetaUtil;
import com.cyverex.gameapi.util.StoreItem;
import com.peltetra.framework.GameUserInfo;
import com.peltetra.framework.PluginWrapper;
import com.peltetra.framework.java.RSDK;
import com.peltetra.framework.java.RSDKAnalytics;
import com.peltetra.framework.java.RSDKIAP;
import com.peltetra.framework.java.RSDKListener;
import com.peltetra.framework.java.RSDKParam;
import com.peltetra.framework.java.RSDKPush;
import com.peltetra.framework.java.RSDKShare;
import com.peltetra.framework.java.RSDKSocial;
import com.peltetra.framework.java.RSDKUser;
import com.peltetra.framework.java.ToolBarPlaceEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidRSDKService extends PlatformService {
	private String apporderid;
	private String goldnum;
	private String rsdkcustom;
	/**
	 * Login plugin id, set only by login. logout, contactGM, the login callback, exit handling and
	 * the user-info methods all address this plugin, so it stays null until a login call has
	 * picked a plugin.
	 */
	private String _currentLoginPluginId;
	/**
	 * Share plugin id picked by postFeed from the constraint, or from the single registered share
	 * plugin.
	 */
	private String _currentSharePluginId;
	// 当前支付的商品信息
	private StoreItem _currentStoreItem;
	/**
	 * Recorded by purchase after payForProduct has been called.
	 */
	private String _currentPaymentPluginId;
	// FB类型:2
	@SuppressWarnings("static-access")
	private static String userType = "";
	private LinearLayout myLayout;
	private String rsdkchannelid;
	/**
	 * roleId and zoneID are filled only by gameLoginCallback. Heartbeat and tutorial events are
	 * skipped while either one is empty.
	 */
	private String roleId;
	private String zoneID;
	private String productid;

	/**
	 * Guards appBootEvent so it fires once, although the user, share and social listeners can each
	 * report init success with code 0.
	 */
	private boolean initSuccess = false;

	// SDK初始化是否成功
	private void setInitsuccess() {
		// The first code-0 callback sets the flag and logs activated_app. Any later code-0
		// callbacks from other plugins do nothing.
		if (!initSuccess) {
			initSuccess = true;
			// APP启动
			appBootEvent();
		}
	}

	// app启动后，调用此函数后，各插件即调用了上报程序

	private void appBootEvent() {

		// Sends activated_app to each analytics plugin id, with an empty parameter map built fresh
		// for each plugin.
		Iterator<String> iterator = RSDKAnalytics.getInstance().getPluginId()
				.iterator();
		while (iterator.hasNext()) {

			String pluginid = iterator.next();

			Map<String, String> params = new HashMap<String, String>();

			RSDKAnalytics.getInstance().logEvent(pluginid, "activated_app",
					params);
		}

	}

	// 登录上报
	private void loginEvent(GameUserInfo gameUserinfo) {
		// Sends completed_login to every analytics plugin. A new map is built for each plugin, and
		// vip_level is always reported as "0" whatever the user's real VIP level.
		Iterator<String> iterator = RSDKAnalytics.getInstance().getPluginId()
				.iterator();
		while (iterator.hasNext()) {

			String pluginid = iterator.next();
			Map<String, String> params = new HashMap<String, String>();
			params.put("game_user_id", gameUserinfo.gameUserID);
			params.put("platform_user_id", gameUserinfo.platformUserID);
			params.put("game_user_name", gameUserinfo.gameUserName);
			params.put("level", gameUserinfo.level);
			params.put("server_id", gameUserinfo.zoneID);
			params.put("server_name", gameUserinfo.zoneName);
			params.put("vip_level", "0");
			RSDKAnalytics.getInstance().logEvent(pluginid, "completed_login",
					params);
		}

	}

	// 角色信息更新上报
	private void updateEvent(GameUserInfo gameUserinfo) {
		// Same fields as loginEvent but sent as user_update, and called from getRayUserLvUp with a
		// GameUserInfo of logType "2".
		Iterator<String> iterator = RSDKAnalytics.getInstance().getPluginId()
				.iterator();
		while (iterator.hasNext()) {

			String pluginid = iterator.next();

			Map<String, String> params = new HashMap<String, String>();
			params.put("game_user_id", gameUserinfo.gameUserID);
			params.put("platform_user_id", gameUserinfo.platformUserID);
			params.put("game_user_name", gameUserinfo.gameUserName);
			params.put("level", gameUserinfo.level);
			params.put("server_id", gameUserinfo.zoneID);
			params.put("server_name", gameUserinfo.zoneName);
			params.put("vip_level", "0");
			RSDKAnalytics.getInstance().logEvent(pluginid, "user_update",
					params);
		}

	}

	// 每5分钟在线心跳上报
	// appid:作为channel上报
	private void updateOlineEvent(String appid) {
		// Unlike the login and update events, a single params map is built once and handed to
		// every analytics plugin. The appid from customAction is reported under the channel key.
		Log.d("RSDK", "5 min updateOline appid:" + appid);
		// roleId and zoneID come from gameLoginCallback, so a heartbeat sent before the game
		// reports its login is only logged and dropped.
		if (!TextUtils.isEmpty(roleId) && !TextUtils.isEmpty(zoneID)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("game_user_id", roleId);
			params.put("channel", appid);
			params.put("server_id", zoneID);
			Iterator<String> iterator = RSDKAnalytics.getInstance()
					.getPluginId().iterator();
			while (iterator.hasNext()) {

				String pluginid = iterator.next();
				RSDKAnalytics.getInstance().logEvent(pluginid, "heartbeat",
						params);

			}

		} else {
			Log.d("RSDK", "roleId or zoneId cannot be empty");
		}
	}

	// 新手引导步骤上报，appid作为channel上报
	private void tutorialStepEvent(String appid, String step) {
		Log.d("RSDK", "tutorialStep:" + step + ",appid:" + appid);
		if (!TextUtils.isEmpty(roleId) && !TextUtils.isEmpty(zoneID)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("game_user_id", roleId);
			params.put("channel", appid);
			params.put("server_id", zoneID);
			// The tutorial step value is reported under the num_items key, next to the same user,
			// channel and server keys as the heartbeat.
			params.put("num_items", step);

			Iterator<String> iterator = RSDKAnalytics.getInstance()
					.getPluginId().iterator();
			while (iterator.hasNext()) {

				String pluginid = iterator.next();
				RSDKAnalytics.getInstance().logEvent(pluginid,
						"tutorial_step", params);

			}

		} else {
			Log.d("RSDK", "roleId or zoneId cannot be empty");
		}
	}

	// 注册
	public void registEvent(GameUserInfo gameUserinfo) {
		// Called from gameLoginCallback only when isnew is "1", so the completed_registration
		// event always comes before that login's completed_login. It carries no level or VIP
		// fields, and registration_method is fixed to "client".
		Iterator<String> iterator = RSDKAnalytics.getInstance().getPluginId()
				.iterator();
		while (iterator.hasNext()) {

			String pluginid = iterator.next();

			Map<String, String> params = new HashMap<String, String>();
			params.put("game_user_id", gameUserinfo.gameUserID);
			params.put("platform_user_id", gameUserinfo.platformUserID);
			params.put("game_user_name", gameUserinfo.gameUserName);
			params.put("server_id", gameUserinfo.zoneID);
			params.put("server_name", gameUserinfo.zoneName);
			params.put("registration_method", "client");
			RSDKAnalytics.getInstance().logEvent(pluginid,
					"completed_registration", params);
		}
	}

	// 支付成功
	public void purchaseEvent(StoreItem storeitem, String order) {

		Iterator<String> iterator = RSDKAnalytics.getInstance().getPluginId()
				.iterator();
		while (iterator.hasNext()) {

			String pluginid = iterator.next();

			Map<String, String> params = new HashMap<String, String>();
			params.put("game_user_id", storeitem.getGameID());
			params.put("platform_user_id", storeitem.getPlatformUID());
			params.put("level", storeitem.getUserLv());
			// An empty or null VIP level becomes "0". For example, getUserVIPLv returning "" or
			// null gives "0", and "3" stays "3". The check runs "".equals first, which returns
			// false for null, and then the == null test.
			params.put(
					"vip_level",
					("".equals(storeitem.getUserVIPLv()) || storeitem
							.getUserVIPLv() == null) ? "0" : storeitem
							.getUserVIPLv());
			params.put("server_id", storeitem.getZoneID());
			// server_name is filled with the zone id as well, not a zone name.
			params.put("server_name", storeitem.getZoneID());
			params.put("content_id", storeitem.getID());
			params.put("currency", storeitem.getCurrency());
			Log.d("currency", storeitem.getCurrency());
			// Concatenating with "" turns the total price into its string form. num_items carries
			// the gold count and game_orderid the order that the IAP success callback stored on
			// the item.
			params.put("price", storeitem.getTotalPrice() + "");
			params.put("channel", "iap");
			params.put("content_type", "Diamond");
			params.put("num_items", storeitem.getGoldNum());
			params.put("num_transactions", "1");
			params.put("game_orderid", storeitem.getOrder());
			// platform_orderid is the order id from the IAP callback, or the game order id when
			// the plugin sent no platform order id.
			params.put("platform_orderid", order);
			RSDKAnalytics.getInstance().logEvent(pluginid, "completed_pay",
					params);
		}
	}

	private void showTip(final String msg) {
		// Posts the Toast to the UI thread because showTip is reached from login, purchase and
		// postFeed, which may run on other threads. Duration 0 is Toast.LENGTH_SHORT, and parent
		// is used as the context.
		getCurrentActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(parent, msg, 0).show();
			}
		});
	}

	@Override
	public void setup(Activity activity, ActionListener listener) {
		// parent must be set before initRSDK, which passes it to the plugin system and to the
		// metadata lookup.
		this.parent = activity;
		initListener = listener;
		// 初始化插件系统
		initRSDK();
		// Listeners are attached after initPluginSystem returns. Code 19 goes to initListener at
		// once with no payload and does not wait for any plugin's code-0 init callback.
		setRSDKListener();
		GameAPI.outputResponse(19, (JSONObject) null, initListener);
	}

	private void initRSDK() {
		boolean isDebug = false;

		// Starts the plugin framework with fixed key and secret strings, a privateKey read from
		// the app's metadata through RayMetaUtil, and a login server URL.
		RSDK.getInstance().initPluginSystem(
				parent,
				"testkey",
				"testsecret",
				RayMetaUtil.getMetaValue(parent, "privateKey", "string"),
				"https://devsdk.gamevendor.example/sdk/index.php/login");

		// Debug mode is turned off for the user and IAP plugins alike.
		RSDKUser.getInstance().setDebugMode(isDebug);
		RSDKIAP.getInstance().setDebugMode(isDebug);

	}

	// 设置RSDK开发工具包事件监听器
	private void setRSDKListener() {
		RSDKUser.getInstance().setListener(new RSDKListener() {

			@Override
			public void onCallBack(int code, String msg) {
				// Plugin user codes are mapped as follows: 0 init, 2 login success, 3 and 4 logged
				// only, 5 and 6 login failure, 15 account logout, 22 forwarded. Any other code is
				// ignored.
				switch (code) {
				// 初始化成功
				case 0:
					setInitsuccess();

					break;

				// 登陆成功后
				case 2:
					System.out
							.println("-------------login success--------------");
					// 获取渠道ID(渠道通道ID)
					String platformUID = RSDKUser.getInstance().getUserID(
							_currentLoginPluginId);
					// 官方 渠道id加前缀(官方渠道id)
					String platformprefix = RSDKUser.getInstance()
							.getUserIDPrefix(_currentLoginPluginId);

					// 给cpp返回usertype
					userType = RSDKUser.getInstance().getLoginUserType(
							_currentLoginPluginId);
					// 获取fb返回参数，如果是FB则走FB流程
					String fbuserid = "";
					// If the plugin reports type "2", its Facebook user id is fetched. Otherwise
					// an empty type becomes "4" and fbuserid stays "". For example, a plugin
					// returning "" gives userType "4", fbuserid "", and "4" is sent to the game.
					if ("2".equals(userType)) {
						// 调用开发包接口接口获取
						fbuserid = RSDKUser.getInstance().callStringFunction(
								_currentLoginPluginId, "getFacebookUserID");

					} else {
						if ("".equals(userType)) {
							userType = "4";
						}

					}
					// 输出即将发送给游戏的fblogin信息
					System.out.println("send to game fbuid-->" + fbuserid);
					// 登陆成功后返回登陆结果给游戏
					JSONObject result = formatCppData(
							0,
							formatDataLoginData("", platformUID, "", "", "",
									userType, 0, platformprefix, fbuserid, "",
									""));

					// Sends the success payload (status 0) with code 13 to the listener saved by
					// login.
					GameAPI.outputResponse(
							13, result,
							loginListener);
					/*
					 * 登陆成功之后显示悬浮窗
					 */
					// 如果可以就显示悬浮窗，否则返回
					if (RSDKUser.getInstance().isFunctionSupported(
							_currentLoginPluginId, "showToolBar")) {
						// 创建开发包中统一封装的参数对象
						int place = ToolBarPlaceEnum.kToolBarTopBottomLeft
								.getPlace();
						RSDKParam info = new RSDKParam(place);
						// 调用基类接口，showToolBar
						RSDKUser.getInstance().callFunction(
								_currentLoginPluginId, "showToolBar", info);
					}

					break;

				// 登陆取消
				case 6:
					System.out
							.println("-------------login  cancel----------------");
					// Cancel (6) and failure (5) both send status 1 with no data under code 13, so
					// the game cannot tell them apart.
					JSONObject cancelresult = formatCppData(
							1, null);
					// 返回给登录结果给cpp
					GameAPI.outputResponse(
							13,
							cancelresult, loginListener);
					break;

				// 登陆失败
				case 5:
					System.out
							.println("-------------login failed----------------");
					JSONObject failedresult = formatCppData(
							1, null);
					// 返回给登录结果给cpp
					GameAPI.outputResponse(
							13,
							failedresult, loginListener);
					break;

				// 登陆超时
				case 3:
					// Timeout (3) and no-login-needed (4) are only printed, and no response
					// reaches loginListener.
					System.out
							.println("-------------login time out----------------");
					break;

				// 不需要登陆
				case 4:
					System.out
							.println("-------------login no need----------------");
					break;

				// 注销账号
				case 15:
					// Sends code 9013 to the game first. For userType "2" it then calls
					// accountSwitch on the share plugin whose id is "100105", the same loop that
					// logout runs.
					GameAPI.outputResponse(
							9013, (String) null);
					// 切换账号
					if ("2".equals(userType)) {
						// 关闭facebook登陆方式
						ArrayList<String> shareIds = RSDKShare.getInstance().getPluginId();
						System.out.println("shareIds-->" + shareIds);
						for (Iterator<String> iterator = shareIds.iterator(); iterator
								.hasNext();) {
							String shareId = iterator.next();
							if ("100105".equals(shareId)) {
								RSDKShare.getInstance().callFunction(shareId,
										"accountSwitch");
							}

						}
					}
					break;

				// facebook获取fbuid回调
				case 22:
					System.out
							.println("bindfbuserinfo--->" + msg.toString());

					// Passes the plugin message through unchanged under code 22.
					GameAPI.apiResponse(
							22, msg);
					break;

				}
			}

		});
		RSDKIAP.getInstance().setListener(new RSDKListener() {

			@Override
			public void onCallBack(int code, String msg) {
				// Codes 0 (success) and 1, 3, 4 (failure) produce a response on purchaseListener;
				// other codes get none, but still reset the pay state below.
				switch (code) {
				// 支付成功
				case 0:
					System.out
							.println("------------------payment success------------------");
					String gameOrderId = "";
					String platformOrderId = "";
					JSONObject jsonObject;
					// 更新appid和订单号
					try {
						// If msg is not valid JSON the exception is printed, the order is not set
						// on the item and platformOrderId stays "". The purchase event and the
						// success response are still sent.
						jsonObject = new JSONObject(msg);

						// 游戏订单号和平台订单号，渠道不同，有的返回不同，有的返回相同
						gameOrderId = jsonObject.optString("game_order_id");
						platformOrderId = jsonObject.optString("platform_order_id");
						// optString returns "" for a missing key, so a plugin that sends only
						// game_order_id gets that id reused as the platform order id.
						if ("".equals(platformOrderId) || platformOrderId == null) {
							platformOrderId = gameOrderId;
						}
						// 设置订单号
						_currentStoreItem.setOrder(gameOrderId);
						System.out.println("---game-order-id--->" + gameOrderId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					purchaseEvent(_currentStoreItem, platformOrderId);
					// 支付结果返回给游戏
					GameAPI.outputResponse(11, formatCppData(0, msg), purchaseListener);
					break;
				// 支付失败、网络错误、支付信息不全
				case 1:
				case 3:
				case 4:
					// Failure sends status 1 with the plugin's raw message under code 11.
					GameAPI.outputResponse(11, formatCppData(1, msg), purchaseListener);
					break;
				}
				// 重置支付状态
				RSDKIAP.getInstance().resetPayState();
			}
		});

		RSDKPush.getInstance().setListener(new RSDKListener() {

			@Override
			public void onCallBack(int code, String msg) {
				// Only push code 0 is acted on: its message goes to the game with code 9502
				// through apiResponseToGame.
				Log.d(String.valueOf(code), msg);
				switch (code) {
				case 0:
					// 通知游戏
					System.out.println("ACTION_RET_RECEIVEMESSAGE-->" + msg);
					GameAPI.apiResponseToGame(9502, msg);
					break;

				default:
					break;
				}
			}

		});

		RSDKShare.getInstance().setListener(new RSDKListener() {

			@Override
			public void onCallBack(int code, String msg) {
				Log.d(String.valueOf(code), msg);
				// Share code 23 is forwarded as is, and code 0 counts as plugin-system init
				// success like the user listener's code 0.
				switch (code) {
				case 23:
					GameAPI.apiResponse(
							23,
							msg);
					break;

				case 0:
					setInitsuccess();
					break;
				default:
					break;
				}
			}

		});

		RSDKSocial.getInstance().setListener(new RSDKListener() {

			@Override
			public void onCallBack(int code, String msg) {
				Log.d(String.valueOf(code), msg);
				// Social code 24 is forwarded to the game as 9017, while 26 and 29 keep their own
				// codes.
				switch (code) {
				case 0:
					setInitsuccess();
					break;
				case 24:
					GameAPI.outputResponse(
							9017,
							msg);
					break;

				case 26:
					GameAPI.outputResponse(
							26,
							msg);
					break;
				case 29:
					GameAPI.outputResponse(
							29,
							msg);
					break;

				default:
					break;
				}
			}

		});

	}

	/*
	 * 登陆接口调用，未指定登陆插件时只有一个登陆插件才使用该插件
	 */
	@Override
	public String login(JSONObject constraint, ActionListener listener) {
		// 获取登陆回调接口
		loginListener = listener;
		String serverId = "";
		// zoneid from the constraint becomes the server id passed to RSDKUser.login, and it is ""
		// when absent.
		if (constraint != null) {
			if (constraint.has("zoneid"))
				serverId = constraint.optString("zoneid");
		}
		// 获取多渠道数据
		String loginPluginId = "";
		if (constraint != null) {
			if (constraint.has("login_pluginid"))
				loginPluginId = constraint.optString("login_pluginid");
		}
		// Without login_pluginid the single registered user plugin is used. With zero or several
		// plugins a tip is shown and the method returns without logging in, so loginListener,
		// already replaced, gets no response. For example, two user plugins and no id means no
		// login.
		if (loginPluginId.equals("")) {
			ArrayList<String> ids = RSDKUser.getInstance().getPluginId();
			if (ids.size() == 1) {
				loginPluginId = ids.get(0);

			} else {
				showTip("multi login id,but no effective login plugin id");
				Log.d("RSDK", "multi login id,but no effective login plugin id");
				return "";
			}

		}
		// Stored before login is called, so the login callbacks and every later call address this
		// plugin.
		_currentLoginPluginId = loginPluginId;
		RSDKUser.getInstance().login(_currentLoginPluginId, serverId, "");
		return "";
	}

	/**
	 * Hides the toolbar when supported, then prefers the plugin's accountSwitch and falls back to
	 * logout, so only one of the two runs.
	 */
	@Override
	public String logout(JSONObject constraint, ActionListener listener) {
		// 有悬浮窗就隐藏
		if (RSDKUser.getInstance().isFunctionSupported(_currentLoginPluginId,
				"hideToolBar"))

			RSDKUser.getInstance().callFunction(_currentLoginPluginId,
					"hideToolBar");
		// 如果有切换账号功能就切换，没有就执行登出注销
		if (RSDKUser.getInstance().isFunctionSupported(_currentLoginPluginId,
				"accountSwitch"))

		{
			RSDKUser.getInstance().callFunction(_currentLoginPluginId,
					"accountSwitch");
		} else {
			RSDKUser.getInstance().callFunction(_currentLoginPluginId, "logout");
		}

		// 通过本地存储的户登录类型判断是否要注销facebook分享(分享和登陆放一个账号)
		// 如果是FB登陆关闭所有facebook分享
		if ("2".equals(userType)) {
			// 关闭facebook登陆方式
			ArrayList<String> shareIds = RSDKShare.getInstance().getPluginId();
			System.out.println("shareIds-->" + shareIds);
			for (Iterator<String> iterator = shareIds.iterator(); iterator
					.hasNext();) {
				String shareId = iterator.next();
				if ("100105".equals(shareId)) {
					RSDKShare.getInstance()
							.callFunction(shareId, "accountSwitch");
				}

			}

		}
		return "";
	}

	@Override
	public String purchase(StoreItem storeItem, ActionListener listener) {
		// The item and listener are stored before plugin selection, so even a purchase that stops
		// for lack of a plugin id replaces them.
		_currentStoreItem = storeItem;
		purchaseListener = listener;
		// Builds the order map for payForProduct. The count is always "1" and the type "gold", and
		// the price is turned into a string with String.valueOf.
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("Product_Price", String.valueOf(storeItem
				.getTotalPrice()) + "");
		data.put("Product_Name", storeItem.getName());
		data.put("Server_Id", storeItem.getZoneID());
		data.put("Product_Count", "1");
		data.put("Role_Id", storeItem.getGameID());
		data.put("Role_Name", storeItem.getUserName());
		data.put("Product_Id", storeItem.getID());
		data.put("Product_Type", "gold");
		data.put("Coin_Num", storeItem.getGoldNum());
		// 用户ID
		data.put("Pid", storeItem.getPlatformUID());
		// 为了是log能看道那个渠道在支付
		data.put("Third_Pay", storeItem.getThirdPay());

		data.put("Currency_Type", storeItem.getCurrency());
		Log.d("currency", storeItem.getCurrency());
		// EXT is a JSON string carrying the item id as Platform_Product_Id. For example, id "p1"
		// gives {"Platform_Product_Id":"p1"}. putOpt leaves the key out when the id is null.
		JSONObject ext = new JSONObject();
		try {
			ext.putOpt("Platform_Product_Id", storeItem.getID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		data.put("EXT", ext.toString());
		// 未指定支付插件时，只有一个支付插件才使用该插件
		String paymentPluginId = storeItem.getPayPluginId();
		// Same rule as login: an empty pay plugin id falls back to the only registered IAP plugin,
		// and otherwise a tip is shown and payment is not started.
		if (paymentPluginId.equals("")) {
			ArrayList<String> ids = RSDKIAP.getInstance().getPluginId();
			if (ids.size() == 1) {
				paymentPluginId = ids.get(0);
			} else {
				showTip("multi payment id,but no effective payment plugin id");
				Log.d("RSDK",
						"multi payment id,but no effective payment plugin id");
				return "";
			}

		}

		RSDKIAP.getInstance().payForProduct(paymentPluginId, data);
		_currentPaymentPluginId = paymentPluginId;
		Map<String, String> params = new HashMap<String, String>();
		params.put("Order_Id", apporderid);
		params.put("Product_Name", storeItem.getName());
		params.put("Currency_Amount", String.valueOf(storeItem.getTotalPrice()) + "");
		params.put("Currency_Type", storeItem.getCurrency());
		params.put("Payment_Type", rsdkcustom);
		params.put("Virtual_Currency_Amount", goldnum);

		new RSDKParam(params);

		return "";
	}

	/*
	 * callMediaView
	 */
	@Override
	public String contactGM(JSONObject constraint, ActionListener listener) {
		// 如果插件没有提供 serviceCenter功能，不支持
		if (!RSDKUser.getInstance().isFunctionSupported(_currentLoginPluginId,
				"serviceCenter")) {
			return "";
		}
		if (constraint != null) {
			// 调用多语言帮助
			RSDKParam StoreItem = new RSDKParam(constraint.toString());
			RSDKUser.getInstance().callFunction(_currentLoginPluginId,
					"serviceCenter", StoreItem);
		} else {
			// 调用默认帮助中心
			RSDKUser.getInstance().callFunction(_currentLoginPluginId,
					"serviceCenter");
		}

		return "";
	}

	@Override
	public String gameLoginCallback(JSONObject result) {
		Log.d("RSDK", "gameLoginCallback start");
		String userid = "";
		// A null result returns "" without calling super. Every optString read gives "" for a
		// missing key, so isNew is never null and the equals check below cannot throw.
		if (null != result) {
			userid = result.optString("pid"); // ⽤⼾id
			// roleId and zoneID are stored in fields so later heartbeat and tutorial events can
			// use them, while the other values stay local.
			roleId = result.optString("gameid"); // 游戏⽤⼾id
			String playName = result.optString("username"); // 游戏⽤⼾名称
			String playLv = result.optString("userlv"); // 游戏⽤⼾等级
			zoneID = result.optString("zoneid"); // 游戏服务器id
			String zoneName = result.optString("zonename"); // 游戏服务器名称
			String newUser = result.optString("isnew"); // 是否新注册
			String backday = result.optString("backday"); // 流失回归天数
			String inGuide = result.optString("inguide"); // 是否在新手引导中
			String isPayUser = result.optString("ispayuser"); // 是否为付费⽤⼾
			String ext = result.optString("ext");

			// 关键数据封装为一个GameUSerInfo实体，传给游戏数据接口
			GameUserInfo gameUserInfo = new GameUserInfo();
			gameUserInfo.platformUserID = userid;
			gameUserInfo.isPayUser = isPayUser;
			gameUserInfo.gameUserID = roleId;
			gameUserInfo.zoneID = zoneID;
			gameUserInfo.gameUserName = playName;
			gameUserInfo.zoneName = zoneName;
			gameUserInfo.backday = backday;
			gameUserInfo.inGuide = inGuide;
			gameUserInfo.isNew = newUser;
			gameUserInfo.level = playLv;
			gameUserInfo.logType = "0";
			gameUserInfo.extData = ext;

			// A new user gets logType "1" and a registration event. All users then have their info
			// pushed to the login plugin and a login event logged, in that order.
			if (gameUserInfo.isNew.equals("1")) {
				gameUserInfo.logType = "1";
				registEvent(gameUserInfo);
			}

			// 调用 RSDKUser的辅助方法，传递游戏接口的用户信息到各第三方插件
			RSDKUser.setGameUserInfo(_currentLoginPluginId, gameUserInfo);
			// 发送上报通知
			loginEvent(gameUserInfo);
			Log.d("RSDK", "gameLoginCallback end");
			return super.gameLoginCallback(result);
		}
		return "";

	}

	@Override
	public String getRayUserLvUp(JSONObject result) {

		Log.d("RSDK", "getRayUserLvUp start");

		// result must not be null. The local roleId and zoneID shadow the fields, so a level-up
		// does not change the ids used by heartbeat and tutorial events.
		String userid = result.optString("pid"); // ⽤⼾id
		String roleId = result.optString("gameid"); // 游戏⽤⼾id
		String playName = result.optString("username"); // 游戏⽤⼾名称
		String playLv = result.optString("userlv"); // 游戏⽤⼾等级
		String zoneID = result.optString("zoneid"); // 游戏服务器id
		String zoneName = result.optString("zonename"); // 游戏服务器名称
		String newUser = result.optString("isnew"); // 是否新注册
		String backday = result.optString("backday"); // 流失回归天数
		String inGuide = result.optString("inguide"); // 是否在新手引导中
		String isPayUser = result.optString("ispayuser"); // 是否为付费⽤⼾
		String ext = result.optString("ext");

		// 关键数据封装为一个GameUSerInfo实体，传给游戏数据接口
		GameUserInfo gameUserInfo = new GameUserInfo();
		gameUserInfo.platformUserID = userid;
		gameUserInfo.isPayUser = isPayUser;
		gameUserInfo.gameUserID = roleId;
		gameUserInfo.zoneID = zoneID;
		gameUserInfo.gameUserName = playName;
		gameUserInfo.zoneName = zoneName;
		gameUserInfo.backday = backday;
		gameUserInfo.inGuide = inGuide;
		gameUserInfo.isNew = newUser;
		gameUserInfo.level = playLv;
		// logType "2" marks this info as an update, compared with "0" for a login and "1" for a
		// registration.
		gameUserInfo.logType = "2";
		gameUserInfo.extData = ext;
		// 调用 RSDKUser的辅助方法，传递游戏接口的用户信息到各第三方插件
		RSDKUser.setGameUserInfo(_currentLoginPluginId, gameUserInfo);
		// 发送上报通知
		updateEvent(gameUserInfo);

		Log.d("RSDK", "getRayUserLvUp end");

		return "";
	}

	@Override
	public String forceUpdateApp(JSONObject constraint, ActionListener listener) {
		// Opens updateUrl with an ACTION_VIEW intent from the current activity. A missing key
		// gives an empty URI string, and constraint must not be null.
		String updUrl = constraint.optString("updateUrl");
		Uri uri = Uri.parse(updUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		getCurrentActivity().startActivity(intent);
		return "";
	}

	@Override
	public String postFeed(JSONObject constraint, ActionListener listener) {
		String sharePluginId = "";
		if (constraint != null) {
			// The share plugin is picked with the same single-plugin fallback as login.
			if (constraint.has("share_pluginid"))
				sharePluginId = constraint.optString("share_pluginid");
		}
		if (sharePluginId.equals("")) {
			ArrayList<String> ids = RSDKShare.getInstance().getPluginId();
			if (ids.size() == 1) {
				sharePluginId = ids.get(0);

			} else {
				showTip("multi share id,but no effective login plugin id");
				Log.d("RSDK", "multi share id,but no effective share plugin id");
				return "";
			}

		}

		_currentSharePluginId = sharePluginId;
		System.out.println("postFeed Supported-->" + _currentSharePluginId);
		Map<String, String> data = new HashMap<String, String>();
		// The whole constraint JSON goes to the share plugin under the single key "data", or "{}"
		// when constraint is null.
		data.put("data", constraint != null ? constraint.toString() : "{}");
		RSDKShare.getInstance().share(_currentSharePluginId, data);
		return "";
	}

	@Override
	public String customAction(JSONObject constraint, ActionListener listener) {
		// parms:{type:"2",更新list}
		// parms:{type:"3",flag:"99"}
		String result = "";
		// constraint must not be null. A missing parms object or missing type, flag, appid or step
		// field throws JSONException, which is logged, and the method returns "".
		Log.d("AndroidRSDKService", "CustomActionData:" + constraint.toString());
		try {
			JSONObject parms = constraint.getJSONObject("parms");

			// Type "1" returns the plugin's customAction string (null becomes ""). Type "2" sends
			// the whole constraint as product info. Type "3" reports events, and any other type
			// returns "" with no effect.
			String type = parms.getString("type");
			// type:1客服中心类型
			if ("1".equals(type)) {
				// 如果插件没有提供 customAction功能，不支持
				if (!RSDKUser.getInstance().isFunctionSupported(
						_currentLoginPluginId, "customAction")) {

				} else {
					result = RSDKUser.getInstance().callStringFunction(
							_currentLoginPluginId, "customAction");
					if (result == null) {
						result = "";
					}

				}
				// type:2发送产品信息
			} else if ("2".equals(type)) {
				// 如果插件没有提供 sendProductsInfos功能，不支持
				if (!RSDKUser.getInstance().isFunctionSupported(
						_currentLoginPluginId, "sendProductsInfos")) {

				} else {
					RSDKParam action = new RSDKParam(constraint.toString());
					RSDKUser.getInstance().callFunction(_currentLoginPluginId,
							"sendProductsInfos", action);
				}
				// type:3上报类型 {"parms":{"type":3,"flag":"99","appid":""}

			} else if ("3".equals(type)) {
				final JSONObject parms1 = constraint.getJSONObject("parms");
				String flag = parms1.getString("flag");
				Log.d("AndroidRSDKService", "flag:" + flag);
				// Flag "99" sends a heartbeat and "98" a tutorial step, both tagged with appid.
				// Other flags do nothing.
				if ("99".equals(flag)) {
					JSONObject parms2 = constraint.getJSONObject("parms");
					String appid = parms2.getString("appid");
					updateOlineEvent(appid);
				} else if ("98".equals(flag)) {// {"parms":{"type":3,"flag":"98","appid":""}
					JSONObject parms2 = constraint.getJSONObject("parms");
					// appid插件id,step新手引导步骤
					String appid = parms2.getString("appid");
					JSONObject parms3 = constraint.getJSONObject("parms");
					String step = parms3.getString("step");
					tutorialStepEvent(appid, step);
				}
			}
		} catch (JSONException e) {
			Log.e("AndroidRSDKService",
					"CustomActionData error:" + e.getMessage());
		}

		return result;
	}

	@Override
	public String onGameResume() {
		// Each lifecycle hook tells the plugin wrapper and then returns the base class result. The
		// save-state, focus and activity-result hooks call super first instead.
		PluginWrapper.onResume();
		return super.onGameResume();
	}

	@Override
	public String onGamePause() {
		PluginWrapper.onPause();
		return super.onGamePause();
	}

	@Override
	public String onGameStart() {
		PluginWrapper.onStart();
		return super.onGameStart();
	}

	@Override
	public String onGameRestart() {
		PluginWrapper.onRestart();
		return super.onGameRestart();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		PluginWrapper.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public String onGameStop() {
		PluginWrapper.onStop();
		return super.onGameStop();
	}

	@Override
	public String onGameNewIntent(Intent intent) {
		PluginWrapper.onNewIntent(intent);
		return super.onGameNewIntent(intent);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		PluginWrapper.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PluginWrapper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void destroy() {
		System.out.print("destroy start");
		// The login plugin's destroy is called before the framework is released, since release
		// would leave no plugin to call.
		RSDKUser.getInstance().callFunction(_currentLoginPluginId, "destroy");
		RSDK.getInstance().release();
		System.out.print("destroy end");
	}

	/**
	 * 退出，插件支持exit时由插件处理
	 */
	@Override
	public String onExit(JSONObject constraint, ActionListener listener) {
		// When the login plugin supports exit it handles the exit and the base handling is
		// skipped. With no login plugin chosen the base class handles it.
		if (!TextUtils.isEmpty(_currentLoginPluginId)) {
			if (RSDKUser.getInstance().isFunctionSupported(
					_currentLoginPluginId, "exit")) {
				RSDKUser.getInstance().callFunction(_currentLoginPluginId,
						"exit");
				return "";
			}
		}
		return super.onExit(constraint, listener);
	}

	/**
	 * 退出按钮，插件支持sinaExit时由插件处理
	 */
	@Override
	public String onExitDown(JSONObject constraint, ActionListener listener) {
		// Same hand-over as onExit but for sinaExit, and without the empty check on the login
		// plugin id.
		if (RSDKUser.getInstance().isFunctionSupported(_currentLoginPluginId,
				"sinaExit")) {
			RSDKUser.getInstance().callFunction(_currentLoginPluginId,
					"sinaExit");
			return "";

		} else {
			return super.onExitDown(constraint, listener);
		}
	}

	@Override
	public String getPlatformPrefix() {
		// The prefix comes from the game's config data under platformprefix, not from a plugin.
		String platformPrefix = GameAPI
				.getConfigData("platformprefix");
		System.out.println("PlatformPrefix:" + platformPrefix);
		return platformPrefix;

	}

	@Override
	public String getPlatformCustomChannelId() {
		System.out.println("getPlatformCustomChannelIdinit");
		// Returns the login plugin's custom channel id when it supports the call, and ""
		// otherwise.
		if (RSDKUser.getInstance().isFunctionSupported(_currentLoginPluginId,
				"getPlatformCustomChannelId")) {
			System.out.println("RSDKUsergetPlatformCustomChannelId");
			String pcci = RSDKUser.getInstance().callStringFunction(
					_currentLoginPluginId, "getPlatformCustomChannelId");
			System.out.println("getPlatformCustomChannelId-->" + pcci);
			return pcci;
		} else {
			System.out.println("getPlatformCustomChannelId-->return");
			return "";
		}

	}

	// / 绑定账号
	@Override
	public String bindAccount(JSONObject constraint, ActionListener listener) {
		// The constraint, which must not be null, goes to the plugin as JSON text. Nothing happens
		// when bindAccount is unsupported.
		if (RSDKUser.getInstance().isFunctionSupported(_currentLoginPluginId,
				"bindAccount")) {

			RSDKParam argument = new RSDKParam(constraint.toString());

			RSDKUser.getInstance().callFunction(_currentLoginPluginId,
					"bindAccount", argument);
		}

		return "";
	}

	@Override
	public String getRayNoviceGuideEnd() {
		// The loop has an empty body: the update clause logs completed_tutorial with a fresh empty
		// map after each hasNext check, so next() is called once per id. For example, two
		// analytics plugins get two events.
		for (Iterator<String> iterator = RSDKAnalytics.getInstance()
				.getPluginId().iterator(); iterator.hasNext(); RSDKAnalytics
				.getInstance().logEvent(iterator.next(), "completed_tutorial",
						new HashMap<String, String>()))
			;

		return super.getRayNoviceGuideEnd();
	}

	/**
	 * 邀请好友界面
	 */
	@Override
	public String inviteFriend(JSONObject constraint, ActionListener listener) {
		System.out.println("showSocialView Supported");
		Map<String, String> data = new HashMap<String, String>();
		// constraint must not be null. Its JSON is sent to the social plugin under the key "data".
		data.put("data", constraint.toString());
		RSDKSocial.getInstance().inviteFriend(data);
		return "";
	}

	/**
	 * 获取好友信息
	 */
	@Override
	public void getFriend(JSONObject constraint) {
		System.out.println("getFriend parms-->" + constraint.toString());
		// The social call names only the function, fbGetFriendsInfo, and passes no plugin id.
		// constraint must not be null.
		RSDKParam param = new RSDKParam(constraint.toString());
		RSDKSocial.getInstance().callFunction(
				"fbGetFriendsInfo", param);
	}

	/**
	 * 读取自己信息
	 */
	@Override
	public void getMyInfo(JSONObject constraint) {
		System.out.println("getmyinfo parms-->" + constraint.toString());
		// Same pattern as getFriend, but calls fbGetMyInfo.
		RSDKParam param = new RSDKParam(constraint.toString());
		RSDKSocial.getInstance().callFunction(
				"fbGetMyInfo", param);
	}
}
