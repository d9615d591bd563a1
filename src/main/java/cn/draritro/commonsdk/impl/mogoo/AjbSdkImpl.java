/*
 * Connects the common SDK interfaces to the Ajb game SDK. Login opens AuthorizationActivity, and
 * onActivityResult reads the result: it fetches the account id and logs in through LoginManager.
 * The first payment loads user data through UserDataCallback, which caches it in the static
 * userData and calls startPay. startPay opens PayMentActivity with request code 0, and that result
 * also returns through onActivityResult. The activity and callback are static, so all instances
 * share the last activity passed in and the callback from init. init must run before any result
 * can be reported.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CommonSdkUtils;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.ajb.ajb_game_sdk_lib.SDKInitializer;
import com.ajb.ajb_game_sdk_lib.api.GameInterface;
import com.ajb.ajb_game_sdk_lib.constant.SdkConfig;
import com.ajb.ajb_game_sdk_lib.model.GameInitData;
import com.ajb.ajb_game_sdk_lib.model.GameUserData;
import com.ajb.game.sdk.AuthorizationActivity;
import com.ajb.game.sdk.pay.PayMentActivity;

public class AjbSdkImpl implements SdkExtension, ChannelSdk {
	/**
	 * Most entry points overwrite this field, and the static reportDyId reads it, so it always
	 * holds the last activity passed in.
	 */
	private static Activity activity;
	static long startTime = 0;
	GameInitData initData;
	/**
	 * This field is filled by UserDataCallback on the first successful load; after that, pay goes
	 * straight to startPay.
	 */
	public static GameUserData userData;
	private static CommonSdkCallBack callBack;
	public static void createSdkInstance(Context context) {
		SDKInitializer.createInstance(context);
	}
	String userToken = null;

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		return null;
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		// Three authorization outcomes are handled. A first success does a full login, a secondary
		// success only reports the id, and a failure notifies login with code -1.
		if (requestCode == SdkConfig.GAME_AUTHORIZATION_REQUEST) {
			if (resultCode == SdkConfig.GAME_AUTHORIZATION_RESULT_SUCCESS) {
				int dyid = GameInterface.getDyId(AjbSdkImpl.activity);
				// An id of 0 is treated as no account, so nothing is logged in or reported.
				if (dyid != 0) {
					userToken = dyid + "";
					LoginManager.loginWithAccountAndGame(AjbSdkImpl.activity,
							dyid + "", "", "ajb", callBack);
				}
			} else if (resultCode == SdkConfig.GAME_SECONDARY_AUTHORIZATION_RESULT_SUCCESS) {
				int dyid = GameInterface.getDyId(AjbSdkImpl.activity);
				System.out.println("dyid==" + dyid);
				if (dyid != 0) {
					reportDyId(dyid + "", "", callBack);
				}
			} else if (resultCode == SdkConfig.GAME_AUTHORIZATION_RESULT_FAIL) {
				LoginManager.notifyLoginResult(AjbSdkImpl.activity, callBack, -1);
			}
		}

		// Request code 0 is the one startPay uses. A result code of 0 with non-null data is
		// reported as charge code 0; any other combination is reported as -1.
		if (requestCode == 0) {
			if (resultCode == 0 && data != null)
				LoginManager.notifyChargeResult(callBack, 0);
			else
				LoginManager.notifyChargeResult(callBack, -1);
		}

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// When no user data is cached, it is loaded asynchronously, and the payment continues from
		// the success callback.
		if(userData==null){
			initUserDataThenPay(chargeInfo);
		}else{
			startPay(chargeInfo);
		}
		
	}

	void startPay(CommonSdkChargeInfo chargeInfo){
		int amount = chargeInfo.getAmount();
		// The integer amount and the divisor 100 go to CommonSdkUtils.divideWithDefaultScale, and
		// the result is narrowed to float for the payment screen.
		float price = (float) CommonSdkUtils.divideWithDefaultScale(amount, 100);
		Intent intent = new Intent(activity, PayMentActivity.class);
		intent.putExtra("productName", chargeInfo.getProductName() + "");
		intent.putExtra("productPrice", price);
		// This relies on userData being non-null, which pay and UserDataCallback ensure before
		// startPay is reached.
		int gameCurrency = userData.getWallet().getPresent_total();
		DebugLog.logDebug("gameCurrency=="+gameCurrency);
		intent.putExtra("gameCurrency", userData.getWallet().getPresent_total());
		// The product id must parse as an int, otherwise Integer.parseInt throws
		// NumberFormatException before the screen opens.
		intent.putExtra("pid", Integer.parseInt(chargeInfo.getProductId()));
		intent.putExtra("userDefined", chargeInfo.getOrderId());
		intent.putExtra("activity_class", activity.getLocalClassName());
		// Request code 0 routes the payment result to the charge branch of onActivityResult.
		activity.startActivityForResult(intent, 0);
	}

	/**
	 * This method is static and uses the static activity, so it needs an earlier entry point to
	 * have set it.
	 */
	public static void reportDyId(String dyid,String otherUserinfo,CommonSdkCallBack callBack){
		// only the account id is forwarded, the extra user info is sent empty
		LoginManager.loginWithAccountAndGame(activity,dyid,"","ajb", callBack);
	}
	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		// AjbExtendDataTask runs on a new thread, so the caller is not blocked by the upload.
		Thread t = new Thread(new AjbExtendDataTask(this, extendData, activity));
		t.start();
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo,
			CommonSdkCallBack callBack) {
		// Both fields are stored before the null check, so the failure report below and any later
		// result can still reach the callback.
		AjbSdkImpl.activity = activity;
		AjbSdkImpl.callBack = callBack;
		if (commonSdkInitInfo == null) {
			// Missing init info reports -1 and skips the SDK initialisation entirely.
			callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
			return;
		}

		// Initialisation is asynchronous; InitDataCallback stores the returned data and reports
		// the outcome.
		GameInterface.initData(activity, new InitDataCallback(this, callBack));
	}

	@Override
	public void login(Activity activity,
			CommonSdkLoginInfo commonSdkincloginfo) {
		AjbSdkImpl.activity = activity;
		startTime = System.currentTimeMillis();
		Intent intent = new Intent(activity, AuthorizationActivity.class);
		// The request code is matched in onActivityResult to pick the authorization branch.
		activity.startActivityForResult(intent,
				SdkConfig.GAME_AUTHORIZATION_REQUEST);

	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean hasFocus) {
		AjbSdkImpl.activity = activity;
	}

	@Override
	public void setDebugMode(boolean debug) {

	}

	@Override
	public boolean exit(Activity activity) {
		AjbSdkImpl.activity = activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity,
			CommonSdkLoginInfo commonSdkincloginfo) {
		AjbSdkImpl.activity = activity;
		// Switching account simply reruns the authorization flow.
		login(activity, commonSdkincloginfo);
	}

	@Override
	public boolean hasExitView(Activity activity) {
		AjbSdkImpl.activity = activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		AjbSdkImpl.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		AjbSdkImpl.activity = activity;
		GameInterface.exit(activity,new AjbExitCallback(this));

	}
	@Override
	public boolean logout(Activity activity) {
		AjbSdkImpl.activity = activity;
		return false;
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	private void initUserDataThenPay(CommonSdkChargeInfo chargeInfo) {
		// The payment continues only from UserDataCallback's success path.
		GameInterface.initUserData(activity, new UserDataCallback(this, chargeInfo));
	}
}
