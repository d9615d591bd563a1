package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;

/**
 * 三星(samsung)渠道：用3K账号登录，上报时渠道为samsung；初始化、支付、退出同3K
 */
public class SamsungSdk extends KkkSdkImpl {
    static long startTime = 0;
    static String loginUserId;

    static long access$2900() {
        return startTime;
    }

    static CommonSdkCallBack access$3000(SamsungSdk owner) {
        return sdkCallBack;
    }

    static Activity access$3200(SamsungSdk owner) {
        return owner.activity;
    }

    static String access$3300() {
        return loginUserId;
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        startTime = System.currentTimeMillis();
        SdkCenterManger.getInstance().showloginView(activity, new LoginResultCallback3(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        startTime = System.currentTimeMillis();
        SdkCenterManger.getInstance().showReloginView(activity, new LoginResultCallback3(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        if (!TextUtils.isEmpty(loginUserId)) {
            new Thread(new SamsungReportTask(this, activity, data)).start();
        }
    }
}
