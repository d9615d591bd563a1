/*
 * Relays exit-view results to the SDK callback: result 0 passes as 0, any other value becomes 2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.sdk.api.ExitCallBack;

class ExitViewListener implements ExitCallBack{

	@Override
	public void onFinish(String message, int result) {
		if(result == 0){
			KkkSdkImpl.getSdkCallBack().exitViewOnFinish(message, 0);
		}else{
			KkkSdkImpl.getSdkCallBack().exitViewOnFinish(message, 2);
		}
	}

}
