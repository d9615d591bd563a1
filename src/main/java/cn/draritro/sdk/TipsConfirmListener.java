/*
 * Confirm handler for a notice tips dialog: when logEnabled is set it logs the confirm and opens
 * the notice URL, and otherwise confirming does nothing.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.entry.Notice;
import cn.draritro.sdk.ui.TipsDialog;

final class TipsConfirmListener implements TipsDialog.TipsActionListener {

    final boolean logEnabled;
    final Activity activity;
    final Notice info;

    TipsConfirmListener(boolean logEnabled, Activity activity, Notice info) {
        this.logEnabled = logEnabled;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onConfirm() {
        // 当点击确定时
        if (logEnabled) {
            // The log call runs before navigation and passes the notice id with the fixed values 1
            // and 0.
            SdkApi.getInstance(activity).sendNoticeLog(1, info.getId(), 0);
            // URL type "1" opens in an external browser through ACTION_VIEW; any other type,
            // including null, opens inside WebviewPageActivity with flag 1.
            if ("1".equals(info.getUrlType())) {
                // 使用手机浏览器打开
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(info.getUrl()));
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, WebviewPageActivity.class);
                intent.putExtra("webview_url", info.getUrl());
                intent.putExtra("flag", 1);
                activity.startActivity(intent);
            }
        }
    }
}
