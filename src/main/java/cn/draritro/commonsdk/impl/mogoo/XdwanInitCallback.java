/*
 * Logs the XDwan SDK's init message and maps its code onto the common init callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.DebugLog;

import com.xdwan.gamesdk.init.InitCallBackListener;

class XdwanInitCallback implements InitCallBackListener{
	final XdwanAdapter owner;final CommonSdkCallBack callBack;

	XdwanInitCallback(XdwanAdapter owner,CommonSdkCallBack callBack){this.owner=owner;this.callBack=callBack;}

	@Override
	public void callback(int code, String msg) {
		DebugLog.logDebugWithTag(msg, "init");
        switch (code) {
            // Code 0 is failure (-1) and 1 is success (0). Any other code reports nothing, so the
            // caller gets no init result.
            case 0:
                callBack.initOnFinish("初始化失败", -1);
                break;
            case 1:
                callBack.initOnFinish("初始化成功", 0);
                break;

        }
	}

}
