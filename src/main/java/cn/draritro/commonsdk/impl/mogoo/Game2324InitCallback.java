/*
 * Converts the Game2324 SDK's init status into an initOnFinish report on the given
 * CommonSdkCallBack.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.jiubang.game2324.InitCallBack;

class Game2324InitCallback implements InitCallBack {

	final GameLoginManager owner;
	final CommonSdkCallBack callBack;

	Game2324InitCallback(GameLoginManager adapter, CommonSdkCallBack callback) {
		owner = adapter;
		callBack = callback;
	}

	public void callback(int status) {
		// Only status 1 counts as success and reports code 0; every other value reports -1.
		if (status == 1) {
			callBack.initOnFinish("初始化成功", 0);
		} else {
			callBack.initOnFinish("初始化失败", -1);
		}
	}
}
