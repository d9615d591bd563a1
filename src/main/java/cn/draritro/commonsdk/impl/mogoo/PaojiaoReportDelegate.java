package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.paojiao.sdk.utils.HttpPost;

import java.util.HashMap;

/** 泡椒角色数据上报 */
class PaojiaoReportDelegate implements Runnable {
    final PaojiaoSdkAdapter owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    PaojiaoReportDelegate(PaojiaoSdkAdapter owner, Activity activity, CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        long time = System.currentTimeMillis() - PaojiaoSdkAdapter.loginTime;
        ExtendDataReporter.getInstance(activity).report(PaojiaoSdkAdapter.uid, extendData, time / 1000 + "", "pj");
        PhoneInfoUtil.isFirst = true;
        HashMap<String, String> role = new HashMap<String, String>();
        role.put("uid", PaojiaoSdkAdapter.uid);
        role.put("roleId", extendData.getRoleId());
        role.put("roleName", extendData.getRoleName());
        role.put("roleLevel", extendData.getRoleLevel());
        role.put("serverId", extendData.getServceId());
        role.put("serverName", extendData.getServceName());
        HttpPost.post(role, new PjRoleReportListener(this));
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
