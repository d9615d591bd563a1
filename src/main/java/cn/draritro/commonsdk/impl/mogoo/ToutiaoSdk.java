/*
 * Adapts SsGameApi to the common channel interfaces. init reads the app id and key pair through
 * PhoneInfoUtil; it reports -1 if any of them is empty, and otherwise initialises SsGameApi and
 * reports 0. Login, pay and logout hand SsGameApi callback objects that write results back into
 * this instance's package-private fields and into the static userId and currentActivity. Switching
 * accounts logs in directly when needRelogin is set; otherwise it logs out first and logs in again
 * from RelogoutCallback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ss.android.game.sdk.SsGameApi;
import com.ss.android.sdk.pay.PayRequestData;

public class ToutiaoSdk implements SdkExtension, ChannelSdk {
  private final String channelName = "jrtt";

  /**
   * Static, shared across instances and refreshed by most entry points; the login callback reads
   * it.
   */
  static Activity currentActivity;
  private String publicKey = "";
  private String privateKey = "";
  /**
   * Empty until init. It becomes client_key in the login session data.
   */
  String appId = "";
  /**
   * Set by LoginStatusCallback on success; submitExtendData reports only while it is non-empty.
   */
  static String userId;
  String sessionId;
  /**
   * Set by LogoutFlagCallback after logout succeeds, and consumed by switchAccount.
   */
  boolean needRelogin = false;
  static long loginTime = 0l;
  CommonSdkCallBack callBack;

  public ToutiaoSdk() {
  }

  @Override
  public void onPause(Activity activity) {
    SsGameApi.onPause(activity);
  }

  @Override
  public boolean showUserCenter(Activity activity) {
    currentActivity = activity;
    return false;
  }

  @Override
  public void onResume(Activity activity) {
    SsGameApi.onResume(activity);
  }

  @Override
  public void onDestroy(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onStop(Activity activity) {
  }

  @Override
  public void onRestart(Activity activity) {
  }

  @Override
  public void onStart(Activity activity) {
  }

  @Override
  public boolean hasExitView(Activity activity) {
    currentActivity = activity;
    return false;
  }

  @Override
  public void onNewIntent(Activity activity, Intent intent) {
  }

  @Override
  public boolean exit(Activity activity) {
    // Always false.
    return false;
  }

  @Override
  public boolean logout(Activity activity) {
    currentActivity = activity;
    // A successful logout only sets needRelogin; false is returned regardless.
    SsGameApi.tryLogout(new LogoutFlagCallback(this), true);
    return false;
  }

  @Override
  public void pay(Activity activity, CommonSdkChargeInfo payStatus) {
    currentActivity = activity;
    // The amount is passed through unchanged.
    PayRequestData requestData = new PayRequestData(payStatus.getOrderId(),
        payStatus.getProductName(), payStatus.getAmount());
    SsGameApi.tryPay(currentActivity, requestData, new PayStatusCallback(this));
  }

  @Override
  public String getChargeOrder(CommonSdkChargeInfo payStatus, Activity activity) {
    return null;
  }

  private void logoutThenLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
    com.ss.android.login.sdk.LogoutCallback logoutCallback = new RelogoutCallback(this, activity, loginInfo);
    SsGameApi.tryLogout(logoutCallback, true);
  }

  @Override
  public void setDebugMode(boolean isCallFinished) {
  }

  @Override
  public void setFlowViewVisible(Activity activity, boolean isSwitchLogin) {
    currentActivity = activity;
  }

  @Override
  public void login(Activity activity, CommonSdkLoginInfo loginStatus) {
    currentActivity = activity;
    loginTime = System.currentTimeMillis();
    // The outcome is delivered to LoginStatusCallback.
    SsGameApi.tryLogin(currentActivity, 2, new LoginStatusCallback(this));
  }

  @Override
  public void switchAccount(Activity activity, CommonSdkLoginInfo loginStatus) {
    currentActivity = activity;
    // After a logout has already completed, log in directly; otherwise log out first.
    if (needRelogin) {
      login(currentActivity, loginStatus);
      // The flag is cleared only after login has been started, so the next switch logs out first.
      needRelogin = false;
    } else {
      logoutThenLogin(currentActivity, loginStatus);
    }
  }

  @Override
  public void submitExtendData(Activity activity, CommonSdkExtendData data) {
    currentActivity = activity;
    if (!TextUtils.isEmpty(userId)) {
      // Each call starts a new thread, so this method returns before the report runs.
      new Thread(new ReportTask(this, activity, data)).start();
    }
  }

  @Override
  public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
    this.currentActivity = activity;
    this.callBack = callBack;
    this.appId = PhoneInfoUtil.getAppIdSting(activity);
    publicKey = PhoneInfoUtil.getGamePublicKey(activity);
    privateKey = PhoneInfoUtil.getGamePrivateKey(activity);
    // If any one of the three values is empty, failure is reported and SsGameApi.init is never
    // called.
    if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(publicKey)
        || TextUtils.isEmpty(privateKey)) {
      callBack.initOnFinish("初始化失败,获取参数失败", -1);
      return;
    }
    SsGameApi.init(currentActivity, appId, publicKey, privateKey);
    // Success is reported immediately after SsGameApi.init returns.
    callBack.initOnFinish("初始化成功", 0);
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    SsGameApi.onActivityResult(requestCode, resultCode, data);
  }
}
