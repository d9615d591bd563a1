/*
 * Result listener for SdkAdapter.pay that maps the channel outcome onto
 * LoginManager.notifyChargeResult codes: 0 for success and -2 for failure. The failure code and
 * message are only printed to standard output and are not forwarded.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.util.LoginManager;

import com.sqwan.msdk.api.SQResultListener;

class PayResultListener2 implements SQResultListener {
      final SdkAdapter owner;

    PayResultListener2(SdkAdapter sdkAdapter) {
        owner = sdkAdapter;
    }

    @Override
    public void onFailture(int code, String msg) {
        System.out.println("pay onFailed，code:" + code + " msg:"+msg);
        LoginManager.notifyChargeResult(owner.callBack, -2);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        LoginManager.notifyChargeResult(owner.callBack, 0);
        System.out.println("pay onSuccess");
    }
}
