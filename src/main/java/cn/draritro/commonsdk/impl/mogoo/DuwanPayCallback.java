/*
 * Keeps the adapter reference, but onResult is empty, so paying never triggers any adapter
 * callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.duwan.sdk.callback.DWCallback;

/**
 * 充值回调，结果不做处理
 *
 */
class DuwanPayCallback implements DWCallback {
	final DuwanSdkAdapter adapter;

	DuwanPayCallback(DuwanSdkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResult(int state, String msg) {
	}
}
