/*
 * Turns the channel SDK's login result into a backend login: on code 0 it passes the SDK's user id
 * and name, with the channel tag "keno", to LoginManager, using the adapter's stored activity and
 * game callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.widget.Toast;

import cn.draritro.commonsdk.util.LoginManager;

import com.bykernel.sdk.KNCallbackListener;
import com.bykernel.sdk.KenoSDKAPI;

class LoginCallback3 implements KNCallbackListener {
    final KenoCommonSdk owner;
    final Activity activity;

    LoginCallback3(KenoCommonSdk owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public void callback(int code, String msg) {
        switch (code) {
            case 0:
                LoginManager.loginWithAccountAndGame(this.owner.activity, KenoSDKAPI.DefaultSDK().getUserId(), KenoSDKAPI.DefaultSDK().getUserName(), "keno", this.owner.callBack);
                break;
            case 1:
                // Codes 1 and 5 only show the SDK's message as a short toast; these and any
                // unlisted codes send nothing to the game callback.
                Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
        }

    }
}
