package cn.draritro.commonsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.commonsdk.util.DebugLog;

/**
 * 游戏的手机客服中心页面
 */
public class GmPageActivity extends Activity {

    private WebView webView;//显示网页控件
    private String url;
    private ValueCallback<Uri> uploadCallback;//也是用于调用文件选择器回调的
    private ValueCallback<Uri[]> uploadCallbackLollipop; //这是5.0新增用于调用文件选择器的

    TextView titleView;

    final void goBackOrFinish() {
        if (webView != null) {
            boolean b = webView.canGoBack();
            if (b) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    private void initWebView(Context ctx) {
        int id = getResources().getIdentifier("webview", "id", getPackageName());
        webView = (WebView)findViewById(id);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setSupportZoom(true); //支持缩放
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDomStorageEnabled(true);// 启用DOM storage
        webView.getSettings().setDatabaseEnabled(true);

        String dir = ctx.getCacheDir().getAbsolutePath();
        webView.getSettings().setDatabasePath(dir);

        // https 页面可加载http 图片等资源, 不加载http 脚本
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 页面加载
        webView.loadUrl(url);

        webView.setWebViewClient(new GmWebViewClient(this));
        webView.setWebChromeClient(new GmWebChromeClient(this));
    }

    void openFileChooser(ValueCallback<Uri[]> uploadFile) {
        uploadCallbackLollipop = uploadFile;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        // 2: 5.0及以上的文件选择请求码
        startActivityForResult(chooser, 2);
    }

    /** 调用文件选择器回调函数 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        DebugLog.logDebug("webview onActivityResult");
        if (webView != null) {
            if (requestCode == 1) {
                DebugLog.logDebug("onActivityResult FILECHOOSER_RESULTCODE");
                if (uploadCallback != null) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
            } else if (requestCode == 2) {
                DebugLog.logDebug("onActivityResult FILECHOOSER_RESULTCODE_FOR_ANDROID_5");
                if (uploadCallbackLollipop != null) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    if (result != null) {
                        Uri[] uris = { result };
                        uploadCallbackLollipop.onReceiveValue(uris);
                    } else {
                        Uri[] uris = {};
                        uploadCallbackLollipop.onReceiveValue(uris);
                    }
                    uploadCallbackLollipop = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        url = intent.getStringExtra("gm_url");
        DebugLog.logDebug(url);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏

        int layoutId = getResources().getIdentifier("kkk_common_webview_page", "layout", getPackageName());
        setContentView(layoutId);

        int backId = getResources().getIdentifier("kkk_webview_back", "id", getPackageName());
        Button back = (Button)findViewById(backId);
        back.setOnClickListener(new BackClickListener(this));

        int titleId = getResources().getIdentifier("kkk_webview_title", "id", getPackageName());
        titleView = (TextView)findViewById(titleId);// 网页标题

        int id = getResources().getIdentifier("kkk_close", "id", getPackageName());
        ImageView close = (ImageView)findViewById(id);
        close.setOnClickListener(new CloseClickListener(this));

        initWebView(this);
    }
}
