/*
 * Click handler that first forwards the click to the dialog's button listener, if one is set, then
 * dismisses the dialog.
 */
package cn.draritro.commonsdk.util;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final NoticeDialog dialog;

	DismissClickListener(NoticeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog.buttonListener != null){
			System.out.println("............dismiss...");
			dialog.buttonListener.onClick(v);
		}
			dialog.dismiss();
		
	}

}
