package cn.draritro.commonsdk;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 客服网页的标题显示在标题栏；网页选择文件时打开文件选择器
 */
class GmWebChromeClient extends WebChromeClient {
    final GmPageActivity activity;

    GmWebChromeClient(GmPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.titleView.setText(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        activity.openFileChooser(filePathCallback);
        return true;
    }
}
