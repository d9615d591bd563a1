/*
 * Opens the web page of a tapped hotspot entry in WebviewPageActivity, with the same intent for a
 * main row and for a sub-item. The launch goes through owner.activity, so
 * HotspotListView.setActivity must have been called before any click.
 */
package cn.draritro.sdk.ui.account;

import android.content.Intent;

import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.adapter.HotspotItemActionListener;
import cn.draritro.sdk.entry.Hotspot;

class HotspotItemListener implements HotspotItemActionListener {
    final HotspotListView owner;

    HotspotItemListener(HotspotListView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Hotspot item) {
        Intent intent = new Intent(owner.activity, WebviewPageActivity.class);
        intent.putExtra("webview_url", item.getUrl());
        intent.putExtra("flag", 1);
        // The new-task flag lets the activity start as its own task, apart from the current one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.startActivity(intent);
    }

    @Override
    public void onSubItemClick(Hotspot item) {
        Intent intent = new Intent(owner.activity, WebviewPageActivity.class);
        intent.putExtra("webview_url", item.getUrl());
        intent.putExtra("flag", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.startActivity(intent);
    }
}
