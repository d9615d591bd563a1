/*
 * Maps the exit dialog's state code to the common exit result: code 1 reports leaving with 0, and
 * code 3 or any other value reports continuing with -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import com.weibo.game.sdk.callback.SinaGameCallBack;

class SinaExitCallback implements SinaGameCallBack {

	/**  作用于部分需要调用SDK中的参数*/
	final SinaSdkImpl owner;

	SinaExitCallback(SinaSdkImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int stateCode, Object obj) {
		switch (stateCode) {
		case 3:
			Log.i("commonsdk", "*********************  继续游戏");
			owner.callBack.exitViewOnFinish("继续游戏", -1);
			break;
		case 1:
			Log.i("commonsdk", "*********************  退出游戏");
			owner.callBack.exitViewOnFinish("退出游戏", 0);
			break;
		default:
			Log.i("commonsdk", "*********************  继续游戏");
			owner.callBack.exitViewOnFinish("继续游戏", -1);
			break;
		}
	}

}
