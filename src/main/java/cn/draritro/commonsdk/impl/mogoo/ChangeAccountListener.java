/*
 * Result listener for SdkAdapter.switchAccount: success re-runs the login flow through
 * loginWithBundle with the switch flag false, and failure only prints the message.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class ChangeAccountListener  implements SQResultListener{
      final SdkAdapter owner;

    ChangeAccountListener(SdkAdapter sdkAdapter) {
        owner = sdkAdapter;
    }

    @Override
    public void onFailture(int code, String msg) {
    	System.out.println(msg);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        owner.loginWithBundle(bundle , false);
    }
}
