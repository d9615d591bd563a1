/*
 * Reports the Umipay SDK's init result to the common callback and, on success, creates the
 * floating menu for the adapter's activity.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import net.ouwan.umipay.android.api.InitCallbackListener;
import net.ouwan.umipay.android.api.UmipayFloatMenu;

class UmipayInitCallback implements InitCallbackListener{
	final UmipayAdapter owner;final CommonSdkCallBack callBack;

	UmipayInitCallback(UmipayAdapter owner,CommonSdkCallBack callBack){this.owner=owner;this.callBack=callBack;}

	@Override
	public void onSdkInitFinished(int code, String msg) {
		if(code == 0) {
			callBack.initOnFinish("初始化成功", 0);
			UmipayFloatMenu.getInstance().create(owner.activity);
		}
		else {
			// The SDK's message is appended to the failure text.
			callBack.initOnFinish("初始化失败" + msg, -1);
		}

	}
}
