/*
 * Forwards AppChina account-center events to the adapter's callback: an account change stores the
 * new id and name, reports code 0, then logs in again; logout only reports code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.appchina.usersdk.Account;
import com.appchina.usersdk.AccountCenterListener;

class AccountCenterCallback implements AccountCenterListener {
	final YyhSdkAdapter owner;

	AccountCenterCallback(YyhSdkAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onChangeAccount(Account oldAccount, Account newAccount) {

		// uid is static, so every adapter instance sees the new id.
		owner.uid = newAccount.userId + "";
		owner.openName = newAccount.openName;
		owner.callBack.ReloginOnFinish("用户切换账号成功", 0);
		DebugLog.logDebug("切换小号uid  " + owner.uid);
		LoginManager.loginWithAccountAndGame(owner.activity, owner.uid, owner.openName, "yyhui",
				owner.callBack);
	}

	@Override
	public void onLogout() {
		DebugLog.logDebug("显示浮动图标23");
		DebugLog.logDebug("用户注销账号");
		owner.callBack.ReloginOnFinish("用户注销账号", 0);
	}

}
