/*
 * Handles the server reply to SDK initialization. The raw response is parsed into the shared
 * static KkkService.sdkConfig, which is null when parsing fails. A null config or a nonzero code
 * counts as failure, optionally toasts, and reports code 1 to the caller. Otherwise the SDK is
 * marked initialized, code 0 is reported, then services, the notice and timers are started, and
 * the raw response is saved.
 */
package cn.draritro.sdk;

import android.app.Activity;

import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.entry.SdkConfig2;
import cn.draritro.sdk.util.StorageHelper;
import cn.draritro.sdk.util.ToastUitl;

final class InitResultListener implements ApiCallback2 {

    final boolean toastEnabled;
    final Activity activity;
    final InitCallBack callback;

    InitResultListener(boolean toastEnabled, Activity activity, InitCallBack callback){
        this.toastEnabled = toastEnabled;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(String respone) {
        // 1. 解析返回的数据
        KkkService.sdkConfig = SdkConfig2.parse(respone);
        boolean isParseError = KkkService.sdkConfig == null;
        boolean isInitFailed = KkkService.sdkConfig != null && KkkService.sdkConfig.getCode() != 0;
        if (isParseError || isInitFailed) {
            // 解析失败 or 返回值不为0
            if (toastEnabled) {
                // Without a config the network-error text is shown; otherwise the server message
                // is appended to the failure prefix.
                String msg = KkkService.sdkConfig == null ? "网络异常, 初始化失败" : "初始化失败, " + KkkService.sdkConfig.getMessage();
                ToastUitl.ToastMessage(activity, msg);
            }
            callback.callback(1, "初始化失败");
        } else {
            // 成功获取初始化数据
            KkkService.isInit = true;
            // The caller hears success before services and timers are started, so its callback
            // runs while they are not yet running.
            callback.callback(0, "初始化成功");
            KkkService.startServices(activity);
            KkkService.showNotice(activity, KkkService.sdkConfig.getNotice());
            KkkService.startTimers(activity);
            StorageHelper.saveInitData(activity, respone);
        }
    }
}
