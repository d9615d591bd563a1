/*
 * Turns the channel SDK's init result into the game callback's initOnFinish, with code 0 on
 * success and -1 on failure; the failure code and message are dropped.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

/**
 * 初始化回调
 */
class InitResultListener
		implements SQResultListener {


	final SdkAdapter owner;

    InitResultListener(SdkAdapter sdkAdapter) {
		owner = sdkAdapter;
	}

	@Override
	public void onFailture(int code, String msg) {
        owner.callBack.initOnFinish("初始化失败,获取参数失败", -1);
	}

	@Override
	public void onSuccess(Bundle bundle) {
        owner.callBack.initOnFinish("初始化成功", 0);
	}
}
