/*
 * Handles a tap on the WeChat login button. It hides the login dialog, then either completes a
 * pending "wx" auto-login or cancels auto-login and logs out. Otherwise it starts a platform-1
 * login, saves "wx" as the login type and warns if the "com.tencent.mm" package is missing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.view.View;

import cn.draritro.commonsdk.util.CommonSdkUtils;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.ToastUtil;

import com.tencent.ysdk.api.YSDKApi;

class WxLoginClickListener implements android.view.View.OnClickListener
{
	@Override
	public void onClick(View v)
	{
		owner.inited = false;
		owner.loginDialog.hide();
		if (owner.autoLogin)
		{
			// userInfo.loginType must be non-null whenever autoLogin is set, or this throws
			// NullPointerException.
			if (YsdkChannel.userInfo.loginType.equals("wx"))
			{
				owner.loginDialog.autoLoginNow();
				DebugLog.logDebug("已经授权自动登录，取消wx事件，通知登录");
				return;
			}
			else
			{
				owner.loginDialog.cancelAutoLogin();
				DebugLog.logDebug("取消自动登录，清除票据");
				owner.logout();
			}
		}

		if (owner.loginType != null)
		{// 如果已经登录了
			// Switching from another type logs out of YSDK first and passes true to
			// loginByPlatform. Otherwise false is passed.
			if (!owner.loginType.equals("wx"))
			{// 切换登录方式，清除原结果
				YSDKApi.logout();
				owner.loginType = "wx";
				owner.loginByPlatform(1, true);
			}
			else
			{// 切换回wx登陆
				owner.loginByPlatform(1, false);
			}
		}
		else
		{// 之前没有做任何登录动作
			owner.loginByPlatform(1, false);
		}
		// 保存登录方式
		owner.saveLoginType("wx");

		if (!CommonSdkUtils.isPackageInstalled(activity, "com.tencent.mm"))
		{
			ToastUtil.showToast(activity, "未安装微信");
		}
	}

	WxLoginClickListener(YsdkChannel owner, Activity activity)
	{
		this.owner = owner;
		this.activity = activity;
	}

	final Activity activity;
	final YsdkChannel owner;
}
