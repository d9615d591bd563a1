/*
 * Wraps a ProgressWebView in a LinearLayout: the constructor builds and configures the web view
 * with JavaScript on and UTF-8 default text, then loadUrl forwards addresses to it, while setters
 * store an Activity and a title view.
 */
package cn.draritro.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebViewPage extends LinearLayout {
    public ProgressWebView webView;

    private Activity activity;

    /**
     * Distinct request codes, 1 and 2, keep the two file-chooser result paths apart.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    public ValueCallback mUploadMessage;
    public ValueCallback mUploadMessageForAndroid5;

    TextView titleTextView;

    public WebViewPage(Context context) {
        super(context);
        initUI(context);
    }

    /**
     * Subclasses that override this must still assign webView, since loadUrl dereferences it.
     */
    protected void initUI(Context context) {
        webView = new ProgressWebView(context);
        webView.requestFocus(LinearLayout.FOCUS_DOWN);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,//宽
                LayoutParams.WRAP_CONTENT//高
        );
        // Weight 1.0 lets the web view fill the layout's leftover space beyond its wrapped size.
        layoutParams.weight = 1.0f;
        addView(webView, layoutParams);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;
    }
}
