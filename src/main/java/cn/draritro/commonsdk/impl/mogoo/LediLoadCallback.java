/*
 * Receives pay and login results from the SDK's load listener and shows a short toast on the
 * owner's current activity. The boolean status passed in is not read, so success and failure show
 * the same text.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.widget.Toast;

import com.ledi.util.LoadPayCallBackLinstener;

//------------------------------
//充值、登录返回
//------------------------------
class LediLoadCallback implements LoadPayCallBackLinstener {
	
	/**  作用于部分需要调用SDK中的参数*/
	final LediSdkImpl owner;

	LediLoadCallback(LediSdkImpl owner) {
		this.owner = owner;
	}

	/**
	 * 该方法是支付返回
	 */
	@Override
	public void isPayBack(boolean payStatus) {
		Toast.makeText(owner.activity, "充值返回", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 该方法是登录返回
	 */
	@Override
	public void isloadBack(boolean loadStatus) {
		Toast.makeText(owner.activity, "登录返回", Toast.LENGTH_SHORT).show();
	}
}
