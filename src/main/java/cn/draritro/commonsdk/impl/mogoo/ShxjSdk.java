package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

/**
 * 渠道：shxj，登录与支付用3K账号SDK，角色数据按shxj上报
 */
public class ShxjSdk extends KkkSdkImpl {

	static String getUserId() {
		return uid;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		if (!TextUtils.isEmpty(uid))
			new Thread(new ShxjStatTask(this, activity, data)).start();
	}
}
