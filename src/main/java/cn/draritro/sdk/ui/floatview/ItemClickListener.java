/*
 * Handles a tap on one menu item: it closes the menu, acts on the item's type string and counts
 * the click in preferences under log_<position>_<flag>. Types 1 and 4 open AccountActivity at
 * pages 0 and 1. They count under flag 1 if their red dot was showing and 0 otherwise, then clear
 * that dot. Types 2 and 3 open pages 3 and 2. Any other type opens the item's URL in the web page
 * activity. Types other than 1 and 4 are counted under flag 0 at the end.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.entry.MenuItem;
import cn.draritro.sdk.util.PrefsHelper;

class ItemClickListener implements View.OnClickListener {
	final FloatView2 floatView;
	final String type;
	final int position;
	final MenuItem item;

	ItemClickListener(FloatView2 floatView, String type, int position, MenuItem item) {
		this.floatView = floatView;
		this.type = type;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		FloatController.getInstance().hideMenu();
		if ("1".equals(type)) {
			// 点击后更新点击计数
			int number = PrefsHelper.getInt2(floatView.context, "log_" + position + "_" + (floatView.tweetShown ? 1 : 0));
			number++;
			PrefsHelper.putInt2(floatView.context, "log_" + position + "_" + (floatView.tweetShown ? 1 : 0), number);
			
			if (floatView.tweetShown) {
				floatView.tweetShown = false;
				floatView.tweetDot.setVisibility(View.INVISIBLE);
				PrefsHelper.putBoolean2(floatView.context, "tweet_show", false);
				
				// The ball's red dot is hidden only when the other item's dot is not showing
				// either.
				if (!floatView.packageShown) {
					FloatController.getInstance().hideRedDot();
				}
			}
			// The cast throws if the view's context is not an Activity.
			AccountActivity.start((Activity) floatView.context, 0);
			// Returning here skips the flag-0 counter at the end, so this click is counted once.
			return;
		} else if ("2".equals(type) ) {
			AccountActivity.start((Activity) floatView.context, 3);
		} else if ("3".equals(type)) {
			AccountActivity.start((Activity) floatView.context, 2);
		} else if ("4".equals(type)) {
			// 点击后更新点击计数
			int number = PrefsHelper.getInt2(floatView.context, "log_" + position + "_" + (floatView.packageShown ? 1 : 0));
			number++;
			PrefsHelper.putInt2(floatView.context, "log_" + position + "_" + (floatView.packageShown ? 1 : 0), number);
			
			if (floatView.packageShown) {
				floatView.packageShown = false;
				floatView.packageDot.setVisibility(View.INVISIBLE);
				PrefsHelper.putBoolean2(floatView.context, "package_show", false);
				
				if (!floatView.tweetShown) {
					FloatController.getInstance().hideRedDot();
				}
			}
			// Page 1 opens after the dot state is saved, matching the type-1 branch.
			AccountActivity.start((Activity) floatView.context, 1);
			return;
		} else {
			FloatController.getInstance().hideMenu();
			
			Intent i = new Intent(floatView.context, WebviewPageActivity.class);
			i.putExtra("flag", 1);
			i.putExtra("webview_url", item.getUrl());
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			floatView.context.startActivity(i);
		}
		
		// Reached only for types other than 1 and 4, which always count under flag 0.
		int number = PrefsHelper.getInt2(floatView.context, "log_" + position + "_" + 0);
		number++;
		PrefsHelper.putInt2(floatView.context, "log_" + position + "_" + 0, number);
	}
}
