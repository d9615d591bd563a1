/* Stand-in for the Momo (陌陌) game SDK's main object (com.immomo.gamesdk.api), which can't be had here.
   Registering reports nothing; login signs in an account made from the app id it was registered with. */
package com.immomo.gamesdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;

public class MDKMomo {

    private static final MDKMomo instance = new MDKMomo();

    private String appId;
    MDKPersional user;

    public static MDKMomo defaultMDKMomo() {
        return instance;
    }

    public void registerWithAppinfo(String appId, String homeUrl, String scheme, Context context) {
        this.appId = appId;
    }

    public void login(Activity activity, HttpCallBack<MDKPersional> callBack) {
        if (appId == null) {
            callBack.doFailure(new MDKException("not registered"), -1);
            return;
        }
        user = new MDKPersional("momo" + (appId.hashCode() & 0xffff));
        callBack.doSucess(user);
    }

    public void loginWithAuth(int requestCode, int resultCode, Intent data, HttpCallBack<MDKPersional> callBack, Activity activity) {
        if (resultCode == Activity.RESULT_OK) {
            login(activity, callBack);
        } else {
            callBack.doCancel();
        }
    }

    public void logout() {
        user = null;
    }

    public void setGameServer(GameServer server) {
    }

    public void submitPlayerDataWithDic(String data) {
    }

    public void appBecomeActive() {
    }

    public void appBecomeBackgroud() {
    }
}
