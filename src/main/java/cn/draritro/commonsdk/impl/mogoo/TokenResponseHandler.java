/*
 * Handles the reply to a token request. Message code 1 carries a JSON string; its access_token is
 * stored on the sdk, passed to XmwMatrix and handed to onTokenReceived. An empty reply, a missing
 * token or bad JSON reports -1 through notifyResult.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.xmwsdk.control.XmwMatrix;

import org.json.JSONException;
import org.json.JSONObject;

class TokenResponseHandler extends Handler {

    final TokenAuthSdk sdk;

    TokenResponseHandler(TokenAuthSdk sdk){
        this.sdk=sdk;
    }

    @Override
    public void handleMessage (Message msg) {
        // Only code 1 is acted on; any other code is ignored.
        switch (msg.what) {
            case 1:
                String token= (String) msg.obj;
                if(TextUtils.isEmpty(token)){
                    sdk.notifyResult(-1);
                }else{
                    try {
                        JSONObject tokenData=new JSONObject(token);
                        // optString returns an empty string when the key is absent, so {"x":1}
                        // takes the -1 branch while {"access_token":"abc"} yields "abc".
                        token=tokenData.optString("access_token");
                        if(TextUtils.isEmpty(token)){
                            sdk.notifyResult(-1);
                        }else{
                            // Set before the callbacks, so onTokenReceived already sees the stored
                            // token.
                            sdk.accessToken=token;
                            XmwMatrix.xmw_settoken(sdk.getActivity(),token);
                            sdk.onTokenReceived(token);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        sdk.notifyResult(-1);
                    }
                }
                break;
            default:
                break;
        }
    }
}
