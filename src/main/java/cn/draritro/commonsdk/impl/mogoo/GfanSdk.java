/*
 * Connects the Gfan channel SDK to the ChannelSdk interface. Login and pay hand off to Gfan with
 * listener objects, and those listeners send their results through the CommonSdkCallBack that init
 * stores, so init must run before login or pay results can be delivered. Every entry point
 * overwrites the shared activity field, which later callbacks use. A Gfan login stores the user id
 * in the static userId, and submitExtendData later reports under that id.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.mappn.sdk.Gfan;
import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;
import com.mappn.sdk.init.InitControl;
import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机锋sdk
 */
public class GfanSdk implements ChannelSdk{

	private Activity activity;
	/**
	 * Set only by init; both listeners and notifyResult read it, so it stays null until init runs.
	 */
	CommonSdkCallBack callBack;
	/**
	 * Static and reset at the start of each login; submitExtendData subtracts it from the current
	 * time to get the session length.
	 */
	static long loginTime = 0;
	
	// 登陆之后得到的机锋用户id
	public static String userId = "";
	
	@Override
	public void setFlowViewVisible(Activity activity, boolean isLandscape) {
		this.activity = activity;
	}
	
	@Override
	public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
		this.activity = activity;
		PhoneInfoUtil.isFirst = true;
		loginTime = System.currentTimeMillis();
		Gfan.login(activity, new LoginListener());
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo sdkInitInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		if(sdkInitInfo == null){
			callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
			return;
		}
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// Integer division by 10, so an amount of 100 gives a price of 10 and 15 gives 1.
		int price = chargeInfo.getAmount()/10; 
		String productName = chargeInfo.getProductName();
		String productDes = chargeInfo.getDes();
		// An empty or null description falls back to the product name.
		if(TextUtils.isEmpty(productDes)){
			productDes = productName;
		}
		String orderId = chargeInfo.getOrderId();
		// The result arrives in PayListener, which maps it onto the saved callBack.
		Gfan.pay(activity, orderId, price, productName, productDes, null, new PayListener());
	}

	@Override
	public void setDebugMode(boolean hasFocus) {
		
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
		this.activity = activity;
		// Switching account just starts a new Gfan login, which also resets loginTime.
		login(activity, commonSdkLoginInfo);
	}

	@Override
	public void submitExtendData(final Activity activity,
			final CommonSdkExtendData extendData) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Looper.prepare gives this worker thread its own message queue; calling
				// quitSafely before loop makes loop handle the messages already queued and then
				// return, so the thread ends.
				Looper.prepare();
				// Elapsed milliseconds are sent as whole seconds, e.g. 95,400 ms becomes "95";
				// nothing is reported while userId is empty or extendData is null.
				long timeSpan = System.currentTimeMillis()-loginTime;
				if (!TextUtils.isEmpty(userId) && extendData != null) {
					
					ExtendDataReporter.getInstance(activity).report(userId,
							extendData, timeSpan / 1000 + "", "gfan");
				}
				PhoneInfoUtil.isFirst = true;
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		}).start();
	}
	
	/**
	 * Uses the activity last stored by any entry point and the callBack from init.
	 */
	private void notifyResult(int resultCode){
		LoginManager.notifyLoginResult(activity, callBack, resultCode);
	}
	
	/**
	 * 初始化机锋sdk
	 * @param activity
	 * @param listener
	 */
	public static void initGfan(Activity activity, InitControl.Listener listener){
		// Static and independent of init; it only forwards to Gfan.init with the caller's
		// listener.
		DebugLog.logDebug("机锋初始化,弹出闪屏");
		Gfan.init(activity, listener);
	}
	
	private class LoginListener implements LoginControl.Listener{

		@Override
		public void onComplete(LoginResult result) {
			// Common and Quick logins are handled the same way; any other login type is reported
			// as -1.
			switch (result.getLoginType()) {
			case Common:// 普通登陆
				DebugLog.logDebug("普通登录，userId=" + result.getUserId()+" userName="+result.getUserName());
				handleLoginResult(result);
				break;
			case Quick:// 快速登陆
				DebugLog.logDebug("快速登录，userId=" + result.getUserId()+" userName="+result.getUserName());
				handleLoginResult(result);
				break;
			default:// 登陆失败
				DebugLog.logDebug("登录失败");
				notifyResult(-1);
				break;
			}
			
		}
	}
	
	private void handleLoginResult(LoginResult result){
		JSONObject sessionData = new JSONObject();
		try {
			// Stored statically so submitExtendData can report under this id.
			userId = result.getUserId();
			sessionData.put("token", result.getToken());
			sessionData.put("channel", "gfan");
			sessionData.put("game_id", PhoneInfoUtil.getGameId(activity));
			//登录游戏接口
			CommonBackLoginInfo.getInstance().setSessionData(sessionData);
			CommonBackLoginInfo.getInstance().hasCheck = true;
			LoginManager.loginWithAccountAndGame(activity, result.getUserId()+"", result.getUserName()+"", "gfan", callBack);
		} catch (JSONException e) {
			// A JSON failure only prints the stack trace, and no login result reaches callBack.
			e.printStackTrace();
		}
	}
	
	private class PayListener implements GfanPay.Listener{

		@Override
		public void onComplete(GfanPayResult paymentResult) {
			// 获得支付详细状态码
			switch (paymentResult.getStatusCode()) {
			// Success maps to 0, while Fail and UserBreak both map to -2; any other status code
			// sends nothing to the callback.
			case Success:// 支付成功
				DebugLog.logDebug("支付成功");
				LoginManager.notifyChargeResult(callBack, 0);
				break;
			case Fail:// 支付失败
				DebugLog.logDebug("支付失败");
				LoginManager.notifyChargeResult(callBack, -2);
				break;
			case UserBreak:// 用户取消
				DebugLog.logDebug("支付取消");
				LoginManager.notifyChargeResult(callBack, -2);
				break;
			default:
				break;
			}
		}
		
	}

}
