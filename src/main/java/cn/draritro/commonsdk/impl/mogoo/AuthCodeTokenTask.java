/*
 * Exchanges a login authorization code on a background thread. It posts a form to the platform API
 * and passes the response string to the SDK's handler, so the result is handled wherever that
 * handler runs.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.ExtendDataReporter;

import java.util.HashMap;

class AuthCodeTokenTask implements Runnable {

    final TokenAuthSdk sdk;
    final String authCode;

    AuthCodeTokenTask(TokenAuthSdk sdk, String authCode){
        this.sdk=sdk;
        this.authCode=authCode;
    }


    @Override
    public void run () {
        // The task waits 200 ms before posting. If the wait is interrupted, the exception is only
        // printed and the request still goes out.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ct","index");
        params.put("ac","auth_code");
        params.put("channel","xmwan");
        params.put("client_id", sdk.getClientId());
        params.put("grant_type","authorization_code");
        params.put("code", authCode);
        params.put("refresh_token","");
        String result= ExtendDataReporter.getInstance(sdk.getActivity()).postForm("https://netgame.gameplatform.example/platform_api/", params);
        // The message uses what = 1 and carries the raw response as obj.
        sdk.getHandler().obtainMessage(1,result).sendToTarget();
    }
}
