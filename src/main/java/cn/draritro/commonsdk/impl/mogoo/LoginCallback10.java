/*
 * Receives login SDK results for the adapter. Every failure path sends a message with code -1 to
 * the adapter's callback. Success stores the account id and open name on the adapter, where the
 * extended-data task later reads uid, and forwards both with channel "yyhui" to the common login
 * manager.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.appchina.model.ErrorMsg;
import com.appchina.model.LoginErrorMsg;
import com.appchina.usersdk.Account;
import com.appchina.usersdk.CallBackListener;

class LoginCallback10 extends CallBackListener {
	final YyhSdkAdapter owner;

	LoginCallback10(YyhSdkAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onError(Activity activity, ErrorMsg msg) {
		owner.callBack.loginOnFinish(" 登陆失败 ", -1);
	}

	@Override
	public void onLoginError(Activity activity, LoginErrorMsg msg) {
		// Status 100 means the user closed the login screen, and 201 and 202 mean an empty app id
		// or app key; any other status gets the generic failure text.
		if (msg.status == 100) {
			owner.callBack.loginOnFinish("用户关闭登陆界面", -1);
		} else {
			if (msg.status == 201) {
				owner.callBack.loginOnFinish("app_id为空", -1);
			} else if (msg.status == 202) {
				owner.callBack.loginOnFinish(" app_key为空 ", -1);
			} else {
				owner.callBack.loginOnFinish(" 登陆失败 ", -1);
			}
		}
	}

	@Override
	public void onLoginSuccess(Activity activity, Account account) {
		DebugLog.logDebug("userid--" + account.userId+"---开放用户名"+account.openName);
		owner.uid = account.userId + "";
		owner.openName = account.openName;
		DebugLog.logDebug("登陆成功--");
		// Closes the activity handed to this callback; the login hand-off below uses the adapter's
		// own activity instead.
		activity.finish();
		//登入信息返回公共sdk附带游戏
		LoginManager.loginWithAccountAndGame(owner.activity, owner.uid, owner.openName, "yyhui",
				owner.callBack);
	}
}
