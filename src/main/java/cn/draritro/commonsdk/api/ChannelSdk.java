package cn.draritro.commonsdk.api;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/**
 * 渠道SDK接口：CommonSdkManger按渠道号选出实现类，把初始化、登录、支付、角色数据、浮窗、退出交给它
 */
public interface ChannelSdk {

	void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack);

	void login(Activity activity, CommonSdkLoginInfo info);

	void switchAccount(Activity activity, CommonSdkLoginInfo info);

	void pay(Activity activity, CommonSdkChargeInfo info);

	/** 下单，结果写回info（state、orderId、msg） */
	String getChargeOrder(CommonSdkChargeInfo info, Activity activity);

	void submitExtendData(Activity activity, CommonSdkExtendData data);

	void setDebugMode(boolean debug);

	void setFlowViewVisible(Activity activity, boolean visible);

	void onDestroy(Activity activity);

	/** 显示渠道的退出界面 */
	boolean exit(Activity activity);

	/** 渠道是否自带退出界面 */
	boolean hasExitView(Activity activity);

	boolean logout(Activity activity);

	boolean showUserCenter(Activity activity);
}
