/*
 * Handles a tap on the floating menu's ad image: it bumps a stored click counter, closes the menu
 * and opens the ad's link URL in the web page activity.
 */
package cn.draritro.sdk.ui.floatview;

import android.content.Intent;
import android.view.View;

import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.entry.AdEntry;
import cn.draritro.sdk.util.PrefsHelper;

class AdClickListener implements View.OnClickListener {
	final FloatView2 floatView;
	final AdEntry adEntry;

	AdClickListener(FloatView2 floatView, AdEntry adEntry) {
		this.floatView = floatView;
		this.adEntry = adEntry;
	}

	@Override
	public void onClick(View view) {
		// The key log_9_0 is fixed, while menu items count under log_<position>_<0|1> with
		// positions 1 to 8, so the ad's counter stays apart from theirs.
		int number = PrefsHelper.getInt2(floatView.context, "log_9_0");
		number++;
		PrefsHelper.putInt2(floatView.context, "log_9_0", number);
		
		FloatController.getInstance().hideMenu();
		Intent i = new Intent(floatView.context, WebviewPageActivity.class);
		i.putExtra("flag", 1);
		i.putExtra("webview_url", adEntry.getLinkUrl());
		// Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a context that is not an
		// Activity fails.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		floatView.context.startActivity(i);
	}
}
