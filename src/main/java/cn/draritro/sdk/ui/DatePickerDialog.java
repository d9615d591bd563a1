/*
 * Creates a dialog with the kkk_gift_dialog style, looked up by name in the host package; init
 * adds no content.
 */
package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;

public class DatePickerDialog extends Dialog {


	public DatePickerDialog(Context context) {
		super(context, context.getResources().getIdentifier("kkk_gift_dialog", "style", context.getPackageName()));
		init(context);
	}

	private void init(Context context) {

	}
}
