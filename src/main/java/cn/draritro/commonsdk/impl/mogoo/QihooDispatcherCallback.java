/*
 * Forwards each finished dispatcher payload string, unchanged, to the owning Sdk360Impl as a
 * charge result.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class QihooDispatcherCallback implements IDispatcherCallback {
	
	final Sdk360Impl owner;
	QihooDispatcherCallback(Sdk360Impl owner){
		this.owner=owner;
	}
	@Override
	public void onFinished(String data) {
		owner.onChargeResult(data);
	}

}
