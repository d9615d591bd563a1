/*
 * Adapts the draritro common SDK, reached through KKKWanWrapper and CommonSdkManger, to the
 * framework's InterfaceUser contract. The constructor reads developer info from Wrapper and starts
 * SDK initialization, or shows a blocking network dialog first. Results from initialization, login
 * and logout come back to the framework through UserWrapper.onActionResult with this object as the
 * source. Most getters and exit paths check KKKWanWrapper.isIsInited() and fall back to manifest
 * values or System.exit(0) before the SDK is ready. The Context passed in is cast to Activity in
 * several places, so it must be an Activity.
 */
package com.peltetra.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

public class UserKKKWan implements InterfaceUser {

  private static final String TAG = UserKKKWan.class.getSimpleName();

  /** 上下文 **/
  private Context mContext;
  /**
   * Static, so it is shared by every instance; setDebugMode writes it and LogUtils reads it.
   */
  public static boolean mDebug = false;

  public UserKKKWan(Context context) {
    this.mContext = context;
    Hashtable<String, String> devInfo = Wrapper.getDeveloperInfo();
    // Initialization starts during construction, so callers get a UserKKKWan whose SDK setup may
    // still be pending or waiting on the network dialog.
    configDeveloperInfo(devInfo); // 加载设置数据
  }

  /** 配置相关参数并且初始化SDK，无网络时弹出提示框 **/
  private void configDeveloperInfo(Hashtable<String, String> devInfo) {
    // With no network the SDK is not initialized at all; the dialog below is the only way forward.
    if (!KKKWanWrapper.networkReachable(mContext) ) {
      Log.e(TAG, "init fail Network not connent");
      AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
      builder.setTitle("提示");
      builder.setMessage("网络异常");
      // The dialog cannot be dismissed with back or outside taps, so the user must choose either
      // quit or retry.
      builder.setCancelable(false);
      builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          System.exit(0);
        }
      });
      builder.setNegativeButton("重试", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          // Retry re-reads developer info and calls this method again, so each failed check shows
          // a fresh dialog until the network is reachable.
          configDeveloperInfo(Wrapper.getDeveloperInfo());
        }
      });
      builder.show();

    } else {
      // The cast requires mContext to be an Activity, or a ClassCastException is thrown here.
      KKKWanWrapper.initSDK((Activity) mContext, devInfo,
              new ILoginCallback(){

            @Override
            public void onFailed(int status, String state) {
              // Failure and success are forwarded the same way; only the status and message from
              // the SDK tell them apart.
              UserWrapper.onActionResult(UserKKKWan.this, status, state);
            }

            @Override
            public void onSuccessed(int status, String state) {
              UserWrapper.onActionResult(UserKKKWan.this, status, state);
            }
          });
    }
  }

  /** 切换账号：已登录则重新登录，否则直接回调结果 **/
  public void accountSwitch() {
    Log.d(TAG, "accountSwitch() invoked!");
    // A new Timer is created per call and the task runs on the timer's background thread after 500
    // ms, so the result callback does not arrive on the caller's thread.
    Timer timer=new Timer(); 
    timer.schedule(new TimerTask(){ 
        public void run() { 
            	Log.d(TAG, "xy--4-->accountSwitch1");
                  boolean isLogined = KKKWanWrapper.isIsLogined();
                  if(isLogined){
                	  Log.d(TAG, "xy--5-->accountSwitch2");
                      KKKWanWrapper.reLogin();
                  }else{
                	  Log.d(TAG, "xy--6-->accountSwitch3");
                      // Status 16 is reported when there is no logged-in account to switch from.
                      UserWrapper.onActionResult(UserKKKWan.this,
                              16, null);
                  }
        } 
    }, 500);
  }

  /** 销毁资源 **/
  public void destroy() {
      Log.d(TAG, "Destroy_start");
      KKKWanWrapper.destroy();
      Log.d(TAG, "Destroy_end");
  }

  /**
   * 退出游戏
   */
  public void exit() {
    Log.d(TAG, "normal exit");
    // Before initialization there is no SDK exit flow to show, so the process is ended directly.
    if (KKKWanWrapper.isIsInited()) {
      KKKWanWrapper.exit();
    } else {
      System.exit(0);
    }

  }

  /** 返回渠道号 **/
  public String getChannelId() {
    // Before initialization the channel id comes from the app manifest via mContext instead of
    // from the SDK.
    if (KKKWanWrapper.isIsInited()) {
      return KKKWanWrapper.getChanleId();
    } else {
      return KKKWanWrapper.getChanleIdFfomManifest(mContext);
    }
  }

  @Override
  public String getLoginUserType() {
    return KKKWanWrapper.getLoginUserType();
  }

  public String getPlatformChannelId() {
    if (KKKWanWrapper.isIsInited()) {
      return KKKWanWrapper.getPlatformChannelId();
    } else {
      return KKKWanWrapper.getPlatformChannelIdFromManifest(mContext);
    }
  }

  public String getPlatformCustomChannelId() {
    Log.d(TAG, "PlatformCustomChannelId_start");
    // Starts empty and is always overwritten by one of the two branches before returning.
    String customid = "";
    if (KKKWanWrapper.isIsInited()) {
      Log.d(TAG, "PlatformCustomChannelId_1");
      customid =  KKKWanWrapper.getPlatformCustomChannelId();
      Log.e(TAG, "getPlatformCustomChannelId---1-->" + customid);
    } else {
      Log.d(TAG, "PlatformCustomChannelId_2");
      customid =  KKKWanWrapper.getPlatformCustomChannelIdFromManifest(mContext);
      Log.e(TAG, "getPlatformCustomChannelId---2-->" + customid);
    }
    Log.e(TAG, "getPlatformCustomChannelId---3-->" + customid);
    return customid;
  }

  @Override
  public String getPluginId() {
    return KKKWanWrapper.getPluginId();
  }

  @Override
  public String getPluginVersion() {
    return KKKWanWrapper.getPluginVersion();
  }

  /** 返回SDK的版本号 **/
  @Override
  public String getSDKVersion() {
    return KKKWanWrapper.getSDKVersion();
  }

  @Override
  public String getUserID() {
    return KKKWanWrapper.getUserID();
  }

  @Override
  public String getUserIDPrefix() {
    return KKKWanWrapper.getUserIDPrefix();
  }

  @Override
  public String getUserIDWithPrefix() {
    return KKKWanWrapper.getUserIDWithPrefix();
  }

  /** 隐藏浮标 **/
  public void hideToolBar() {
	  Log.d(TAG, "hideToolBar_start");
	  KKKWanWrapper.hideToolBar();
	  Log.d(TAG, "hideToolBar_end");
  }

  @Override
  // 是否登录
  public boolean isLogined() {
    return KKKWanWrapper.isIsLogined();
  }

  @Override
  public boolean isSupportFunction(String funcName) {

    // funcName must not be null, since equals is called on it. "exit" and "sinaExit" are supported
    // only when the SDK reports its own exit view.
    if (funcName.equals("exit")) {
      return CommonSdkManger.getInstance().hasExitView(mContext) ? true
          : false;
    } else if (funcName.equals("sinaExit")) {
      return CommonSdkManger.getInstance().hasExitView(mContext) ? true
          : false;
    } else {
      // getMethods returns public methods including inherited ones, so any public method name
      // counts as supported; for example "login" and also "toString" from Object both return true.
      Method[] declaredMethods = UserKKKWan.class.getMethods();
      for (Method method : declaredMethods) {
        String methodName = method.getName();
        if (funcName.equals(methodName)) {
          return true;
        }
      }
    }

    return false;
  }

  /** 用户登录 **/
  @Override
  public void login() {
    // The work is handed to PluginWrapper.runOnMainThread, so the checks below run when that
    // runnable executes, not when login() is called.
    PluginWrapper.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        if (!KKKWanWrapper.isIsInited()) { // 是否初始化
          // Status 1 with "inited fail!" tells the framework login was refused because SDK
          // initialization has not finished.
          UserWrapper.onActionResult(UserKKKWan.this,
              1,
              "inited fail!");
          return;
        }
        // A pending re-login, as set up by reLogin in logout or accountSwitch, takes the SDK
        // re-login view instead of a normal login.
        if (KKKWanWrapper.getIsReLogin()) { // 是否重新登录
          Log.d(TAG, "isReLogin");
          Log.d(TAG, "xy--14--->调用sdk方法2showReLogionView");
          CommonSdkManger.getInstance().showReLogionView((Activity) mContext, null);
        } else {
          Log.d(TAG, "isLogin");
          KKKWanWrapper.userLogin(mContext); // 登录
        }
      }
    });
  }

  /** 注销 **/
  public void logout() {
    Log.d(TAG, "logout() invoked!");
    Timer timer=new Timer(); 
    // Same delayed pattern as accountSwitch: after 500 ms a logged-in user is sent through
    // reLogin, otherwise status 16 is reported.
    timer.schedule(new TimerTask(){ 
        public void run() { 
            	Log.d(TAG, "xy--1-->logout1");
                  boolean logined = KKKWanWrapper.isIsLogined();
                  if(logined){
                	  Log.d(TAG, "xy--2-->logout2");
                      KKKWanWrapper.reLogin();
                  }else{
                	  Log.d(TAG, "xy--3-->logout3");
                      UserWrapper.onActionResult(UserKKKWan.this,
                              16, null);
                  }
        } 
    }, 500);
  }

// 设置日志
  @Override
  public void setDebugMode(boolean isDebug) {
    mDebug = isDebug;
  }

  /* 角色信息上报 */
  @Override
  public void setGameUserInfo(GameUserInfo gameUserInfo) {
	  Log.d(TAG, "setGameUserInfo_start");
	  Log.d(TAG, "setGameUserInfo---111-->logType----->"+gameUserInfo.logType );
	  // logType must be non-null, since equals is called on it below; values other than "0", "1"
	  // and "2" send nothing.
	  String logType = gameUserInfo.logType;
	  CommonSdkExtendData data = new CommonSdkExtendData();
	  data.setRoleId(gameUserInfo.gameUserID);
	  data.setRoleName(gameUserInfo.gameUserName);
	  data.setRoleLevel(gameUserInfo.level);
	  data.setServceId(gameUserInfo.zoneID);
	  data.setServceName(gameUserInfo.zoneName);
	  // Fields the game does not supply are filled with fixed placeholders ("none", "0" or 0)
	  // rather than left unset.
	  data.setUserMoney("none");
	  data.setVipLevel("0");
	  // The game's extData is passed as the role creation time and is also logged below.
	  data.setRoleCTime(gameUserInfo.extData);
	  data.setRoleLevelMTime("0");
	  data.setGender("none");    //性别
	  data.setProfessionid(0);//职业id  
	  data.setProfession("none");//职业名称  
	  data.setPower(0);//战斗力  
	  data.setPartyid(0);//公会id
	  data.setPartyname("none");//公会名称
	  data.setPartyroleid(0);//公会等级id  
	  data.setPartyrolename("none");//公会等级名称
	  Log.d("registTime-->", gameUserInfo.extData);
	  if(logType.equals("1")){
		  Log.d(TAG, "setGameUserInfo----->state_1_创建角色_start");
		  // "1" reports role creation, "2" a level change and "0" a role login or switch; all
		  // three send the same data object.
		  CommonSdkManger.getInstance().sendExtendDataRoleCreate((Activity) mContext, data);
		  Log.d(TAG, "setGameUserInfo----->state_1_创建角色_end");
	  }else if(logType.equals("2")){
		  Log.d(TAG, "setGameUserInfo----->state_2_角色升级_start");
		  CommonSdkManger.getInstance().sendExtendDataRoleLevelUpdate((Activity) mContext, data);
		  Log.d(TAG, "setGameUserInfo----->state_2_角色升级_end");
	  }else if(logType.equals("0")){
		  Log.d(TAG, "setGameUserInfo----->state_0_角色登录或切换_start");
		  CommonSdkManger.getInstance().sendExtendData((Activity) mContext, data);
		  Log.d(TAG, "setGameUserInfo----->state_0_角色登录或切换_end");
	  }
	  Log.d(TAG, "setGameUserInfo_end");
  }

  /** 显示浮标 **/
  public void showToolBar(int place) {
	  Log.d(TAG, "showToolBar_start");
	  KKKWanWrapper.showToolBar(place);
	  Log.d(TAG, "showToolBar_end");
  }

  /** 退出游戏 **/
  public void sinaExit() {
    Log.d(TAG, "sina exit");
    // Mirrors exit(): without initialization the process is ended immediately.
    if (KKKWanWrapper.isIsInited()) {
      KKKWanWrapper.sinaExit();
    } else {
      System.exit(0);
    }

  }

  /* 日志工具类 */
  static class LogUtils {
    /**
     * The flag is copied from mDebug when LogUtils is first loaded, and d and e log only when it
     * is true.
     */
    private static boolean flag = mDebug;  // 是否开启日志
    public static void d(String tag, String msg) {
      if (flag)
        Log.d(tag, msg);
    }
    public static void e(String tag, String msg) {
      if (flag)
        Log.e(tag, msg);
    } 
  }
}
