/*
 * Converts the payment SDK's init result into one initOnFinish call on the common callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.jodo.paysdk.interfaces.InitCallbackListener;

class JodoInitListener implements InitCallbackListener {

	final JodoSdkAdapter owner;
	final CommonSdkCallBack callback;

	JodoInitListener(JodoSdkAdapter owner, CommonSdkCallBack callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onSdkInitFinished(int code, String msg) {
		// Only code 0 counts as success. Every other code maps to -1, and the SDK's msg is not
		// passed on.
		if (code == 0) {
            callback.initOnFinish("初始化成功", 0);
        } else {
        	callback.initOnFinish("初始化失败", -1);
        }
	}
}
