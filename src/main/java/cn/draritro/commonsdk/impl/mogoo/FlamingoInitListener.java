/*
 * Forwards the Flamingo SDK init result to the callback that the adapter's init stored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.IGPSDKInitObsv;

class FlamingoInitListener implements IGPSDKInitObsv{
	final FlamingoSdkAdapter owner;
	FlamingoInitListener(FlamingoSdkAdapter _this){
		this.owner=_this;
	}
	@Override
	public void onInitFinish(GPSDKInitResult result) {
        // A null result, or any error code other than 0 or 3, reports failure with -1. Codes 0 and
        // 3 both report success with 0.
        if (result == null) {
            owner.callBack.initOnFinish("初始化失败,获取参数失败", -1);
        } else {
            int gpcode = result.mInitErrCode;
            switch (gpcode) {
            case 0:
                owner.callBack.initOnFinish("初始化成功", 0);
                break;
            case 3:
                owner.callBack.initOnFinish("初始化成功", 0);
                break;
            default:
            	owner.callBack.initOnFinish("初始化失败,获取参数失败", -1);
                break;
            }
        }
	}

}
