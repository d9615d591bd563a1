/*
 * Receives the Fanyue SDK's login and payment results as Android messages and turns them into
 * calls on the owning FanyueSdkAdapter. The adapter passes this handler to showLoginView with code
 * 4609 and to showPayView with code 4610, so msg.what picks the branch and msg.obj carries the
 * matching result object. Login results update the adapter's loginInfo and userId fields, which
 * later calls such as submitExtendData read.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.fanyue.fygamesdk.LoginCallbackInfo;
import com.fanyue.fygamesdk.PayCallbackInfo;

class FanyueCallbackHandler extends Handler {
	final FanyueSdkAdapter owner;

	FanyueCallbackHandler(FanyueSdkAdapter _owner) {
		owner = _owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4609:
			owner.loginInfo = (LoginCallbackInfo) msg.obj;

			DebugLog.logDebug(" 登录回调  " + owner.loginInfo.toString());
			Log.d("loginInfo----- : ", owner.loginInfo.toString());
			if (owner.loginInfo.resultCode == 0) {
				LoginManager.loginWithAccountAndGame(
						owner.activity,
						owner.loginInfo.userId + "", owner.loginInfo.fyid
								+ "", owner.channelName, owner.callBack);

				owner.userId = owner.loginInfo.userId + "";
			}
			if (owner.loginInfo.resultCode == -1) {
				owner.notifyResult(-1);
			}
			// For -2, a userId kept from an earlier success logs in again with that id and the new
			// fyid; with no saved id, -3 is reported instead.
			if (owner.loginInfo.resultCode == -2) {
				// User Cancel Login
				if (TextUtils.isEmpty(owner.userId)) {
					owner.notifyResult(-3);
				} else {
					LoginManager.loginWithAccountAndGame(
							owner.activity,
							owner.userId + "", owner.loginInfo.fyid
									+ "", owner.channelName,
							owner.callBack);
				}
			}
			break;
		case 4610:
			PayCallbackInfo info = (PayCallbackInfo) msg.obj;
			DebugLog.logDebug(" 充值回调  " + info.toString());
			if (info.statusCode == 0) {
                LoginManager.notifyChargeResult(owner.callBack, 0);
            } else {
                LoginManager.notifyChargeResult(owner.callBack, -2);
			}
			break;
		default:
			break;
		}
	}
}
