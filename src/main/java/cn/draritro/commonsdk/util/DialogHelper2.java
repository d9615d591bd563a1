/*
 * Creates and shows a MessageDialog with the given text, with back-press and outside-touch
 * cancelling turned off, and returns it so the caller can close it later.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;

public class DialogHelper2 {

	public static MessageDialog show2(Activity activity, String message) {
		MessageDialog messageDialog = new MessageDialog(activity, message);
		messageDialog.setCancelable(false);
		messageDialog.setCanceledOnTouchOutside(false);
		messageDialog.show();
		return messageDialog;
	}
}
