package cn.draritro.sdk;

import android.app.Activity;

import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.entry.InitResult;
import cn.draritro.sdk.util.ConfigUtil;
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
    public void showToast(String respone) {
        // 1. 解析返回的数据
        KkkService.initResult = InitResult.parse(respone);
        boolean isParseError = KkkService.initResult == null;
        boolean isInitFailed = KkkService.initResult != null && KkkService.initResult.getCode() != 0;
        if (isParseError || isInitFailed) {
            // 解析失败 or 返回值不为0
            if (toastEnabled) {
                String msg = KkkService.initResult == null ? "网络异常, 初始化失败" : "初始化失败, " + KkkService.initResult.getMessage();
                ToastUitl.ToastMessage(activity, msg);
                callback.callback(1, "初始化失败");
            }
        } else {
            // 成功获取初始化数据
            KkkService.initSuccess = true;
            if (toastEnabled) {
                callback.callback(0, "初始化成功");
            }
            KkkService.startServices(activity);
            KkkService.showNotice(activity, KkkService.initResult.getNotice());
            KkkService.startTimers(activity);
            ConfigUtil.saveInitResponse(activity, respone);
        }
    }
}
