package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.param.SDKParams;

import java.util.Locale;

/**
 * UC九游，SDK的事件由CommonSdkImplUcClosure接收。
 * 豌豆荚（WandouSdk）和魔力（MoliChannelSdk）也用UC的SDK，只是channelName不同
 */
public class BaseChannelSdk implements ChannelSdk {
	protected static String channelName;
	Activity activity;
	CommonSdkCallBack callBack;
	/** 切换账号：注销成功后重新登录 */
	boolean switchingAccount;
	private final CommonSdkImplUcClosure receiver = new CommonSdkImplUcClosure(this);
	private long loginTime;

	public BaseChannelSdk() {
		channelName = "uc";
	}

	static boolean access$2900(BaseChannelSdk sdk) {
		return sdk.switchingAccount;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
		SDKParams params = new SDKParams();
		params.put("gameId", PhoneInfoUtil.getAppId(activity));
		params.put("landscape", info.isLandScape());
		UCGameSdk.defaultSdk().initSdk(activity, params);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		UCGameSdk.defaultSdk().login(activity, null);
	}

	/** 先注销，注销成功后由CommonSdkImplUcClosure重新登录 */
	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		switchingAccount = true;
		UCGameSdk.defaultSdk().logout(activity, null);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		SDKParams params = new SDKParams();
		params.put("cpOrderId", info.getOrderId());
		params.put("amount", String.format(Locale.US, "%.2f", info.getAmount() / 100f));
		params.put("callbackInfo", info.getCallBackInfo());
		UCGameSdk.defaultSdk().pay(activity, params);
	}

	/** UC不下单，由服务器下单 */
	@Override
	public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData data) {
		SDKParams params = new SDKParams();
		params.put("roleId", data.getRoleId());
		params.put("roleName", data.getRoleName());
		params.put("roleLevel", data.getRoleLevel());
		params.put("zoneId", data.getServceId());
		params.put("zoneName", data.getServceName());
		UCGameSdk.defaultSdk().submitRoleData(activity, params);
		final String onlineSeconds = (System.currentTimeMillis() - loginTime) / 1000 + "";
		new Thread(new Runnable() {
			public void run() {
				ExtendDataReporter.getInstance(activity).report(CommonBackLoginInfo.getInstance().userId, data,
						onlineSeconds, channelName);
			}
		}).start();
	}

	@Override
	public void setDebugMode(boolean debug) {
	}

	/** UC的悬浮按钮由SDK自己显示 */
	@Override
	public void setFlowViewVisible(Activity activity, boolean visible) {
	}

	@Override
	public void onDestroy(Activity activity) {
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
	}

	/** UC的退出界面，结果由CommonSdkImplUcClosure返回 */
	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		UCGameSdk.defaultSdk().exit(activity, null);
		return true;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		return true;
	}

	/** 注销成功后CommonSdkImplUcClosure通知游戏切换账号 */
	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		UCGameSdk.defaultSdk().logout(activity, null);
		return true;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		return false;
	}
}
