/*
 * Handles the Bsj SDK login result. An errorCode of 0 stores openid as both the static uid and the
 * adapter's userId, saves a session JSON holding the token, and starts the account login. Any
 * other code reports -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.benshouji.fulibaoandroidsdk.ILoginResult;

import org.json.JSONException;
import org.json.JSONObject;

class BsjLoginListener implements ILoginResult{
	final BsjSdkAdapter owner;
	BsjLoginListener(BsjSdkAdapter _this){
		this.owner=_this;
	}
	@Override
	public void onLoginResult(String openid, String session, int errorCode,
			String responseMsg) {
		if(errorCode==0){
			BsjSdkAdapter.uid=openid;
			owner.userId=openid;
			JSONObject jsonSession=new JSONObject();
			try {
				jsonSession.put("token", session);
				jsonSession.put("channel", "bsj");
				jsonSession.put("game_id", PhoneInfoUtil.getGameId(owner.getActivity()));
				CommonBackLoginInfo.getInstance().setSessionData(jsonSession);
				// hasCheck is left false here, while the AnFeng login sets it true.
				CommonBackLoginInfo.getInstance().hasCheck=false;
				LoginManager.loginWithAccountAndGame(owner.getActivity(), BsjSdkAdapter.getUid(),
						BsjSdkAdapter.getUserId(owner), "bsj",
						owner.getCallBack());
			} catch (JSONException e) {
				// The account login call sits inside the try, so a JSON error skips it and this
				// method reports no login result.
				e.printStackTrace();
			}
		}else{
			LoginManager.notifyLoginResult(owner.getActivity(), 
					owner.getCallBack(), 
					-1);
		}
	}

}
