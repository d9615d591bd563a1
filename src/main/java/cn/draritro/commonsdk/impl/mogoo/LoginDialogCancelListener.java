/*
 * Cancelling the login dialog clears the channel's inited flag and reports loginOnFinish with code
 * 2 to the callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.DialogInterface;

class LoginDialogCancelListener implements DialogInterface.OnCancelListener
{
	LoginDialogCancelListener(YsdkChannel owner)
	{
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		owner.inited = false;
		owner.callBack.loginOnFinish("关闭登陆界面", 2);
	}

	final YsdkChannel owner;
}
