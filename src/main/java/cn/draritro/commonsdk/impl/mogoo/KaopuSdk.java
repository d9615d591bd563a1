/*
 * Adapts the Kaopu super SDK to the common ChannelSdk and SdkExtension interfaces. Lifecycle calls
 * are forwarded straight to KPSuperSDK, while init, login, pay and exit hand KPSuperSDK a callback
 * object built around this instance. Those callbacks read back instance state through the static
 * getters at the end of the class. The static userId, loginTime and currentActivity fields are
 * shared by every instance. init must run before login failures can be reported, because it stores
 * the CommonSdkCallBack that notifyLoginFailed passes on. Role data is reported on a background
 * thread, and only while userId is non-empty.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.model.UpLoadData;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.HashMap;

public class KaopuSdk implements SdkExtension, ChannelSdk {
  private final String channelName = "kaopu";
  /**
   * Static and shared by all instances. submitExtendData skips reporting while it is null or
   * empty.
   */
  static String userId;
  /**
   * Epoch milliseconds of the most recent login call. It stays 0 until login runs and is exposed
   * through getLoginTime.
   */
  static long loginTime = 0l;
  CommonSdkCallBack callBack;
  String sessionId;
  /**
   * A one-shot flag: when true, the next switchAccount clears it instead of logging the account
   * out.
   */
  private boolean loggingOut = false;
  /**
   * Static, and overwritten by most entry points, so callbacks and the static upload methods use
   * the latest activity passed in.
   */
  static Activity currentActivity;

  public KaopuSdk() {
  }

  @Override
  public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
    // Each call starts a new thread, so this method returns before the report runs.
    if (!TextUtils.isEmpty(userId)) {
      new Thread(new KaopuRoleReportTask(this, activity, extendData)).start();
    }
  }

  @Override
  public void init(Activity activity, CommonSdkInitInfo infoForCpInit, CommonSdkCallBack callBack) {
    // Writes the static field despite the this-qualifier, so it affects every instance.
    this.currentActivity = activity;
    this.callBack = callBack;
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("gameName", PhoneInfoUtil.getGameName(activity));
    // Landscape maps to "1" and anything else to "2".
    hashMap.put("screenType", infoForCpInit.isLandScape() ? "1" : "2");
    hashMap.put("fullScreen", "true");
    // KPSuperSDK.onCreate is called before auth, which receives this same activity through
    // currentActivity.
    KPSuperSDK.onCreate(activity);
    KPSuperSDK.auth(currentActivity, hashMap, new KaopuAuthCallback(this));
    DebugLog.logDebug("KPSuperSDK.auth");
  }

  @Override
  public void login(Activity activity, CommonSdkLoginInfo loginStatus) {
    this.currentActivity = activity;
    // The timestamp is taken before the SDK login starts, so it marks the attempt, not its
    // success.
    loginTime = System.currentTimeMillis();
    PhoneInfoUtil.isFirst = true;
    DebugLog.logDebug("登陆开始--");
    // The login outcome arrives in KaopuLoginCallback, which holds this instance.
    KPSuperSDK.login(activity, new KaopuLoginCallback(this), "");
  }

  @Override
  public void switchAccount(Activity activity, CommonSdkLoginInfo loginStatus) {
    this.currentActivity = activity;
    // The flag is consumed once: a true value is reset to false and no logout is sent; otherwise
    // the account is logged out.
    if (loggingOut) {
      loggingOut = false;
    } else {
      KPSuperSDK.logoutAccount();
    }
  }

  @Override
  public boolean showUserCenter(Activity activity) {
    this.currentActivity = activity;
    return false;
  }

  @Override
  public String getChargeOrder(CommonSdkChargeInfo payStatus, Activity activity) {
    // No order is created here, so callers always get null.
    return null;
  }

  /**
   * Reports failure code -1 with the callBack stored by init; before init that callBack is still
   * null.
   */
  void notifyLoginFailed() {
    LoginManager.notifyLoginResult(currentActivity, callBack, -1);
  }

  @Override
  public void setFlowViewVisible(Activity activity, boolean isSwitchLogin) {
    this.currentActivity = activity;
  }

  @Override
  public boolean hasExitView(Activity activity) {
    this.currentActivity = activity;
    return false;
  }

  @Override
  public void pay(Activity activity, CommonSdkChargeInfo payStatus) {
    this.currentActivity = activity;
    // When not logged in, only a toast is shown and nothing is reported to callBack.
    if (!KPSuperSDK.isLogin()) {
      Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
    } else {
      PayParams params = new PayParams();
      // The amount is divided by 100.0, so 600 is sent as 6.0.
      params.setAmount(payStatus.getAmount() / 100.0);
      params.setGamename(KPSuperSDK.getGameName());
      params.setGameserver(payStatus.getServerId());
      params.setRolename(payStatus.getRoleId());
      params.setOrderid(payStatus.getOrderId());
      params.setGoodsId(payStatus.getProductId());
      params.setGoodsCount(1);
      params.setCustomPrice(true);
      // The description defaults to the product name and is replaced by getDes only when that is
      // non-empty.
      String des = payStatus.getProductName();
      if (!TextUtils.isEmpty(payStatus.getDes())) {
        des = payStatus.getDes();
      }
      params.setCustomText(des);
      KPSuperSDK.pay(activity, params, "", new KaopuPayCallback(this));
    }
  }

  @Override
  public void onDestroy(Activity activity) {
    this.currentActivity = activity;
    KPSuperSDK.onDestroy(activity);
  }

  @Override
  public boolean logout(Activity activity) {
    this.currentActivity = activity;
    KPSuperSDK.logoutAccount();
    // The account is logged out, but false is returned regardless.
    return false;
  }

  @Override
  public void onStart(Activity activity) {
    KPSuperSDK.onStart(activity);
  }

  @Override
  public void onRestart(Activity activity) {
    KPSuperSDK.onRestart(activity);
  }

  @Override
  public void onResume(Activity activity) {
    KPSuperSDK.onResume(activity);
  }

  @Override
  public void onPause(Activity activity) {
    KPSuperSDK.onPause(activity);
  }

  @Override
  public void onStop(Activity activity) {
    KPSuperSDK.onStop(activity);
  }

  /**
   * Static, so it can be called without an instance.
   */
  public static void proxyCreate() {
    KPSuperSDK.onProxyCreate();
  }

  public static void attachBaseContext(Context context) {
    KPSuperSDK.onProxyAttachBaseContext(context);
  }

  @Override
  public boolean exit(Activity activity) {
    this.currentActivity = activity;
    // true is returned at once; the outcome of the exit goes to KaopuExitCallback.
    KPSuperSDK.exitGame(new KaopuExitCallback(this));
    return true;
  }

  @Override
  public void setDebugMode(boolean isCallFinished) {

  }

  @Override
  public void onNewIntent(Activity activity, Intent intent) {
    KPSuperSDK.onNewIntent(intent);
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode,
                int resultCode, Intent data) {
    KPSuperSDK.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Fills UpLoadData from extendData, with fixed party and guild values and power 0. The upload
   * uses the static currentActivity rather than the activity parameter. Integer.parseInt turns a
   * role level of "12" into 12 and throws NumberFormatException for text that is not a number.
   */
  public static void uploadRoleUpdate(Activity activity, CommonSdkExtendData extendData) {
    UpLoadData upLoadData = new UpLoadData();
    upLoadData.setServerID(extendData.getServceId());
    upLoadData.setServerName(extendData.getServceName());
    upLoadData.setGameRoleBalance(extendData.getUserMoney());
    upLoadData.setVipLevel(extendData.getVipLevel());
    upLoadData.setPartyName("none");
    upLoadData.setRoleId(extendData.getRoleId());
    upLoadData.setRoleName(extendData.getRoleName());
    upLoadData.setRoleCTime(extendData.getRoleCTime());
    upLoadData.setRoleLevel(Integer.parseInt(extendData.getRoleLevel()));
    upLoadData.setRoleLevelMTime(extendData.getRoleLevelMTime());
    upLoadData.setGuildId("0");
    upLoadData.setGuildName("none");
    upLoadData.setGuildLevel("0");
    upLoadData.setGuildLeader("none");
    upLoadData.setPower(0L);

    // upload type 2: role update
    KPSuperSDK.upLoadUserGameData(currentActivity, upLoadData, 2);
    DebugLog.logDebug("KPSuperSDK.upLoadUserGameData   roleUpdate");
  }

  /**
   * Builds exactly the same UpLoadData as uploadRoleUpdate and differs only in the upload type.
   */
  public static void uploadCreateRole(Activity activity, CommonSdkExtendData extendData) {
    UpLoadData upLoadData = new UpLoadData();
    upLoadData.setServerID(extendData.getServceId());
    upLoadData.setServerName(extendData.getServceName());
    upLoadData.setGameRoleBalance(extendData.getUserMoney());
    upLoadData.setVipLevel(extendData.getVipLevel());
    upLoadData.setPartyName("none");
    upLoadData.setRoleId(extendData.getRoleId());
    upLoadData.setRoleName(extendData.getRoleName());
    upLoadData.setRoleCTime(extendData.getRoleCTime());
    upLoadData.setRoleLevel(Integer.parseInt(extendData.getRoleLevel()));
    upLoadData.setRoleLevelMTime(extendData.getRoleLevelMTime());
    upLoadData.setGuildId("0");
    upLoadData.setGuildName("none");
    upLoadData.setGuildLevel("0");
    upLoadData.setGuildLeader("none");
    upLoadData.setPower(0L);

    // upload type 1: role created
    KPSuperSDK.upLoadUserGameData(currentActivity, upLoadData, 1);
    DebugLog.logDebug("KPSuperSDK.upLoadUserGameData  createRole");
  }

  /**
   * Static accessors take the owner explicitly so that callback classes can read instance fields.
   */
  static CommonSdkCallBack getCallBack(KaopuSdk owner) {
    return owner.callBack;
  }

  static Activity getCurrentActivity() {
    return currentActivity;
  }

  static String getUserId() {
    return userId;
  }

  static String getSessionId(KaopuSdk owner) {
    return owner.sessionId;
  }

  static long getLoginTime() {
    return loginTime;
  }
}
