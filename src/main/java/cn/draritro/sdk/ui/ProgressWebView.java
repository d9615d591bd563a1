/*
 * Displays web pages in the com.tencent.smtt WebView, with a thin horizontal progress bar added as
 * a child view and kept at the top of the visible area while scrolling. The inner WebChromeClient
 * feeds load progress into setProgressBarProgress and page titles into setTitle(String).
 * setTitle(String) writes to a TextView only after setTitle(TextView) has supplied one. Downloads
 * are handed to another app through an ACTION_VIEW intent, and link handling goes to
 * ProgressWebViewClient, which receives this view.
 */
package cn.draritro.sdk.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.draritro.sdk.util.DensityUtil;
import cn.draritro.sdk.util.Logger;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;

/**
 * 继承WebView.包含进度条
 */
public class ProgressWebView extends WebView {

    private static final String TAG = "ProgressWebView";
    /**
     * Each constructor gives the bar AbsoluteLayout parameters, and onScrollChanged casts to that
     * type, so giving it params of another type would throw ClassCastException there.
     */
    public ProgressBar progressbar;

    /**
     * Stays null until setTitle(TextView) is called; until then received titles are only logged.
     */
    private TextView titleTextView;

    public ProgressWebView(Context context) {
        super(context);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

        // Converts 6 dp to pixels so the bar's height scales with screen density.
        int heightpx = DensityUtil.dp2px(context, 6);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightpx, 0, 0));
        addView(progressbar);

        setWebViewClient(new ProgressWebViewClient(this));
        setWebChromeClient(new WebChromeClient());
        //跳转到链接的浏览器下载
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // The download URL is opened by whatever app handles it; if none exists, the
                    // exception is caught and logged instead of ending the app.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.d(TAG, "no activity for download url=" + url);
                }
            }
        });
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6, 0, 0));

        addView(progressbar);

        setWebViewClient(new ProgressWebViewClient(this));
        setWebChromeClient(new WebChromeClient());


        //跳转到链接的浏览器下载
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moving the bar to the current scroll offset keeps it pinned to the top edge: after
        // scrolling to t = 300, the bar is placed at y = 300, the top of the visible area.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public boolean overrideUrlLoading(WebView view, String url) {

        try {
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // The URL is loaded here only when there is back history and a hit test result; false
            // is returned either way.
            boolean clickFlexible = view.canGoBack() && hitTestResult != null;
            if (clickFlexible) {
                Logger.d(TAG, "shouldOverrideUrlLoading url=" + url);
                view.loadUrl(url);
            } else {
                Logger.d("!view.canGoBack()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置进度条进度，进度为100时隐藏进度条
     * @param progress 进度
     */
    public void setProgressBarProgress(int progress) {
        Logger.d(" onProgressChanged  + newProgress" + progress);
        // A value of 100 hides the bar; any other value shows a hidden bar again, so a new load
        // reporting 10 after a finished one makes the bar reappear at 10.
        if (progress == 100) {
            progressbar.setVisibility(GONE);
        } else {
            int p = progressbar.getVisibility();
            if (p == View.GONE) {
                progressbar.setVisibility(VISIBLE);
            }
            progressbar.setProgress(progress);
        }
    }

    public void setProgressBarVisible(boolean visible) {
        if (progressbar != null) {
            if (visible) {
                progressbar.setVisibility(VISIBLE);
            } else {
                progressbar.setVisibility(GONE);
            }
        }
    }

    public void setTitle(TextView title) {
        this.titleTextView = title;
    }

    /**
     * 设置页面标题，超过10个字符时截断
     * @param mTitle 标题
     */
    public void setTitle(String mTitle) {
        Logger.d("webview title:" + mTitle);
        if (titleTextView != null) {
            boolean isEmpty = TextUtils.isEmpty(mTitle);
            if (!isEmpty) {
                int l = mTitle.length();
                // A 12-character title becomes its first 10 characters plus "...", 13 in all;
                // empty or null titles leave the current text unchanged.
                if (l > 10) {
                    mTitle = mTitle.substring(0, 10) + "...";
                }
                titleTextView.setText(mTitle);
            }
        }
    }

    /**
     * 更新进度条与页面标题
     */
    public class WebChromeClient extends com.tencent.smtt.sdk.WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            ProgressWebView.this.setProgressBarProgress(newProgress);
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // The title is read back from the view rather than taken from the title argument.
            ProgressWebView.this.setTitle(webView.getTitle());
        }
    }
}
