/*
 * Message 1 shows the login dialog, and messages 9000 and 9001 report a charge result of 0 or -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

class LoginHandler5 extends Handler
{

	LoginHandler5(YsdkChannel owner)
	{
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			// The inited flag lets repeated what-1 messages, such as LoginRetryTask's, show the
			// dialog only once until it is cleared.
			if (owner.loginDialog != null && !owner.inited)
			{
				owner.loginDialog.show();
				DebugLog.logDebug("登录窗口弹出");
				owner.inited = true;
			}
		}
		if (msg.what == 9000)
		{
			LoginManager.notifyChargeResult(
					owner.callBack,
					0);
		}
		else if (msg.what == 9001)
		{
			LoginManager.notifyChargeResult(
					owner.callBack,
					-2);
		}
	}

	final YsdkChannel owner;
}
