/*
 * Turns login results from the Meizu game SDK into state on the owning MzLoginManager and calls
 * into the shared LoginManager. On code 0 it stores the uid and session, builds session JSON
 * tagged with channel "mz" and the game id, marks CommonBackLoginInfo as checked, then starts the
 * account and game login with the manager's callback. Code -1 either ends a pending logout or is
 * handled as an account switch. Every other code resets the login.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

import org.json.JSONException;
import org.json.JSONObject;

class MzLoginCallback implements MzLoginListener {

	final MzLoginManager loginManager;
	
	MzLoginCallback(MzLoginManager loginManager){
		this.loginManager = loginManager;
	}
	
	@Override
	public void onLoginResult(int code, MzAccountInfo accountInfo,
			String message) {
		DebugLog.logDebug("onLoginResult code="+code);
		switch (code) {
		case 0:
			// The uid is kept statically on MzLoginManager, while the session lives on this
			// manager instance.
			MzLoginManager.uid = accountInfo.getUid();
			DebugLog.logDebug("登录成功！\r\n"
					+ " 用户名：" + accountInfo.getName() + "\r\n"
					+ " Uid：" + accountInfo.getUid() + "\r\n"
					+ " session：" + accountInfo.getSession());
			loginManager.session = accountInfo.getSession();
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("uid", MzLoginManager.getUid());
				jsonObject.put("session_id", loginManager.getSession());
				jsonObject.put("channel", "mz");
				jsonObject.put("game_id", PhoneInfoUtil.getGameId(loginManager.getActivity()));
				CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
				CommonBackLoginInfo.getInstance().hasCheck = true;
				DebugLog.logDebug("hasCheck=true;"+11111);
				LoginManager.loginWithAccountAndGame(loginManager.getActivity(), MzLoginManager.getUid(), "", "mz", loginManager.getCallBack());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case -1:
			DebugLog.logDebug("islogout=" + loginManager.isLogout());
			// With a logout pending, -1 only clears logoutFlag; otherwise it reports a switch,
			// drops the uid, hides the game bar if one exists and sets switching.
			if(loginManager.isLogout()){
				loginManager.logoutFlag = false;
			}else{
				loginManager.getCallBack().ReloginOnFinish("切换成功", 0);
				MzLoginManager.uid = null;
				if(loginManager.gameCenter!=null){
					loginManager.gameCenter.hideGameBar();
				}
				DebugLog.logDebug("切换回调成功");
				loginManager.switching = true;
			}
			break;
		// Code 2 resets like the default branch but does not log.
		case 2:
            loginManager.resetLogin();
			break;
		default:
			loginManager.resetLogin();
			DebugLog.logDebug("登录失败 : "  + message + " , code = " + code);
		}
	}

}
