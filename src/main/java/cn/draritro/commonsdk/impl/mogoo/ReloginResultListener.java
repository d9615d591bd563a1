/*
 * Feeds the Coolpad account login result into the shared login flow: cancel or error reports
 * failure to the CoolpadSdk, while success records a session JSON in CommonBackLoginInfo and
 * starts LoginManager.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.coolcloud.uac.android.api.ErrInfo;
import com.coolcloud.uac.android.api.OnResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class ReloginResultListener implements OnResultListener {
	
    final CoolpadSdk sdk;

    ReloginResultListener(CoolpadSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onCancel() {
    	sdk.notifyLoginFailed();
    }

    @Override
    public void onError(ErrInfo errInfo) {
    	sdk.notifyLoginFailed();
    }

    @Override
    public void onResult(Bundle bundle) {
    	//获取第三方认证Authorization授权码
        sdk.authCode = bundle.getString("code");
        
        
        DebugLog.logDebug("登陆成功yyy");

        JSONObject jsonObject = new JSONObject();
        try {
			jsonObject.put("client_id", sdk.README_NO_BUG_ID);
			jsonObject.put("code", sdk.authCode);
			jsonObject.put("channel", "coolpad");
			jsonObject.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
			
	    	// The session data and the checked flag are set before loginWithHandler runs with
	    	// empty strings and channel "coolpad".
	    	CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
	    	CommonBackLoginInfo.getInstance().hasCheck = true;
	    	
	    	
	    	LoginManager.loginWithHandler(sdk.activity, "", "", 
	    			"coolpad", sdk.callBack, sdk.handler);
			
        } catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
}
