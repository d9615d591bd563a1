/*
 * Forwards the SuperSdk init result to the adapter's callback: a failure gives code -1 and success
 * gives 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.ewan.supersdk.open.SuperInitListener;

class SuperInitCallback implements SuperInitListener {
	
	final SuperSdkAdapter adapter;
	
	SuperInitCallback(SuperSdkAdapter adapter) {
		this.adapter = adapter;
	}

	public void onFail(String msg) {
		SuperSdkAdapter.getCallback(adapter).initOnFinish("初始化失败,获取参数失败", -1);
	}

	public void onSuccess() {
		SuperSdkAdapter.getCallback(adapter).initOnFinish("初始化成功", 0);
	}
}
