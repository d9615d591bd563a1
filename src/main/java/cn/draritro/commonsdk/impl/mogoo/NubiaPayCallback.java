/*
 * Turns the payment result code from the channel SDK into a charge result for the game callback
 * held by NubiaSdkImpl. When the code reports missing permissions, it asks for storage permission
 * instead.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

class NubiaPayCallback extends CallbackListener {
    private final Activity activity;

    NubiaPayCallback(NubiaSdkImpl nubiaSdk, Activity activity){
        this.sdk = nubiaSdk;
        this.activity = activity;
    }

    private final NubiaSdkImpl sdk;
    /**
     * Code 0 reports 0, and any code other than 0 or 10008 reports -2. Code 10008 shows a toast
     * and requests storage permission with request code 1001, but reports no charge result. The
     * object argument is not used.
     */
    public void callback(int i, Object object) {
        // 打印状态码
        DebugLog.logDebug("pay call back responseCode is " + i);
        switch (i) {
            case 0:// 成功
                LoginManager.notifyChargeResult(NubiaSdkImpl.getCallBack(sdk), 0);
                break;
            case 10008:// 缺少权限
                ToastUtil.show(activity, "未获得安装和更新所需权限");
                sdk.requestStoragePermission(activity, 1001);
                break;
            default:// 失败
                LoginManager.notifyChargeResult(NubiaSdkImpl.getCallBack(sdk), -2);
                break;
        }
    }
}
