/*
 * Adapts the common channel interfaces onto the SGGameProxy singleton. init builds an SGGameConfig
 * from the app id and key read via PhoneInfoUtil, registers UserListener2 and runs the SDK's
 * application and create hooks, while the lifecycle methods forward directly. Most entry points
 * overwrite the static activity, which the static helpers, pay methods and listeners then use.
 * checkUpdate, initServer2, pay and login do nothing but log while the static initialized flag is
 * false. Results come back asynchronously through small callback classes that hold this instance
 * and read callBack and loginHandler from it.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkHelper;

import com.sandglass.game.SGGameProxy;
import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGGameConfig;

import java.util.HashMap;

public class LinyouSdkImpl implements SdkExtension, ChannelSdk
{
  private final String channelName = "linyou";
  private String appId = "";
  String appKey = "";
  /**
   * Passed by UserListener2 to LoginManager.loginWithHandler once an SDK login succeeds.
   */
  Handler loginHandler = new LoginHandler2(this);
  /**
   * Static, so it holds whichever activity was last passed to any instance; static methods such as
   * checkUpdate and reportRoleInfo use it and see null until some entry point has set it.
   */
  static Activity activity;
  String serverUrl = "";
  /**
   * Set in init and read by LinyouPayCallBack and UserListener2; it stays null until init runs.
   */
  CommonSdkCallBack callBack;
  private SGUserListenerInf userListener = new UserListener2(this);
  /**
   * submitExtendData returns without reporting anything while this is null or empty.
   */
  static String userId;
  /**
   * Toggles between 0 and 1 in switchAccount to pick which half of the relogin sequence to run.
   */
  private int reloginCount = 0;

  /**
   * The SDK is called with the stored activity rather than context; UpdateCallBack2 turns the
   * result into handler messages.
   */
  public static void checkUpdate(Context context, boolean ifed, Handler handler)
  {
    if (!initialized) {
      Log.e("commonsdk", "初始化失败,停止操作");
      return;
    }

    System.out.println("更新麟游");
    SGGameProxy.instance().checkVersionUpdate(activity, new UpdateCallBack2(handler));
  }

  public static void reportRoleInfo(CommonSdkExtendData extendData, int roleType)
  {
    // roleType is turned into a string by concatenation, so 4 becomes "4"; createRole2 passes 4
    // and upgradeRole2 passes 3.
    SGGameProxy.instance().reportOptData(activity, extendData.getRoleName(), extendData.getRoleId(), extendData.getRoleLevel(), roleType + "", "", 
      "", new ReportDataCallBack());
  }

  /**
   * Unlike the instance overload, which always answers false, this asks the SDK, using the stored
   * activity.
   */
  public static boolean hasExitView(Context act)
  {
    return SGGameProxy.instance().has3rdExitView(activity);
  }
  public void initServer2() {
    if (!initialized) {
      Log.e("commonsdk", "初始化失败,停止操作");
      return;
    }

    SGGameProxy.instance().initServer(activity, "s1", new InitServerCallBack(this));
  }

  public static void createRole2(Activity act, CommonSdkExtendData extendData) {
    // The create request uses act, but the report that follows uses the stored static activity.
    SGGameProxy.instance().createRole(act, extendData.getRoleName(), "", "", new CreateRoleCallBack());
    reportRoleInfo(extendData, 4);
  }

  public static void upgradeRole2(Activity act, CommonSdkExtendData extendData)
  {
    SGGameProxy.instance().upgradeRole(act, extendData.getRoleName(), extendData.getRoleLevel(), "", "extendStr", new UpgradeRoleCallBack());
    reportRoleInfo(extendData, 3);
  }

  @Override
  public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data)
  {
    SGGameProxy.instance().onActivityResult(act, requestCode, resultCode, data);
  }

  @Override
  public void onNewIntent(Activity act, Intent intent)
  {
    SGGameProxy.instance().onNewIntent(intent);
  }

  @Override
  public void pay(Activity act, CommonSdkChargeInfo chargeInfo)
  {
    if (!initialized) {
      Log.e("commonsdk", "初始化失败,停止操作");
      return;
    }

    // Stored before branching because payFixed2 and payUnFixed2 read the static activity, not a
    // parameter.
    activity = act;
    // An amount of 0 selects the unfixed-price payment
    int amount = chargeInfo.getAmount();
    // For example, an amount of 600 goes to payFixed2, while 0 goes to payUnFixed2, which still
    // forwards 0 as the amount.
    if (amount == 0)
      payUnFixed2(chargeInfo);
    else
      payFixed2(chargeInfo);
  }

  @Override
  public void setDebugMode(boolean isDebug)
  {
  }
  static SdkHelper sdkHelper = null;

  /**
   * Set at the start of every login call and read through getStartTime.
   */
  static long startTime = 0L;

  @Override
  public void submitExtendData(Activity act, CommonSdkExtendData extendData)
  {
    // The activity is recorded even when the method then returns early for lack of a user id.
    activity = act;
    boolean noUserId = TextUtils.isEmpty(userId);
    if (noUserId)
    {
      return;
    }
    // A background thread gets this instance, the activity and the role data before the SDK
    // submission below runs.
    new Thread(new SessionTimeReporter(this, activity, extendData)).start();
    // Five role and zone fields are copied into the map handed to the SDK.
    HashMap params = new HashMap();
    params.put("roleId", extendData.getRoleId());
    params.put("roleName", extendData.getRoleName());
    params.put("roleLevel", extendData.getRoleLevel());
    params.put("zoneId", extendData.getServceId());
    params.put("zoneName", extendData.getServceName());
    SGGameProxy.instance().submitExtendData(activity, params);
  }

  @Override
  public void init(Activity context, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack)
  {
    // Stored before any SDK call so callbacks fired during initialization already find the
    // activity and callback.
    activity = context;
    this.callBack = callBack;
    this.appId = PhoneInfoUtil.getAppIdSting(context);
    this.appKey = PhoneInfoUtil.getAppkey(context);
    SGGameConfig config = new SGGameConfig();
    // The debug flag picks the test server URL, debug state and "test" location; otherwise the
    // location is "cn".
    if (initInfo.isDebug()) {
      this.serverUrl = "http://test.channel.example/api/index";
      config.setDebugState(true);
      config.setLocation("test");
    } else {
      this.serverUrl = "http://g.channel.example/api/index";
      config.setDebugState(false);
      config.setLocation("cn");
    }

    config.setorientation(2);
    config.setAdvertiseId("");

    config.setProductId(this.appId);
    config.setSignKey(this.appKey);
    config.setChannelParameter(new Bundle());

    // The user listener is registered in init, so login and logout results reach UserListener2
    // only after init has been called.
    SGGameProxy.instance().initWithConfig(activity, config, new InitResultCallBack(this));
    SGGameProxy.instance().setUserListener(activity, this.userListener);
    SGGameProxy.instance().applicationInit(activity);
    SGGameProxy.instance().onCreate(activity);
  }

  @Override
  public void login(Activity context, CommonSdkLoginInfo loginInfo)
  {
    activity = context;
    // Recorded before the initialized check, so a refused login still updates the start time.
    startTime = System.currentTimeMillis();
    if (!initialized) {
      Log.e("commonsdk", "初始化失败,停止操作");
      return;
    }

    // No per-call callback is passed; the listener registered in init is the login handler this
    // class supplies.
    SGGameProxy.instance().login(context, null);
  }

  @Override
  public void setFlowViewVisible(Activity context, boolean visible)
  {
    activity = context;
  }

  public void payFixed2(CommonSdkChargeInfo chargeInfo) {
    // The result goes to LinyouPayCallBack, which reports 0 on success or -2 otherwise.
    SGGameProxy.instance().payFixed(activity, chargeInfo.getProductName(), chargeInfo.getProductId(), chargeInfo.getAmount(), 1, chargeInfo.getCallBackInfo(), new LinyouPayCallBack(this));
  }

  public void payUnFixed2(CommonSdkChargeInfo chargeInfo) {
    SGGameProxy.instance().payUnFixed(activity, chargeInfo.getProductName(), chargeInfo.getProductId(), chargeInfo.getAmount(), 1, chargeInfo.getCallBackInfo(), new PayResultHandler2(this));
  }
  /**
   * Read by checkUpdate, initServer2, pay and login; while false they log an error and return
   * without calling the SDK.
   */
  static boolean initialized = false;

  @Override
  public boolean hasExitView(Activity context)
  {
    activity = context;
    // Only records the activity; callers are always told there is no exit view.
    return false;
  }

  @Override
  public boolean showUserCenter(Activity context)
  {
    activity = context;
    return false;
  }

  @Override
  public void onDestroy(Activity context)
  {
    activity = context;
    SGGameProxy.instance().onDestroy(context);
  }
  @Override
  public boolean logout(Activity context) {
	activity = context;
	// Returns false right away; a successful logout is reported later through
	// UserListener2.onLogout, which calls ReloginOnFinish with code 0.
	SGGameProxy.instance().hideFloatMenu(activity);
	SGGameProxy.instance().logout(activity, null);
    return false;
  }
  @Override
  public boolean exit(Activity context)
  {
    activity = context;
    SGGameProxy.instance().exit(context, new ExitResultHandler(this));
    // Returns true at once; the SDK's answer is handled afterwards by ExitResultHandler.
    return true;
  }

  @Override
  public void switchAccount(Activity context, CommonSdkLoginInfo loginInfo) {
    activity = context;
    Log.e("commonsdk", "reLogin");

    // Calls alternate: first switch account or log out, then log in again
    if (this.reloginCount == 0) {
      SGGameProxy.instance().hideFloatMenu(activity);
      boolean supported = SGGameProxy.instance().isSupportChangeAccount(activity, null);

      if (supported) {
        SGGameProxy.instance().changeAccount(activity, null);
        Log.e("commonsdk", "changeAccount");
      } else {
        SGGameProxy.instance().logout(activity, null);
        Log.e("commonsdk", "reLogin调用logout");
      }

      this.reloginCount += 1;
    }
    else
    {
      Log.e("commonsdk", "reLogin.login");
      // login may return early when not initialized, yet the count is reset either way.
      login(activity, loginInfo);
      this.reloginCount = 0;
    }
  }

  @Override
  public void onStart(Activity act)
  {
    SGGameProxy.instance().onStart(act);
  }

  @Override
  public void onRestart(Activity act)
  {
    SGGameProxy.instance().onRestart(act);
  }

  @Override
  public void onResume(Activity act)
  {
    SGGameProxy.instance().onResume(act);
  }

  @Override
  public void onPause(Activity act)
  {
    SGGameProxy.instance().onPause(act);
  }

  @Override
  public void onStop(Activity act)
  {
    SGGameProxy.instance().onStop(act);
  }

  @Override
  public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity context)
  {
    // No order string is produced for this channel.
    return null;
  }

  /**
   * Package-level accessors let the helper classes read the callback, the login start time and the
   * user id.
   */
  static CommonSdkCallBack getCallBack(LinyouSdkImpl sdk) {
    return sdk.callBack;
  }

  static long getStartTime() {
    return startTime;
  }

  static String getUserId() {
    return userId;
  }
}
