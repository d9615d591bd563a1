/*
 * Routes Qihoo game-center SDK event codes to the common callback. Code 258 reports a relogin with
 * state 4, sets checkPassed and starts an account switch on the SDK's current activity. Code 2091
 * reports init success with 0. Any other code is ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.Context;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.DebugLog;

import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

class QihooLoginCallback implements CPCallBackMgr.MatrixCallBack {
	final Sdk360Impl qihooSdk;
	final CommonSdkCallBack callback;
	QihooLoginCallback(Sdk360Impl qihooSdk,CommonSdkCallBack callback){
		this.qihooSdk = qihooSdk;
		this.callback = callback;
	}
	@Override
	public void execute(Context context, int code, String msg) {
		// 258：用户切换账号；2091：初始化完成
		switch (code) {
		case 258:
			callback.ReloginOnFinish("用户切换账号",4);
			DebugLog.logDebug("ReloginOnFinish  用户切换账号 4");
			qihooSdk. checkPassed=true;
			qihooSdk.switchAccount(qihooSdk. getActivity(), null);
			break;
		case 2091:
			callback.initOnFinish("初始化成功",0);
			break;
		}
			

	}
}
