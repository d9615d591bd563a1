/*
 * Handles a tap on a gift's claim button. An entry with a URL opens that URL in a web page
 * activity. Any other entry starts a background claim task through the panel, unless a claim is
 * already pending.
 */
package cn.draritro.sdk.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.entry.GiftInfo;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.ToastUitl;

/**
 * 领取礼包按钮注册监听器
 */
class GiftClaimListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    	// A non-empty URL takes priority and returns early, so neither the pending flag nor the
    	// claim task is touched for such entries.
    	if (!TextUtils.isEmpty(entry.url)) {
    		Intent intent = new Intent(giftPanel.activity, WebviewPageActivity.class);
    		intent.putExtra("webview_url", entry.url);
    		intent.putExtra("flag", 1);
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		giftPanel.activity.startActivity(intent);
    		return;
    	}
        if (giftPanel.pending) {
            ToastUitl.ToastMessage(giftPanel.activity, "礼包在领取中...");
            Logger.d("礼包在领取中。。。");
        } else {
            // The panel's shared pending flag is set before the task starts. While it stays true,
            // any further tap handled by this listener only shows a toast.
            giftPanel.pending = true;
            new GiftClaimTask(giftPanel)
                    .execute(new GiftInfo[]{
                            entry
                    });
        }
    }

    public GiftClaimListener(GiftPanel giftPanel, GiftInfo entry) {
        this.giftPanel = giftPanel;
        this.entry = null;
        this.entry = entry;
    }

    private final GiftPanel giftPanel;

    GiftInfo entry;

}
