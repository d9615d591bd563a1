/*
 * Maps Meizu pay results to charge result codes on the login manager's callback. Code 0 reports 0,
 * while 2 and every other code report -2. Only the default branch logs the message.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;

class MzPayCallback implements MzPayListener {

	final MzPayManager payManager;
	MzPayCallback(final MzPayManager payManager){
		this.payManager = payManager;
	}
	@Override
	public void onPayResult(int code, Bundle bundle, String message) {
		switch (code) {
		case 0:
			// The bundle is parsed here only to log the purchase details.
			MzBuyInfo buyInfo = MzBuyInfo.fromBundle(bundle);
            DebugLog.logDebug("支付成功 : " + buyInfo.toString());
            LoginManager.notifyChargeResult(payManager.loginManager.getCallBack(),0);
            break;
        case 2:
            LoginManager.notifyChargeResult(payManager.loginManager.getCallBack(),-2);
            break;
        default:
        	LoginManager.notifyChargeResult(payManager.loginManager.getCallBack(),-2);
            DebugLog.logDebug("支付失败 : "  + message + " , code = " + code);
            break;
		}
	}

}
