/*
 * Forwards the result of an SDK charge started by SnowfishChannel to that channel's game callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.SdkHelper;

import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;

class ChargeOrderListener implements SFOnlinePayResultListener {
    final SnowfishChannel outer;
    final Activity activity;

    ChargeOrderListener(SnowfishChannel snowfishchannel, Activity activity1) {
        outer = snowfishchannel;
        activity = activity1;
    }

    public void onFailed(String s) {
        // A failed charge is reported with code -2, and a successful one with code 0.
        LoginManager.notifyChargeResult(outer.callback, -2);
    }

    public void onOderNo(String s) {
        // Shows the order number issued by the SDK as a toast on the activity that started the
        // charge.
        SdkHelper.showToast((new StringBuilder()).append("订单号:").append(s).toString(), activity);
    }

    public void onSuccess(String s) {
        LoginManager.notifyChargeResult(outer.callback, 0);
    }
}
