package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Bundle;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.nubia.nbgame.sdk.GameSdk;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

class NubiaLoginCallback extends CallbackListener<Bundle> {
    final Activity activity;
    final NubiaSdkImpl sdk;
    NubiaLoginCallback(NubiaSdkImpl sdk,Activity activity) {
        this.sdk=sdk;this.activity=activity;
    }
    @Override
    public void callback(int respCode, Bundle bundle) {
        switch (respCode) {
            case 0:
                String message = String.format("账号:%s 昵称:%s 登录", GameSdk.getLoginGameId(), GameSdk.getNickName());
                NubiaSdkImpl.loginUid = GameSdk.getLoginUid();
                String sessionId = GameSdk.getSessionId();
                JSONObject sessionData = new JSONObject();
                try {
                    sessionData.put("uid",NubiaSdkImpl.loginUid);
                    sessionData.put("session_id",sessionId);
                    sessionData.put("channel","nubia");
                    sessionData.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
                    CommonBackLoginInfo.getInstance().setSessionData(sessionData);
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LoginManager.loginWithAccountAndGame(sdk.activity, NubiaSdkImpl.loginUid, NubiaSdkImpl.loginUid,
                        "nubia", sdk.callBack);

                break;
            case 22:
                ToastUtil.showToast(activity,"登录需要安装努比亚联运中心服务，未获得安装和更新所需权限");
                sdk.requestStoragePermission(activity,1000);
                break;
            default:
                DebugLog.logDebug("登录失败：responseCode "+respCode);
                sdk.notifyLoginFailure();
                break;
        }
    }
}
