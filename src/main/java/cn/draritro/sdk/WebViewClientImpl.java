package cn.draritro.sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.draritro.sdk.util.Logger;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class WebViewClientImpl extends WebViewClient{
    /**
     * Kept so that tel: links can start an outside activity.
     */
    final WebviewPageActivity activity;
    WebViewClientImpl(WebviewPageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Logger.d("onPageFinished");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.d("onPageStarted");
    }

    /**
     * 拦截浏览器的默认跳转
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Describes what was last tapped. It may be null, which the checks below handle.
        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        Logger.d("hitTestResult = " + hitTestResult);
        Logger.d("url = " + url);
        // After the dialer intent starts, the method returns true so the WebView does not try to
        // load the tel: URL itself.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } else if (url.startsWith("http:")
                || url.startsWith("https:")) {
            // With no back history, or no hit test, false hands the load back to the WebView's
            // default handling.
            if (view.canGoBack() && hitTestResult != null) {
                if (hitTestResult != null) {
                    // A hit type of 0, or an extra containing the listed host, also falls back to
                    // the default load.
                    if (hitTestResult.getType() == 0) {
                        return false;
                    } else {
                        String extra = hitTestResult.getExtra();
                        if (extra != null && extra.contains("gm.gamevendor.example")) {
                            return false;
                        }
                    }
                }
                // Other tapped links are loaded here, and true reports the navigation as handled.
                view.loadUrl(url);
            } else {
                Logger.d("!view.canGoBack()");
                return false;
            }
        } else {
            // Schemes other than tel, http and https are cancelled, and nothing is loaded.
            return true;
        }
        return true;
    }
}
