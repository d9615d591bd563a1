/*
 * Reports the seconds elapsed since SdkAdapter.startTime with the logged-in user id, then sets
 * PhoneInfoUtil.isFirst to true. It then passes the server and role fields from the extend data to
 * SQwanCore as a map, all on the calling thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sqwan.msdk.SQwanCore;

import java.util.HashMap;

/**
 * 角色上报线程
 */
class RoleInfoRunnable implements Runnable {

    final SdkAdapter owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    RoleInfoRunnable(SdkAdapter sdkAdapter, Activity activity, CommonSdkExtendData extendData) {
        owner = sdkAdapter;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Needs a thread with no Looper yet, because prepare throws otherwise.
        Looper.prepare();
        long endSdkLogin = System.currentTimeMillis();
        // This is in milliseconds; dividing by 1000 truncates, so 59999 ms is reported as "59".
        long totalTime = endSdkLogin - SdkAdapter.startTime;
        ExtendDataReporter.INSTANCE(activity).report(CommonBackLoginInfo.getInstance().userId, extendData, totalTime / 1000 + "", "37");
        PhoneInfoUtil.isFirst = true;


        HashMap<String,Object> params = new HashMap<String, Object>();
        params.put("serverId",extendData.getServceId());//区服id
        params.put("serverName",extendData.getServceName());//区服名
        params.put("roleId", extendData.getRoleId());//角色id
        params.put("roleName",extendData.getRoleName());//角色名
        params.put("roleLevel",extendData.getRoleLevel());//角色等级
        params.put("balance",extendData.getUserMoney());//玩家拥有的游戏币余额
        // The party name is always sent empty, since no field of the extend data is used for it.
        params.put("partyName","");//帮派名称
        params.put("vipLevel",extendData.getVipLevel());//Vip等级

        SQwanCore.getInstance().submitRoleInfo(params);



        // Quit is requested before loop starts, so loop returns once the messages already due are
        // handled.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
