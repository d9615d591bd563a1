/*
 * On click, opens the detail view for the gift entry this listener was built with, shows it in the
 * panel's activity and hides that activity's bottom area.
 */
package cn.draritro.sdk.ui.account;

import android.view.View;

import cn.draritro.sdk.entry.GiftInfo;

/**
 * 点击切换到礼包详情对话框
 */
class EntryClickListener implements View.OnClickListener {
	

    @Override
    public void onClick(View v) {
        giftPanel.activity.showView(giftPanel.bindDetailView(entry));
        giftPanel.activity.hideBottom();
    }

    public EntryClickListener(GiftPanel giftPanel, GiftInfo entry) {
        this.giftPanel = giftPanel;
        this.entry = null;
        this.entry = entry;
    }

    private final GiftPanel giftPanel;

	GiftInfo entry;

}
