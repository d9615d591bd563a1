package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.LoginManager;

class PayResultHandler  extends Handler{

	private final GioneeSdk gioneeSdk;

	PayResultHandler(GioneeSdk gioneeSdk) {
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
