/*
 * Chrome client for WebviewPageActivity: it sets the activity's title bar from page titles and
 * routes file chooser requests, for both the single-Uri and Uri-array callbacks, into the
 * activity.
 */
package cn.draritro.sdk;

import android.net.Uri;
import android.text.TextUtils;

import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.util.Logger;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class WebChromeClientImpl extends WebChromeClient{
    final WebviewPageActivity activity;
    WebChromeClientImpl(WebviewPageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Logger.d("webview title:" + view.getTitle());
        // With no network the title bar shows a network-error text whatever the page title is.
        if (!SdkApi.isNetworkAvailable(view.getContext())) {
            activity.titleView.setText("网络异常");
        } else if (activity.titleView != null ) {
            if (!TextUtils.isEmpty(view.getTitle())) {
                String titleStr = view.getTitle();
                // Titles longer than 10 characters are cut, e.g. a 14-character title becomes its
                // first 10 characters plus "...", 13 characters in all.
                int len = 10;
                if (titleStr.length() > len) {
                    titleStr = titleStr.substring(0, len) + "...";
                }
                activity.titleView.setText(titleStr);
            }
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String accept, String capture) {
        // Older WebView path: one Uri is delivered later through onActivityResult.
        WebviewPageActivity.showFileChooser(activity, valueCallback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activity.openFileChooserForAndroid5(filePathCallback);
        // Returning true tells the WebView the chooser is handled here, so the stored callback
        // must later receive a value.
        return true;
    }
}
