/*
 * Receives AnFeng SDK login outcomes and forwards them to LoginManager with the adapter's activity
 * and callback. Cancel reports code 2 and failure reports -1. Success records the uid, stores a
 * session JSON in CommonBackLoginInfo, starts the account login and adds the floating ball.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anfeng.pay.inter.LoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AnFengLoginListener implements LoginCallback{
	final AnFengSdkAdapter owner;
	AnFengLoginListener(AnFengSdkAdapter _this){
		this.owner=_this;
	}
	
	@Override
	public void onLoginCancel() {
		LoginManager.notifyLoginResult(owner.getActivity(), owner.getCallBack(), 2);

	}

	@Override
	public void onLoginFailure() {
		LoginManager.notifyLoginResult(owner.getActivity(), owner.getCallBack(), -1);
	}

	@Override
	public void onLoginSuccess(String uid, String uuid, String token) {
		AnFengSdkAdapter.uid=uid;
		JSONObject jsonObject = new JSONObject();
		// If building the JSON throws, the trace is printed and the account login below still
		// runs, possibly without stored session data.
		try {
			jsonObject.put("uid", uid);
			jsonObject.put("uuid", uuid);
			jsonObject.put("ucid", token);
			jsonObject.put("appid", PhoneInfoUtil.getRealAppid(owner.getActivity()));
			jsonObject.put("channel", "anfan");
			jsonObject.put("game_id",PhoneInfoUtil.getGameId(owner.getActivity()));
			
			CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
			CommonBackLoginInfo.getInstance().hasCheck=true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LoginManager.loginWithAccountAndGame(owner.getActivity(), AnFengSdkAdapter.getUid(), "", "anfan", owner.getCallBack());
		owner.getPaySdk().addFloatBall(owner.getActivity());
	}

}
