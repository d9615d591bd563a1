/*
 * Turns payment messages into charge results: message code 9000 reports 0 and any other code
 * reports -2, through the callback that GioneeSdk holds.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.LoginManager;

class JinliPayResultHandler  extends Handler{

	private final GioneeSdk gioneeSdk;

	JinliPayResultHandler(GioneeSdk gioneeSdk) {
		super();
		this.gioneeSdk = gioneeSdk;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what==9000){
			LoginManager.notifyChargeResult(GioneeSdk.callBackOf(gioneeSdk), 0);
		}else{
			LoginManager.notifyChargeResult(GioneeSdk.callBackOf(gioneeSdk), -2);
		}
	}

}
