/*
 * Turns an auto-login event into a login success on the owning channel, clearing its inited flag
 * first.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.AutoLoginHelper;
import cn.draritro.commonsdk.util.DebugLog;

class AutoLoginCallback implements AutoLoginHelper.AutoLoginListener
{

	AutoLoginCallback(YsdkChannel owner)
	{
		this.owner = owner;
	}

	@Override
	public void onAutoLogin()
	{
		owner.inited = false;
		DebugLog.logDebug("自动登录发送登录回调");
		owner.notifyLoginSuccess();
	}

	final YsdkChannel owner;
}
