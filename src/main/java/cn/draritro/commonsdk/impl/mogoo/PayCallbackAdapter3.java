package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Context;

import cn.draritro.commonsdk.util.LoginManager;

import com.ff.gamesdk.callback.FFPayCallback;

class PayCallbackAdapter3 implements FFPayCallback
{
	PayCallbackAdapter3(FfSdk owner)
	{
		this.owner = owner;
	}

	@Override
	public void onPayFailed(Context arg0, String arg1, String arg2, String arg3)
	{
		LoginManager.notifyChargeResult(FfSdk.getCallBack(owner), -2);
	}

	@Override
	public void onPayStart(Activity arg0, String arg1)
	{

	}

	@Override
	public void onPaySuccess(Context arg0, String arg1, String arg2, String arg3)
	{
		LoginManager.notifyChargeResult(FfSdk.getCallBack(owner), 0);
	}

	final FfSdk owner;
}
