/*
 * Page that shows a URL passed as the "webview_url" extra inside a ProgressWebView. onCreate reads
 * the URL and finishes early when it is empty, then inflates the layout, wires the back, title and
 * close views, and builds and loads the web view. WebChromeClientImpl forwards page file requests
 * here, and the chosen file comes back through onActivityResult to the pending callback that
 * matches the request code. Back navigation steps through web history before closing, and
 * onDestroy destroys the web view.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.ui.ProgressWebView;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.ToastUitl;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;

public class WebviewPageActivity extends Activity{

    /**
     * Request codes that tell onActivityResult which pending callback, single Uri or Uri array,
     * receives the chosen file.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    /**
     * Pending chooser callbacks, the single-Uri one here and the Uri-array one below; each is set
     * when its chooser opens and cleared once its result is delivered.
     */
    public ValueCallback fileCallback;
    // 5.0的时候
    public ValueCallback fileCallbackAndroid5;

    private ProgressWebView webView;
    private String url;
    /**
     * Title bar text, found in onCreate and updated by WebChromeClientImpl; null until the layout
     * is inflated.
     */
    TextView titleView;

    // 返回键点击事件
    final void goBackOrFinish(){
        // Steps back while the web view has history, and only finishes the activity once the first
        // page is reached.
        if (webView != null && webView.canGoBack()){
            webView.goBack();
        } else {
            finish();
        }
    }

    private void initWebView(Context context){
        boolean isSupportProgress = false;
        webView = new ProgressWebView(this);
        //是否需要显示进度条
        webView.setProgressBarVisible(isSupportProgress);
        //滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
        webView.setScrollBarStyle(0);
        //滚动条
        webView.setVerticalScrollBarEnabled(true);
        // Page scripts reach the JsBridge under the name KKKSDK, which relies on JavaScript being
        // enabled below.
        webView.addJavascriptInterface(new JsBridge(this), "KKKSDK");
        // Needs the layout from setContentView, because the web view is added to a container found
        // in it by name.
        FrameLayout container = (FrameLayout) findViewById(ResourceUtil.getResourceId(context, "id", "kkk_webview_container"));
        container.addView(webView);

        WebSettings ws = webView.getSettings();
        // 允许访问文件
        ws.setAllowFileAccess(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 支持缩放
        ws.setSupportZoom(true);
        // 自动保存表单数据
        ws.setSaveFormData(true);
        // 自动保存密码
        ws.setSavePassword(true);
        ws.setBuiltInZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setSupportMultipleWindows(false);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setJavaScriptEnabled(true); // 启用javaScript支持
        ws.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache size unbounded by this setting.
        ws.setAppCacheMaxSize(Long.MAX_VALUE);
        // Cache, database and geolocation data go to app-private directories that getDir creates
        // in mode 0 when needed.
        ws.setAppCachePath(getDir("appcache", 0).getPath());
        ws.setDatabasePath(getDir("databases", 0).getPath());
        ws.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 同步cookie
        CookieSyncManager.createInstance(WebviewPageActivity.this);
        // Follows createInstance above, which getInstance relies on.
        CookieSyncManager.getInstance().sync();

        // url was set by onCreate before this runs; with no network an inline error page is loaded
        // instead of the URL.
        if (SdkApi.isNetworkAvailable(this)) {
            webView.loadUrl(url);
        } else {
            webView.loadData("网络异常,请检查重试", "text/html; charset=UTF-8", null);
        }
        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.setWebChromeClient(new WebChromeClientImpl(this));
    }

    static void showFileChooser(WebviewPageActivity activity, ValueCallback callback){
        activity.openFileChooser(callback);
    }

    // 打开系统的文件选择器
    private void openFileChooser(ValueCallback uploadMsg){
        Logger.d("open FileChooser");
        // Stored so onActivityResult can deliver the picked file; a later call replaces an earlier
        // pending callback.
        this.fileCallback = uploadMsg;

        // Any openable file type may be picked, and the system chooser wraps the request.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        Intent chooserIntent = Intent.createChooser(i,"File Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    // 5.0的时候，打开系统的文件选择器
    final void openFileChooserForAndroid5(ValueCallback uploadMsg){
        Logger.d("open FileChooser For Android5");

        this.fileCallbackAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");

        // Same request as openFileChooser, but wrapped by hand in an ACTION_CHOOSER intent with a
        // title.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent){
        Logger.d("webview onActivityResult");
        // Without a web view the result is dropped, and the pending callbacks stay set.
        if (webView == null) {
            return;
        }
        if (requestCode == FILECHOOSER_RESULTCODE) {
            Logger.d("onActivityResult FILECHOOSER_RESULTCODE");

            if (fileCallback == null) return;
            // A cancel, an error result or a missing intent all deliver null, e.g. backing out of
            // the picker gives RESULT_CANCELED and so null.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            fileCallback.onReceiveValue(result);
            // Cleared so a later result with the same request code is ignored by the null check
            // above.
            fileCallback = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            Logger.d("onActivityResult FILECHOOSER_RESULTCODE_FOR_ANDROID_5");

            if (fileCallbackAndroid5 == null) return;

            Uri result =
                    intent == null || resultCode != Activity.RESULT_OK ? null
                            : intent.getData();
            // The array callback gets an answer either way: one Uri on success, or an empty array
            // when nothing was picked.
            if(result != null){
                fileCallbackAndroid5.onReceiveValue(new Uri[] { result });
            }else{
                fileCallbackAndroid5.onReceiveValue(new Uri[] {});
            }
            fileCallbackAndroid5 = null;
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // An empty or missing URL toasts and finishes before any layout or web view is built, so
        // the steps below can rely on url being non-empty.
        url = getIntent().getStringExtra("webview_url");
        if (TextUtils.isEmpty(url)) {
            ToastUitl.ToastMessage(this,"url为空");
            finish();
            return;
        } else {
            Logger.d(url);
        }

        try {
            // Hardware acceleration is requested on API 11 and above; any failure is logged and
            // the page still opens.
            if (Build.VERSION.SDK_INT >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Android requires window features to be requested before setContentView, so this must
        // stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Layout and view ids are looked up by name at runtime through ResourceUtil.
        setContentView(ResourceUtil.getResourceId(this, "layout", "kkk_webview_page"));

        ((Button)findViewById(ResourceUtil.getResourceId(this, "id", "kkk_webview_back"))).setOnClickListener(new WebviewBackClickListener(WebviewPageActivity.this));
        // Found before initWebView so WebChromeClientImpl can set titles as soon as pages load.
        titleView = (TextView) findViewById(ResourceUtil.getResourceId(this, "id", "kkk_webview_title"));
        ((ImageView)findViewById(ResourceUtil.getResourceId(this, "id", "kkk_close"))).setOnClickListener(new BackClickListener(WebviewPageActivity.this));

        // Runs last because it needs both url and the inflated container.
        initWebView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is null when onCreate returned early for an empty URL.
        if (webView != null) {
            webView.destroy();
        }
    }
}
