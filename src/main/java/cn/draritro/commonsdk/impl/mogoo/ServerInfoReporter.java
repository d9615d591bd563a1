/*
 * Runnable that reports role data to ExtendDataReporter under "lewan", with the seconds since
 * login, when the LewanSdk has a user id and extend data is present. It then sends server-entry
 * and role info to LwService. Both maps carry code, app_id and serverId, and the role map adds
 * name, level and time. isFirst is reset whether or not anything was sent.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.TimeHelper;

import java.util.HashMap;

/**
 * 提交服务器信息
 *
 */
class ServerInfoReporter implements Runnable {
	final LewanSdk sdk;
	final CommonSdkExtendData extendData;
	final Activity activity;

	ServerInfoReporter(LewanSdk lewanSdk, CommonSdkExtendData data, Activity act) {
		sdk = lewanSdk;
		extendData = data;
		activity = act;
	}

	@Override
	public void run() {
		// 必须要先调用Looper.prepare()
		Looper.prepare();
		// 获取到离登陆时间
		long time = System.currentTimeMillis() - LewanSdk.getLoginTime();
		// When the user id is empty or the data is null, nothing is reported, but the thread still
		// resets isFirst and ends.
		if (!TextUtils.isEmpty(sdk.getUserId()) && extendData != null) {
			// 上报登陆信息
			ExtendDataReporter.getInstance(activity).report(
					sdk.getUserId(),
					extendData,
					 time / 1000 + "",
					 "lewan");
             //提交自定义统计接口
             HashMap<String, String> params = new HashMap<String, String>();  
             params.put("code", sdk.getCode());
             params.put("app_id", PhoneInfoUtil.getAppId(sdk.getContext()) + "");
             params.put("serverId", extendData.getServceId());
             LwService.getInstance().goInServer(params);
			
			//提交乐玩自定义信息接口
			HashMap<String, String> extMap = new HashMap<String, String>();// 额外属性
			extMap.put("code", sdk.getCode());
			extMap.put("app_id", PhoneInfoUtil.getAppId(sdk.getContext())+"");
			// Appending "" sends the text "null" for a missing server id, while the map above
			// stores the raw value.
			extMap.put("serverId", extendData.getServceId() + "");
			extMap.put("roleName", extendData.getRoleName() + "");
			extMap.put("level", extendData.getRoleLevel() + "");
			// The current local time formatted as a string.
			extMap.put("createtime", TimeHelper.getTime("yyyy-MM-dd HH:mm:ss"));
			LwService.getInstance().userRoleInfo(extMap);
		}

		PhoneInfoUtil.isFirst = true;
		// 进入消息循环
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
