/*
 * Adapts the XDwan game SDK to the common ChannelSdk interface. init stores the activity and
 * callback that the XDwan callback classes later read through this adapter, so it must run first.
 * Login and pay open SDK views whose results arrive in those callbacks. Exit, logout, the user
 * centre and the exit view are not handled here and report false.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.xdwan.gamesdk.XDwanGameSdk;
import com.xdwan.gamesdk.bean.PaymentInfo;

public class XdwanAdapter implements ChannelSdk {
	private final String channelCode="youle";
	Activity activity;
	CommonSdkCallBack callBack;
	public static String channel="";
	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {

		return null;
	}

	/**
	 * Reports a login result of the given type through LoginManager with the stored activity and
	 * callback.
	 */
	void notifyResult(int type){
		LoginManager.notifyLoginResult(activity, callBack, type);
	}

	@Override
    public void pay(final Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        PaymentInfo payment = new PaymentInfo();
        // Server id and role level must parse as integers. A value such as "s1" throws, the SDK is
        // not called, and the charge fails with -1.
        try{
            payment.setServerId(Integer.valueOf(chargeInfo.getServerId()));
            payment.setGameRole(chargeInfo.getRoleName());
            payment.setRoleLevel(Integer.valueOf(chargeInfo.getRoleLevel()));
            payment.setExtraInfo(chargeInfo.getCallBackInfo());
            // The amount is divided by 100, so 600 becomes 6, and is then sent as a string.
            payment.setAmount(String.valueOf(chargeInfo.getAmount() / 100));
            XDwanGameSdk.getInstance(activity).showPay(activity,payment,new XdwanPayCallback(this));
        }catch (Exception e){
            e.printStackTrace();
            DebugLog.logDebug(e.getMessage());
            callBack.chargeOnFinish("参数转换出错", -1);
        }

	}

	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {

        // ServerPassTask runs on its own thread so the caller is not blocked.
        Thread pass=new Thread(new ServerPassTask(this, activity, extendData));
        pass.start();
	}

	@Override
	public void init(final Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity=activity;
        this.callBack=callBack;
        // Byte 17 is passed for landscape and 18 otherwise.
        byte oriatationType=initInfo.isLandScape()?(byte) 17:(byte) 18;
        XDwanGameSdk.getInstance(activity).initSdk(activity, oriatationType, new XdwanInitCallback(this, callBack));
	}
	@Override
	public void login(final Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity=activity;
		// Static time at which the login view was last opened.
		startTimestamp=System.currentTimeMillis();
		XDwanGameSdk.getInstance(activity).showLogin(activity,new XdwanLoginCallback(this));

	}

    static long startTimestamp;
	@Override
	public void setFlowViewVisible(Activity activity, boolean state) {
	}
	@Override
	public void setDebugMode(boolean state) {
	}
	@Override
	public boolean exit(Activity activity) {
		this.activity=activity;
		return false;
	}
	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		// Switching account just opens the login view again.
		login(activity,loginInfo);
	}

	@Override
    public boolean hasExitView(Activity activity) {
    	this.activity=activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
    	this.activity=activity;
        return false;
    }

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public boolean logout(Activity activity) {
		return false;
	}

}
