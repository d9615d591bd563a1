/*
 * Opens a tapped guide list entry in WebviewPageActivity, passing the entry's url as webview_url
 * plus flag 1, started from the GuideView's activity as a new task.
 */
package cn.draritro.sdk.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.entry.NewsItem;

import java.util.List;

class GuideItemClickListener implements AdapterView.OnItemClickListener {

	GuideItemClickListener(GuideView guide,List<NewsItem> itemList) {
		this.guide = guide;
		this.items = itemList;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(guide.activity, WebviewPageActivity.class);
		// items is the same list instance the page's adapter displays, so position indexes the
		// tapped row.
		intent.putExtra("webview_url", items.get(position).url);
		intent.putExtra("flag", 1);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		guide.activity.startActivity(intent);
	}

	private final GuideView guide;
	final List<NewsItem> items;
}
