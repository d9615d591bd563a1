/*
 * When the Downjoy SDK signals a successful logout, reports a relogin with status 0 to the
 * DownjoySdk callback; logout errors are ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import com.downjoy.LogoutListener;

class DownjoyLogoutListener implements LogoutListener {
    final DownjoySdk sdk;

    DownjoyLogoutListener(DownjoySdk downjoysdk1) {
        sdk = downjoysdk1;
    }

    @Override
    public void onLogoutError(String s) {
    }

    @Override
    public void onLogoutSuccess() {
        Log.i("123", "切换账号");
        sdk.callback.ReloginOnFinish("切换账号", 0);
    }
}
