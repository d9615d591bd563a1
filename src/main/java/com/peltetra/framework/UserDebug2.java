/*
 * Adapts the user-account plugin interface to the DebugWrapper singleton and reports outcomes back
 * through UserWrapper.onActionResult with this instance as the adapter. The constructor reads
 * developer info from Wrapper and hands setup to a UserDebug2Init task on the main thread. Login
 * forwards to DebugWrapper with a callback that feeds actionResult. Exit, account switching,
 * logout and the toolbar calls are each posted through PluginWrapper.runOnMainThread.
 */
package com.peltetra.framework;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Hashtable;

//插件接口封装类
public class UserDebug2 implements InterfaceUser 
{
    private static final String LOG_TAG = "UserDebug2";
    
    Context mContext = null;
    InterfaceUser mAdapter = null;

    public UserDebug2(Context context) 
    {
        mContext = context;
        // The adapter reference is the object UserWrapper receives with every result, so results
        // are attributed to this plugin instance.
        mAdapter = this;
        
        //加载开发者信息,并在主线程中初始化SDK 
        Hashtable<String,String> developInfo = Wrapper.getDeveloperInfo();
        configDeveloperInfo(developInfo);		
    }
    
    //初始化接入SDK
    private void configDeveloperInfo(final Hashtable<String, String> curCpInfo) {
    	
    	// A null table from Wrapper.getDeveloperInfo throws here, before the init task is
    	// scheduled.
    	LogD("configDeveloperInfo(" + curCpInfo.toString() + ")invoked!");
    	
        // The init task gets both this instance and the developer info, so it can call back into
        // this adapter.
        PluginWrapper.runOnMainThread(new UserDebug2Init(this, curCpInfo));
    }
    

    //----------------需要调用接口封装--------------
	
	public void actionResult(int retCode, String msg) 
    {	    
    	LogD("actionResult( " + retCode + ", " + msg + ") invoked!");
    	
    	UserWrapper.onActionResult(mAdapter, retCode, msg);    	
	}
	
	@Override
	public void setGameUserInfo(GameUserInfo userInfo) {
	}
    
    //退出接口
	public void exit() {
		
		LogD("exit() invoked!");
		
		PluginWrapper.runOnMainThread(new UserDebug2Exit(this));
		
	}
    
    //检查UserDebug是否有同名的公开方法
	@Override
	public boolean isSupportFunction(String funcName) {
		
		LogD("isSupportFunction(" + funcName + ") invoked!");
		
		boolean ret = false;
		// Scans the public methods of UserDebug, including inherited ones, by name only, so any
		// overload matches. The match is case-sensitive, and a null name never matches, giving
		// false.
		Method[] methods = UserDebug.class.getMethods();
		
		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			String name = method.getName();
					
			if (name.equals(funcName)) {
				ret = true;
				break;
			}
		}
		
		return ret;
	}
	
	@Override
	public String getUserID() {
		LogD("getUserID() invoked!");
		return DebugWrapper.getInstance().getUserID();
	}
	
    //UserWrapper-渠道必须支持的接口，如无可返回null
	@Override	
	public String getUserIDPrefix() {
		// Returning null is the permitted answer when the channel has no prefix.
		return null;
	}
	
    //UserWrapper-渠道必须支持的接口，如无可返回null
	@Override	
	public String getUserIDWithPrefix() {
		return null;
	}
	
	@Override	
	public String getPluginId() {
		
		LogD("getPluginId() invoked!");
		
		// The plugin id is a fixed string and does not come from DebugWrapper.
		return "0001";
	}

    //UserWrapper-渠道必须支持的接口，如无可返回null
	@Override	
	public String getLoginUserType() {
		return null;
	}
	
    //返回渠道接入包中SDK版本
	@Override	
	public String getSDKVersion() {
		
		LogD("getSDKVersion() invoked!");
		return DebugWrapper.getInstance().getSDKVersion();
		
	}

	@Override	
	public String getPluginVersion() {
		
		LogD("getPluginVersion() invoked!");
		
		return DebugWrapper.getInstance().getPluginVersion();
		
	}

	@Override	
	public void setDebugMode(boolean debug) {
		
		LogD("setDebugMode(" + debug + ") invoked! it is not used.");
		
	}

	@Override	
	public boolean isLogined() {
		
		LogD("isLogined() invoked!");
		
		return DebugWrapper.getInstance().isLogined();
	}

	@Override	
	public void login() {
		
		LogD("login() invoked!");
		// Success and failure both pass DebugWrapper's code and message unchanged to actionResult,
		// so the caller tells them apart by the code.
		DebugWrapper.getInstance().userLogin(new ILoginCallback() {
			
			@Override
			public void onSuccessed(int ret, String msg) {
				actionResult(ret, msg);
			}
			
			@Override
			public void onFailed(int ret, String msg) {
				actionResult(ret, msg);
			}
		});
		
	}

    //切换账号：重新发起登录
	public void accountSwitch() {
		
		LogD("accountSwitch() invoked!");		
		PluginWrapper.runOnMainThread(new UserDebug2Switch(this));		
	}
	
	public void logout() {
		
		LogD("logout() invoked!");
    	
        // No SDK call is made; the posted task reports the fixed code 7 with a logout-success
        // message.
        PluginWrapper.runOnMainThread(new Runnable() 
    	{
			@Override
			public void run() {
				//退出登出
				actionResult(7, "登出成功");
			}
    	});
		
	}
	
	public void showToolBar(int place) {
		
		LogD("showToolBar(" + place + ") invoked!");	
		
		PluginWrapper.runOnMainThread(new Runnable() 
        {
            @Override
            public void run() 
            {
            }
        });
		
	}

	public void hideToolBar() {
		
		LogD("hideToolBar() invoked!");	
		PluginWrapper.runOnMainThread(new Runnable() 
        {
            @Override
            public void run() 
            {
            }
        });
		
	}

    /**
     * Uses the three-argument Log.e only when an exception is present, so a null exception logs
     * just the message.
     */
    protected void LogE(String msg, Exception e) {
        if (null == e) {
            Log.e(LOG_TAG, msg);
        } else {
            Log.e(LOG_TAG, msg, e);
        }
    }
    protected void LogD(String msg) {
        // Any exception from Log.d is caught and logged through LogE rather than propagating to
        // the caller.
        try {
            Log.d(LOG_TAG, msg);
        } catch (Exception ex) {
            LogE("LogD error", ex);
        }
    }
	
}
