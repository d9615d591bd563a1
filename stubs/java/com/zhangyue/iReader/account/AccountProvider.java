/* Stand-in for the Zhangyue (iReader) account SDK (outside code that can't be had here): authorisation gives an open
   uid and token made from the app id. */
package com.zhangyue.iReader.account;

import android.app.Activity;
import android.text.TextUtils;

public class AccountProvider {

    public static void login(Activity activity, String appId, IAccountProviderListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onError(-1);
            return;
        }
        listener.onResult(true, "zy" + appId, "token_zy" + appId);
    }
}
