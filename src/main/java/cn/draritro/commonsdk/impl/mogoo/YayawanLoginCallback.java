/*
 * Turns the Yayawan login outcome into results for YayawanSdkAdapter. Cancel and error report
 * codes 2 and -1 through notifyResult. A logout starts the login flow again. Success stores the
 * uid on the adapter, builds session JSON in CommonBackLoginInfo, runs the account login through
 * LoginManager, and then starts an SDK update check.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.yayawan.sdk.callback.YayaWanUserCallback;
import com.yayawan.sdk.domain.User;
import com.yayawan.sdk.main.YayaWan;

import org.json.JSONObject;

class YayawanLoginCallback implements YayaWanUserCallback {
	private final Activity activity;
	final YayawanSdkAdapter owner;

	YayawanLoginCallback(YayawanSdkAdapter yayawanSdkAdapter, Activity activity) {
		this.owner=yayawanSdkAdapter;
		this.activity=activity;
	}

	@Override
	public void onCancel() {
		System.out.println("登录退出");
		owner.notifyResult(2);
	}

	@Override
	public void onError(int errorCode) {
		System.out.println("登录失败");
		owner.notifyResult(-1);
	}

	@Override
	public void onLogout() {
		// The null login info has no effect, because the adapter's login never reads that
		// argument; it reopens the SDK login with a new callback.
		owner.login(activity,null);
	}

	@Override
	public void onSuccess(User user, int code) {
		System.out.println("登录成功");
		System.out.println("用户信息"+user);
		// Concatenating with an empty string stores the id as a String. The JSON and the
		// LoginManager call below read owner.uid, so it must be set first.
		owner.uid=user.uid+"";
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("app_id", PhoneInfoUtil.getYaYaWanGameId(activity));
			jsonObject.put("uid", owner.uid);
			jsonObject.put("token", user.getToken());
			jsonObject.put("channel", "yayawan");
			jsonObject.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
			// If any put above throws, the catch skips this flag and the session data, but the
			// account login below still runs.
			CommonBackLoginInfo.getInstance().hasCheck = true;
			CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
		} catch (Exception e) {
		   
		}
		// The channel is yayawan and the second credential is empty. LoginManager reports the
		// result through the adapter's callBack.
		LoginManager.loginWithAccountAndGame(owner.activity,owner.uid, "", "yayawan", owner.callBack);
		YayaWan.update(activity,new UpdateDownloadListener(this));
	}

}
