package cn.draritro.commonsdk;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 客服网页在本页面内打开，电话链接交给拨号程序
 */
class GmWebViewClient extends WebViewClient {
    final GmPageActivity activity;

    GmWebViewClient(GmPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }
}
