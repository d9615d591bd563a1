/*
 * Handles FHSDK login results for FhSdk. On code 0 it copies userid and ticket into the owner and
 * logs in through LoginManager; codes -10869608 and -100 are passed to owner.reportCode as -1 and
 * 2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.fh.gameplus.FHSDK;

import java.util.Map;

class LoginCallback2 implements FHSDK.Callback {
	final FhSdk owner;

	LoginCallback2(FhSdk fhSdk) {
		this.owner = fhSdk;
	}

	@Override
	public void callback(int code, String message, Map<String, String> data) {
		DebugLog.logDebugWithTag(message + "", "Login message");
		// 登陆
		if ("0".equals("" + code)) {
			// 登陆信息会返回在Map 里面，分别是 userid 和ticket
			String userid = data.get("userid");
			DebugLog.logDebug("userid=" + userid);
			// Appending "" turns a missing map key into the text "null" instead of a null
			// reference.
			owner.userId = data.get("userid") + "";
			owner.ticket = data.get("ticket") + "";
			LoginManager.loginWithAccountAndGame(owner.activity, owner.userId,"", "doudou",owner.callBack);
		}
		if ("-10869608".equals("" + code)) {
			owner.reportCode(-1);
		}
		if ("-100".equals("" + code)) {
			owner.reportCode(2);
		}
	}

}
