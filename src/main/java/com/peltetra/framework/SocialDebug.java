/*
 * Logs each social call and answers with generated data rather than reaching a live social
 * service. The constructor reads developer info from Wrapper and passes it to the DebugWrapper
 * singleton's initSDK. Plugin ID and version queries are delegated to that same singleton.
 * getFriends returns a locally built list. inviteFriend reports a fixed JSON result through
 * SocialWrapper.onSocialResult before it returns.
 */
package com.peltetra.framework;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialDebug implements InterfaceSocial {
    private Context mContext;
    protected final static String LOG_TAG = "SocialDebug";

    /**
     * mContext must be assigned before configDeveloperInfo runs, because initSDK receives it.
     */
    public SocialDebug(Context context) {
        LogD("SocialDebug() invoked!");
        mContext = context;
        configDeveloperInfo(Wrapper.getDeveloperInfo());
    }

    /**
     * Null adapter and null callback are passed, so initialization never reports a result back to
     * this class.
     */
    private void configDeveloperInfo(Hashtable<String, String> devInfo) {
        DebugWrapper.getInstance().initSDK(mContext, devInfo, null, null);
    }

    /**
     * If Log.d throws, the exception is routed to LogE instead of reaching the caller.
     */
    protected void LogD(String msg) {
        try {
            Log.d(LOG_TAG, msg);
        } catch (Exception e) {
            LogE("LogD error", e);
        }
    }

    /**
     * A null exception selects the two-argument Log.e overload, so no stack trace is printed.
     */
    protected void LogE(String msg, Exception e) {
        if (null == e) {
            Log.e(LOG_TAG, msg);
        } else {
            Log.e(LOG_TAG, msg, e);
        }
    }

    /**
     * A null result throws NullPointerException from toString() before anything is logged; the
     * same holds for the three fb methods.
     */
    public void bindAccount(String result) {
        LogD("bindAccount( " + result.toString() + ") invoked!");
    }

    public void fbGetFriendsInfo(String result) {
        LogD("fbGetFriendsInfo( " + result.toString() + ") invoked!");
    }

    public void fbGetMyInfo(String result) {
        LogD("fbGetMyInfo( " + result.toString() + ") invoked!");
    }

    public void fbInviteFriends(String result) {
        LogD("fbInviteFriends( " + result.toString() + ") invoked!");
    }

    @Override
    public Vector<Map<String, String>> getFriends(Map<String, String> userInfo) {
        LogD("getFriends(" + userInfo.toString() + ") invoked!");
        Vector<Map<String, String>> vec = new Vector<Map<String, String>>();
        for (int i = 0; i < 10; i++)
        {
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put("name", "a" + i);
            hm.put("age", String.valueOf(i));
            vec.addElement(hm);
        }
        return vec;
    }

    public String getPluginId() {
        return DebugWrapper.getInstance().getPluginId();
    }

    @Override
    public String getPluginVersion() {
        return DebugWrapper.getInstance().getPluginVersion();
    }

    @Override
    public String getSDKVersion() {
        return DebugWrapper.getInstance().getSDKVersion();
    }

    @Override
    public String inviteFriend(Map<String, String> userInfo) {
        LogD("inviteFriend( " + userInfo.toString() + ") invoked!");
        // Builds {"code":0,"data":{"result":"0","uid":[]}} and delivers it synchronously with type
        // 24. If a JSONException occurs, nothing is sent, but "" is still returned.
        JSONObject jo = new JSONObject();
        try {
            jo.putOpt("code", 0);
            JSONObject jo1 = new JSONObject();
            jo1.putOpt("result", "0");
            JSONArray array = new JSONArray();
            jo1.putOpt("uid", array);
            jo.putOpt("data", jo1);
            SocialWrapper.onSocialResult(this, 24, jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The flag is ignored.
     */
    @Override
    public void setDebugMode(boolean isDebug) {
    }
}
