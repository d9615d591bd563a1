/*
 * A single shared debug login plugin: initSDK stores the context and the game's user or payment
 * adapter, registers a lifecycle callback that only logs, and reports success on the main thread.
 * userLogin then shows a dialog asking for a name and password. Confirming fills the pid and token
 * fields and calls getAccessToken, which sends all the r_ fields to the login server through
 * UserWrapper. The server's reply decides the final login state, user ID, prefix and user type.
 * Listeners get code 0 for init, 2 for login success, 5 for failures and 6 for cancel, and initSDK
 * must run first because the dialog and server call use its stored context.
 */
package com.peltetra.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.peltetra.Util.SdkHttpListener;

import java.util.Hashtable;

/**
 * 调试版本包装类。
 */
public class DebugWrapper {
	private static final String LOG_TAG = "DebugWrapper";
	
	//==================================================================
	// -- 单一实例
	//==================================================================
	private static DebugWrapper mInstance = null;
	/**
	 * Creates the instance on the first call and returns that same object afterwards, so every
	 * caller shares one login state and one set of fields.
	 */
	public static DebugWrapper getInstance() {
		if (mInstance == null) {
			mInstance = new DebugWrapper();
		}
		return mInstance;
	}
	
	//==================================================================
	// -- 日志接口
	//==================================================================
	protected void LogD(String msg) {
		// If writing the debug line throws, the message goes to the error log instead, with the
		// exception attached.
		try {
			Log.d(LOG_TAG, msg);
		} catch (Exception e) {
			LogE(msg, e);
		}
	}

	/**
	 * A null exception logs only the message; otherwise the stack trace is logged with it.
	 */
	protected void LogE(String msg, Exception e) {
		if (e == null) {
			Log.e(LOG_TAG, msg);
		} else {
			Log.e(LOG_TAG, msg, e);
		}
	}

    /** 版本信息 */
    private final String SDK_VERSION = "1.0.0";
    private final String PLUGIN_VERSION = "2.0.01.0.0";
    private final String PLUGIN_ID = "0000";

    /** 接入服务器的标识 */
    private final String SDK_SERVER_NAME = "debug";

    /** 是否开启了调试模式*/
    private boolean mDebug = false;
    
    /** 存储一些应用的上下文 */
    private Context mContext = null;
    
    /** 标识是否成功登陆 */
    private boolean isLogined = false;

    /**
     * Set by the first initSDK call and never cleared, so later calls skip setup.
     */
    private boolean isInited = false;

    /** 用户数据前缀 */
    private String userIDPrefix = "";

    /** 用户类型 */
    private String userType = "";

    /** 游戏自己的用户的数据回调 */
    private InterfaceUser mUserAdapter = null;

    /** 游戏自己的发起支付的数据回调 */
    private InterfaceIAP mIAPAdapter = null;

    /** 回传给服务端的数据 */
    private String r_sdkserver_name = SDK_SERVER_NAME;     // 标识接入的SDK服务器的名字
    /**
     * Values sent to the login server by getAccessToken; the dialog fills only r_pid and r_token,
     * and the rest keep these defaults.
     */
    private String r_token = "";
    private String r_refresh_token = "";
    private String r_pid = "";
    private String r_nickname = "";
    private String r_userType = "1";
    private String r_customData = "";
    private String r_login_time = "";
    private String r_sign = "";
    private String r_platform_sdk_data = "";
    private String r_ext1 = "";
    private String r_ext2 = "";
    private String r_ext3 = "";

    /**
     * The adapter is stored before the init guard, so a repeated call can still register a user or
     * payment adapter. It does not replace the context or call the listener again, and every call
     * returns true.
     */
    public boolean initSDK(Context ctx, Hashtable<String, String> cfg, final Object adapter, final ILoginCallback listener) {
        // An adapter of neither type is ignored; one implementing both is kept only as the user
        // adapter.
        if (adapter instanceof InterfaceUser) {
            mUserAdapter = (InterfaceUser) adapter;
        } else if (adapter instanceof InterfaceIAP) {
            mIAPAdapter = (InterfaceIAP) adapter;
        }

        if (isInited) {         // 初始化方法只调用一次
            return isInited;
        } else {
            isInited = true;
        }

        // Every dialog build and resource lookup reads this, so none of them work before initSDK.
        mContext = ctx;
        this.setActivityCallback();
        Runnable runnableMainThread = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccessed(0, "init success");
                }
            }
        };
        // The success callback with code 0 is handed to PluginWrapper.runOnMainThread rather than
        // called directly.
        PluginWrapper.runOnMainThread(runnableMainThread);

        return isInited;
    }

    public String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Sends the stored r_ fields to the login server and reports the outcome to the listener. That
     * listener is called without a null check, so it must not be null.
     */
    public void getAccessToken(final ILoginCallback listener) {
        LogD("getAccessToken() invoked!");

        Hashtable<String, String> accessTokenParams = UserWrapper.getAccessTokenInfo(
                r_sdkserver_name,
                r_token,
                r_refresh_token,
                r_pid,
                r_nickname,
                r_userType, r_customData, r_login_time, r_sign, r_platform_sdk_data, r_ext1, r_ext2, r_ext3);


        LogD("getAccessTokenParams:" + accessTokenParams.toString());

        UserWrapper.getAccessToken(mContext, accessTokenParams, new SdkHttpListener() {
            @Override
            public void onResponse(String content) {
                LogD("getAccessToken response:" + content);
                LoginCallbackDataInfo loginCallbackDataInfo = UserWrapper.handlerLoginDataFromServer(content);
                // A null result from the parser counts as failure: isLogined is cleared and code 5
                // reported, even though the dialog had already set it to true.
                if (loginCallbackDataInfo != null) {
                    isLogined = true;
                    // These replace the TEST_ prefix and the typed user name that showLoginDialog
                    // set, so after a successful reply the IDs come from the server.
                    setUserIDPrefix( loginCallbackDataInfo.pid_prefix );
                    userType = loginCallbackDataInfo.user_type;
                    sUid = loginCallbackDataInfo.pid;

                    listener.onSuccessed(2, loginCallbackDataInfo.toString());        // 注意这里是getAccessToken后才真正认为登录成功并回调监听器
                } else {
                    isLogined = false;
                    listener.onFailed(5, "getAccessToken error");
                }
            }

            @Override
            public void onError() {
                isLogined = false;
                listener.onFailed(5, "getAccessToken onError");
            }
        });

    }

    /**
     * Empty until a successful server reply sets it.
     */
    public String getLoginUserType() {
        return userType;
    }

    /**
     * 获取插件的服务器端组件供应商名
     */
    public String getSDKServerName(){
        return SDK_SERVER_NAME;
    }

    // 获取插件版本的接口
    public String getPluginVersion(){
        return PLUGIN_VERSION;
    }

    // 获取插件ID的接口
    public String getPluginId() {
        return PLUGIN_ID;
    }

    /**
     * Empty until a login sets it; the dialog sets it first and the server reply may replace it.
     */
    public String getUserID() {
        return sUid;
    }

    public String getUserIDPrefix() {
        return userIDPrefix;
    }
    /**
     * Plain concatenation: with prefix "TEST_" and user ID "u1" this returns "TEST_u1". Before any
     * login both parts are empty and it returns "".
     */
    public String getUserIDWithPrefix(){
        String uidWithPrefix = getUserIDPrefix() + getUserID();
        return  uidWithPrefix;
    }

    /**
     * 返回SDK是否初始化
     * @return true or false
     */
    public boolean isInited() {
        return isInited;
    }

    /** 标识用户是否成功登陆 */
    public boolean isLogined(){
        return isLogined;
    }

    //--功能接口
    /**
     * 检查网络是否可用
     */
    public boolean networkReachable(Context ctx) {
        // Stays false when there is no active network or when anything throws, for example a null
        // context or connectivity service. It becomes true only if the active network reports
        // itself available.
        boolean bRet = false;

        try {
            ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService( Context.CONNECTIVITY_SERVICE );
            NetworkInfo network = conn.getActiveNetworkInfo();

            if (network != null) {
                bRet = network.isAvailable();
            }
        }
        catch (Exception e) {
            Log.e("getActiveNetworkInfo", e.getMessage());
            e.printStackTrace();
        }

        return bRet;
    }

    /** 注册Activity生命周期回调 */
    protected void setActivityCallback() {
        // Each lifecycle hook only writes a debug line; onSaveInstanceState and
        // onConfigurationChanged do nothing.
        IActivityCallback a = new IActivityCallback() {
            // 生命周期
            @Override
            public void onCreate(Bundle savedInstanceState) {
                LogD("onCreate invoked!");
            }
            @Override
            public void onStart() {
                LogD("onStart invoked!");
            }
            @Override
            public void onResume() {
                LogD("onResume invoked!");
            }
            @Override
            public void onRestart() {
                LogD("onRestart invoked!");
            }
            @Override
            public void onStop() {
                LogD("onStop invoked!");
            }
            @Override
            public void onPause() {
                LogD("onPause invoked!");
            }
            @Override
            public void onDestroy() {
                LogD("onDestroy invoked!");
            }
            @Override
            public void onNewIntent(Intent intent) {
                LogD("onNewIntent invoked!");
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                LogD("onWindowFocusChanged invoked!");
            }
            @Override
            public void onSaveInstanceState(Bundle outState) {
            }
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                LogD("onActivityResult invoked!");
            }
            @Override
            public void onBackPressed() {
                LogD("onBackPressed invoked!");
            }
        };
        PluginWrapper.setActivityCallback(a);
    }


    /**
     * Posts the dialog to the main thread, as Android dialogs are built and shown on the UI
     * thread.
     */
    public void userLogin(final ILoginCallback listener) {
        Runnable runnableUserLogin = new Runnable() {
            @Override
            public void run() {
                LogD("userLogin() invoked!");
                showLoginDialog(listener);
            }
        };
        PluginWrapper.runOnMainThread(runnableUserLogin);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 设置用户前缀
     */
    public void setUserIDPrefix( String userIDPrefix){
        this.userIDPrefix = userIDPrefix;
    }

    /**
     * Looks the name up in the app's own package at run time; getIdentifier returns 0 when no such
     * resource exists.
     */
    public int getResourceId(String name,String type){
        Resources myResources = mContext.getResources();
        String myPkgName = mContext.getPackageName();
        return myResources.getIdentifier(name,type,myPkgName);
    }
    private String sUid = "";       // 用户ID

    /**
     *  显示调试登录对话框
     */
    public void showLoginDialog( final ILoginCallback listener){
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle(getResourceId("plugin_login_title", "string"));

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The layout and every string and view ID below are found by name through getResourceId,
        // so the app must ship resources with these names.
        final View dialogView = inflater.inflate(getResourceId("rsdk_plugin_login", "layout"), null);
        dialog.setView(dialogView);


        // 登录
        dialog.setPositiveButton(getResourceId("plugin_login", "string"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        EditText username = (EditText) dialogView.findViewById(getResourceId("rsdk_login_username", "id"));
                        EditText password = (EditText) dialogView.findViewById(getResourceId("rsdk_login_password", "id"));

                        // Empty fields report code 5. The dialog still closes, because AlertDialog
                        // buttons dismiss it after the click, so the user must call userLogin
                        // again to retry.
                        if( TextUtils.isEmpty(username.getText()) || TextUtils.isEmpty(password.getText())) {
                            listener.onFailed(5, "帐号或密码不能为空");
                            return;
                        }
                        // 设置用户登陆信息
                        r_pid = username.getText().toString();
                        // A fixed token is sent with the typed name as pid. isLogined, the TEST_
                        // prefix and sUid are set locally first, and getAccessToken's outcome then
                        // replaces them.
                        r_token = "12345678";
                        isLogined = true;
                        setUserIDPrefix("TEST_");
                        sUid = r_pid;

                        // 到登录服务器验证后才算登录成功
                        getAccessToken(listener);
                    }
                }
        );

        dialog.setNegativeButton(getResourceId("plugin_cancel", "string"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancelling reports code 6 and leaves the login state unchanged.
                        listener.onFailed(6, "登陆取消");
                    }
                }
        );
        // The back key and outside touches cannot close the dialog, so the user has to pick one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
