package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class DialogUtil {

	/** 可取消的等待框，取消时回调cancelListener */
	public static Dialog createProgressDialog(Activity activity, String title, String message,
			DialogInterface.OnCancelListener cancelListener) {
		return ProgressDialog.show(activity, title, message, true, true, cancelListener);
	}
}
