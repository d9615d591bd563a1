/*
 * A Runnable that completes a huanliu login. It shows the SDK bar, stores session data built from
 * the adapter's channel id, its SDK params and the user's ticket, and then forwards the login to
 * LoginManager.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.zhiyou.common.UserData;
import com.zhiyou.proxy.SdkProxy;

import org.json.JSONException;
import org.json.JSONObject;

class LoginSessionTask implements Runnable {
    final SdkLoginListener listener;
    final UserData userData;

    LoginSessionTask(SdkLoginListener sdkLoginListener, UserData userData) {
        this.listener = sdkLoginListener;
        this.userData = userData;
    }

    @Override
    public void run() {
        SdkProxy.getInstance().showbar(this.listener.activity, true);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("Id", ZhiyouSdkAdapter.getChannelId(this.listener.adapter));
            // The second SDK parameter is used as the game id and converted to a string.
            jSONObject.put("gameId", new StringBuilder(String.valueOf(ZhiyouSdkAdapter.getSdkParams(this.listener.adapter)[1])).append("").toString());
            jSONObject.put("ticket", this.userData.getTicket());
            jSONObject.put("channel", "huanliu");
            jSONObject.put("game_id", PhoneInfoUtil.getGameId(ZhiyouSdkAdapter.getActivity(this.listener.adapter)));
            CommonBackLoginInfo.getInstance().setSessionData(jSONObject);
            // False marks this session as not yet checked, in contrast to the jdkj login path.
            CommonBackLoginInfo.getInstance().hasCheck = false;
            // Passes an empty session token. The call sits inside the try, so a JSONException
            // skips the login entirely and nothing is reported.
            LoginManager.loginWithAccountAndGame(ZhiyouSdkAdapter.getActivity(this.listener.adapter), ZhiyouSdkAdapter.getChannelId(this.listener.adapter), "", "huanliu", ZhiyouSdkAdapter.getCallBack(this.listener.adapter));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
