/*
 * A WebViewClient that logs each visited-history update before the default handling, and hands
 * every link navigation to the owning ProgressWebView.
 */
package cn.draritro.sdk.ui;

import cn.draritro.sdk.util.Logger;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 记录访问历史并处理链接跳转
 */
class ProgressWebViewClient extends WebViewClient {

    private final ProgressWebView webView;


    ProgressWebViewClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        Logger.d("ProgressWebView", "doUpdateVisitedHistory url=" + url);
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The owning view's overrideUrlLoading decides the outcome: true means the WebView does
        // not load this URL itself, false lets it load normally.
        return webView.overrideUrlLoading(view, url);
    }
}
