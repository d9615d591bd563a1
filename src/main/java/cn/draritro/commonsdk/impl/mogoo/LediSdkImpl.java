/*
 * Adapts the SDK driven through Operate to the ChannelSdk interface. init must run first: it
 * stores the activity and common callback and builds the four listener objects, which read
 * activity, callBack, keyBackListener, userId and sessionId back from this instance. The login
 * callback sets isLoaded, userId and sessionId, which then gate login, pay and extended-data
 * reporting. Most lifecycle methods only refresh the stored activity, so callbacks toast or show
 * views on the latest screen.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ledi.floatwindow.util.FloatView;
import com.ledi.util.CallbackListener;
import com.ledi.util.Conet;
import com.ledi.util.LoadPayCallBackLinstener;
import com.ledi.util.Operate;
import com.ledi.util.PayCallBack;

public class LediSdkImpl implements ChannelSdk {

	Activity activity;
	private CallbackListener loginListener;
	private LoadPayCallBackLinstener loadListener;
	/**
	 * Starts as true, so login can open the main screen before init's callback arrives; the init
	 * callback then overwrites it.
	 */
	public boolean isLoaded = true;
	CommonSdkCallBack callBack;
	private PayCallBack payCallBack;
	public String userId;
	public String sessionId;

	FloatView.KeyBackListener keyBackListener;

	private final String channel = "44755";

	/**
	 * 封装获取当前应用包名 此处获取到的 packageName 就是在 AndroidManifest.xml 中配置的 packageName
	 */
	private String getAppPackageName(Activity activity) {
		// An empty string is returned when the package lookup fails.
		String packageName = "";
		try {
			PackageManager m = activity.getPackageManager();
			// 当前应用的包名
			packageName = m.getPackageInfo(activity.getPackageName(), 0).packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageName;
	}

	@Override
	public void setDebugMode(boolean enabled) {
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		loadListener = new LediLoadCallback(this);
		payCallBack = new LediPayCallback(this);
		keyBackListener = new LediKeyBackListener(this);
		loginListener = new LediLoginCallback(this);
		String gameId = "";
		// Concatenating with the empty string always yields a String; a null app ID becomes the
		// text "null".
		gameId = PhoneInfoUtil.getAppId(activity) + gameId;
		DebugLog.logDebug("gameId = " + gameId);
		// The listeners are created before this call because they are handed to Operate.init here.
		Operate.init(activity, gameId, getAppPackageName(this.activity), PhoneInfoUtil.getRealLauChAcivity(activity),
				loginListener, loadListener);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// startTime is static, so it is shared by all instances and holds the time of the last
		// login request.
		startTime = System.currentTimeMillis();
		if (isLoaded) {
			Operate.startMain(activity);
		}
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		login(activity, loginInfo);
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		return null;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// Paying requires the userId set by the login callback; a null or empty ID only shows a
		// toast.
		if (userId == null || userId.equals("")) {
			Toast.makeText(this.activity, "请先登录，再尝试支付", Toast.LENGTH_SHORT)
					.show();
		} else {
			// The amount is divided by 100 before it is passed, so 600 becomes 6. Conet.sid is
			// read at call time.
			Operate.payMoney(this.activity, Conet.sid, chargeInfo.getAmount() / 100,
					chargeInfo.getCallBackInfo(), payCallBack);
		}
	}

	static long startTime = 0;

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		this.activity = activity;
		if (TextUtils.isEmpty(userId)) {
			// 尚未获取用户ID，不上报数据
		} else {
			// Each call starts a new thread, and only after login has set userId; the task is
			// given this instance.
			Thread thread = new Thread(new LediExtendDataTask(this, data));
			thread.start();

		}

	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean restartProcess) {
		this.activity = activity;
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
	public boolean exit(Activity activity) {
		this.activity = activity;
		return true;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		// Removes the float view that is shown after login.
		Operate.destoryFloatView(this.activity);
	}

}
