/*
 * Dismiss listener that calls stopAnimation on the LoadingDialog it was built with, so the
 * dialog's loading animation stops whenever it is dismissed.
 */
package cn.draritro.sdk.util;

import android.content.DialogInterface;

/**
 * Dialog dismiss时停止加载动画
 * */
final class DismissListener implements DialogInterface.OnDismissListener {
	
	final LoadingDialog owner;
	
	/**
	 * 构造函数
	 * 
	 * @param owner 加载Dialog
	 * */
	DismissListener(LoadingDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.stopAnimation();
	}

}
