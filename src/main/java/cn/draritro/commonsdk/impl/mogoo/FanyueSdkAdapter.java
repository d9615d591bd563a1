/*
 * Adapts the Fanyue SDK to ChannelSdk: init obtains the FanyueManager, and login and pay open its
 * views with one shared FanyueCallbackHandler, which later completes login through LoginManager or
 * reports the charge. init must run before the other calls, because fanyueManager is assigned only
 * there. The activity, callBack, userId and loginInfo fields are shared with that handler.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.fanyue.fygamesdk.FanyueManager;
import com.fanyue.fygamesdk.LoginCallbackInfo;

public class FanyueSdkAdapter implements ChannelSdk{
	
	Activity activity;
	CommonSdkCallBack callBack;
	private FanyueManager fanyueManager;

	/**
	 * The handler passes this to LoginManager; subclasses overwrite it in their constructor, which
	 * runs after this initializer.
	 */
	protected String channelName = "fanyue";
	String userId = null;

	LoginCallbackInfo loginInfo = null;
	static long loginStartTime = 0;
	/**
	 * Built with the adapter, so it uses the Looper of the thread that constructs the adapter.
	 */
	private Handler callbackHandler = new FanyueCallbackHandler(this);

	
	@Override
	public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;

		this.callBack = callBack;
		fanyueManager = FanyueManager.getInstance(activity);
		// Init reports success, code 0, as soon as the manager is obtained.
		callBack.initOnFinish("初始化完成", 0);
	
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		// 登录逻辑
		// 复位为第一次登录
		PhoneInfoUtil.isFirst=true;
		// The 4609 code comes back as msg.what, so the handler treats the reply as a login result.
		fanyueManager.showLoginView(callbackHandler, (short) 4609);
		
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo commonSdkChargeInfo,
			Activity activity) {
		return null;
	}

	
	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {

		// 支付逻辑
		this.activity = activity;
		// Both branches pass the same arguments except the boolean: false when the amount is 0,
		// true otherwise; an amount of 600 is sent as 6.
		if (info.getAmount() == 0) {
			// A non-numeric server id or role level makes Integer.valueOf throw; the exception is
			// only printed and no charge result is sent.
			try {
				fanyueManager.showPayView(Integer.valueOf(info.getServerId()),
						info.getServerName(),
						info.getRoleId(),
						info.getRoleName(), Integer.valueOf(info.getRoleLevel()),
						(short) 4610, callbackHandler,info.getAmount() / 100, false,
						info.getCallBackInfo());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {

				fanyueManager.showPayView(Integer.valueOf(info.getServerId()),
						info.getServerName(),
						info.getRoleId(), info.getRoleName(),
						Integer.valueOf(info.getRoleLevel()),
                        (short) 4610, callbackHandler, info.getAmount() / 100, true,
						 info.getCallBackInfo());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	

	@Override
	public void setFlowViewVisible(Activity activity, boolean isVisible) {
		this.activity = activity;
		if (isVisible) {
			fanyueManager.addFloatView(activity, 0, (short) 0xff);
		} else {
			fanyueManager.removeFloatView();
		}

	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity,
			CommonSdkLoginInfo commonSdkLoginInfo) {
		this.activity = activity;
		// Switching accounts is just a fresh login.
		login(activity, commonSdkLoginInfo);
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebugMode(boolean debugMode) {
	}

	@Override
	public void submitExtendData(final Activity activity,
			CommonSdkExtendData extendData) {
		
		// Role data is sent only after a result-0 login has set userId; the work runs on a new
		// thread.
		if (!TextUtils.isEmpty(userId) && extendData != null) {
			Thread thread = new Thread(new FanyueRoleLoginTask(this,activity,extendData));
			thread.start();
		}
	}

	
	public static void reportRoleCreate(Activity activity,
			CommonSdkExtendData extendData) {
		if (extendData == null) {
			return;
		}
		// The server id must parse as an int; a NumberFormatException is not caught here.
		FanyueManager.getInstance(activity).gameRoleCreate(
				Integer.parseInt(extendData.getServceId()),
				extendData.getServceName(), extendData.getRoleId(),
				extendData.getRoleName());
	}
	@Override
	public void onDestroy(Activity activity) {
	    this.activity = activity;
		fanyueManager.recycle();
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}
	
	
	/**
	 * 通知登陆回调客户
	 * 
	 * @param result
	 */
	void notifyResult(int result)
	{
		// The handler calls this for -1 failures and for -3 cancellations without a saved userId.
		LoginManager.notifyLoginResult(activity, callBack, result);
	}
}
