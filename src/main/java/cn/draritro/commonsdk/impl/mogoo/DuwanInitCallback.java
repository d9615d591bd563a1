/*
 * Maps the DWCallback init result onto the adapter's initOnFinish, reporting code 0 on success or
 * -1 on failure.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.duwan.sdk.callback.DWCallback;

class DuwanInitCallback implements DWCallback {
	final DuwanSdkAdapter adapter;

	DuwanInitCallback(DuwanSdkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResult(int state, String msg) {
		// 1 表示初始化成功
		if(state == 1){
			adapter.callback.initOnFinish("初始化成功", 0);
		}else{
			// Every state other than 1 is treated as failure.
			adapter.callback.initOnFinish("初始化失败,获取参数失败", -1);
		}
	}
}
