/* Stand-in for the Momo SDK's account info query (com.immomo.gamesdk.api): the signed-in account, or a failure. */
package com.immomo.gamesdk.api;

import android.app.Activity;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;

public class MDKInfo {

    public void getPersonalInfo(Activity activity, HttpCallBack<MDKPersional> callBack) throws MDKException {
        MDKPersional user = MDKMomo.defaultMDKMomo().user;
        if (user == null) {
            callBack.doFailure(new MDKException("not signed in"), -1);
        } else {
            callBack.doSucess(user);
        }
    }
}
