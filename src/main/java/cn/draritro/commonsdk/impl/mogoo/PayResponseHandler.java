/*
 * Turns the game SDK's payment result into a charge notification for the outer object's callback,
 * and shows the result text as a toast on the given activity.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.ToastUtil;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

class PayResponseHandler implements IResponse<PayOrderInfo> {
    final Activity activity;
    final BaiduSdk outer;

    PayResponseHandler(BaiduSdk outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    public void onResponse(int errorCode, String msg, PayOrderInfo orderInfo) {
        String resultMsg = "";
        // Codes -32 and 0 report 0 to notifyChargeResult, and codes -31 and -30 report -2. Any
        // other code sends no notification and leaves resultMsg empty.
        switch (errorCode) {
            case -32:
                resultMsg = "订单已经提交，支付结果未知";
                LoginManager.notifyChargeResult(BaiduSdk.getCallBack(this.outer), 0);
                break;
            case -31:
                resultMsg = "支付失败：" + msg;
                LoginManager.notifyChargeResult(BaiduSdk.getCallBack(this.outer), -2);
                break;
            case -30:
                resultMsg = "取消支付";
                LoginManager.notifyChargeResult(BaiduSdk.getCallBack(this.outer), -2);
                break;
            case 0:
                resultMsg = "支付成功:" + msg;
                LoginManager.notifyChargeResult(BaiduSdk.getCallBack(this.outer), 0);
                break;
        }
        // This runs for every code, so an unlisted code still logs and toasts an empty message.
        DebugLog.logDebug("支付结果--" + resultMsg);
        ToastUtil.showToast(this.activity, resultMsg);
    }
}
