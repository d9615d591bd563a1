/*
 * Handles Umipay login and logout results for an UmipayAdapter, reading and writing its userInfo,
 * activity and callBack fields. A successful login becomes session data plus a common login
 * through LoginManager.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.UmipayFloatMenu;

import org.json.JSONObject;

class UmipayAccountCallback implements AccountCallbackListener{
	final UmipayAdapter owner;

	UmipayAccountCallback(UmipayAdapter owner){this.owner=owner;}

	@Override
	public void onLogin(int code, GameUserInfo result) {
		// Both a zero code and a non-null result are needed; anything else is treated as a
		// failure.
		if(code == 0 && result != null) {
			owner.userInfo=result;
			// Without a callback the user is still stored, but nothing else happens.
			if(owner.callBack != null) {
				JSONObject json=new JSONObject();
				// A failing put is swallowed, so the common login below still runs.
				try {
					json.put("openid", owner.userInfo.getOpenId());
					json.put("timestamp", owner.userInfo.getTimestamp_s());
					json.put("sign", owner.userInfo.getSign());
					json.put("channel","umi");
					json.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
					CommonBackLoginInfo.getInstance().hasCheck=true;
					CommonBackLoginInfo.getInstance().setSessionData(json);
				} catch (Exception e) {
				}
				LoginManager.loginWithAccountAndGame(owner.activity, owner.userInfo.getOpenId(), "", "umi", owner.callBack);
				UmipayFloatMenu.getInstance().show(owner.activity);
			}
		}else {


			if(owner.callBack != null)
				owner.reportLoginFailure();
		}

	}
	@Override
	public void onLogout(int code, Object obj) {
		Log.e("123", "onLogout");
		// Only code 0 clears the stored user and reports 0; any other code reports -1 and keeps
		// the user.
		if(code == 0) {
			owner.userInfo=null;
			owner.callBack.ReloginOnFinish("切换成功", 0);
		} else {
			owner.callBack.ReloginOnFinish("切换失败", -1);
		}

	}
}
