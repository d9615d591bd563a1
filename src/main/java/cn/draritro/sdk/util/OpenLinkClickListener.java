package cn.draritro.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.draritro.sdk.WebviewPageActivity;

/**
 * 点击公告广告图: 关闭对话框, 在网页页面打开广告链接
 */
class OpenLinkClickListener implements View.OnClickListener {
    final NoticeAdDialog dialog;
    final Context context;
    final String url;

    OpenLinkClickListener(NoticeAdDialog dialog, Context context, String url) {
        this.dialog = dialog;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, WebviewPageActivity.class);
            intent.putExtra("webview_url", url);
            intent.putExtra("flag", 1);
            context.startActivity(intent);
        }
    }
}
