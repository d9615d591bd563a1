/*
 * Connects the SDK's init and login callbacks to the common SDK. init records the result on the
 * owner and reports it through callBack. loginReback stores the session, publishes the session
 * data, starts the common account login and then shows the float view.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ledi.util.CallbackListener;
import com.ledi.util.Operate;

import org.json.JSONException;
import org.json.JSONObject;

//------------------------------------------
//初始化等功能
//------------------------------------------
class LediLoginCallback implements CallbackListener {
	
	/**  作用于部分需要调用SDK中的参数*/
	final LediSdkImpl owner;

	LediLoginCallback(LediSdkImpl owner) {
		this.owner = owner;
	}

	/**
	 * 返回是否已经初始化,true表示初始化成功,false表示初始化失败
	 */
	@Override
	public boolean init(boolean isLoad) {
		// isLoaded gates LediSdkImpl.login, so a false result here stops later login calls from
		// opening the SDK's main screen.
		owner.isLoaded = isLoad;
		System.out.println("isLoad-------" + isLoad);

		if (owner.isLoaded) {
			owner.callBack.initOnFinish("初始化成功", 0);
		} else {
			owner.callBack.initOnFinish("初始化失败,获取参数失败", -1);
		}
		return isLoad;
	}

	/**
	 * 返回session_id与uid
	 */
	public void loginReback(String sessionId, String uid) {
		owner.sessionId = sessionId;
		owner.userId = uid;
		JSONObject data = new JSONObject();
		try {
			data.put("uid", uid);
			data.put("session_id", sessionId);
			data.put("pid", 1);
			data.put("channel", "44755");
			data.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
			// Session data is stored before loginWithAccountAndGame runs. owner.userId is passed
			// for both of the first two account arguments, with the same channel value that the
			// session data holds.
			CommonBackLoginInfo.getInstance().setSessionData(data);
			LoginManager
					.loginWithAccountAndGame(owner.activity, owner.userId,
							owner.userId, "44755", owner.callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Operate.showFloatView(owner.activity, 0, 0, true,
				owner.keyBackListener);
	}

	/**
	 * 返回是否点击登录界面返回按钮
	 */
	public void loginBackKey(boolean loginBackState) {
	}
}
