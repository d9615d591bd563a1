/*
 * Bridges the common ChannelSdk calls to the AnquGameSDK singleton for the "anqu" channel. The
 * constructor builds the login, logout and pay listeners around this adapter. Those listeners,
 * plus the init and exit callbacks, read its callBack, activity, appId and loginInfo fields, so
 * init must run before any SDK result arrives. Each entry point stores the latest Activity for
 * them to use. The static userId and startTime are shared with RoleDataTask and LoginCallback8.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.diannaoban.sdk.AnquGameSDK;
import com.diannaoban.sdk.bean.PayArgs;
import com.diannaoban.sdk.iface.AnquCallbackListener;
import com.diannaoban.sdk.iface.AnquCallbackListenerNullException;

public class AnquSdkAdapter
  implements ChannelSdk
{
  /**
   * Epoch milliseconds of the latest login request; RoleDataTask reports (now - startTime) / 1000,
   * so 90000 ms elapsed is sent as "90".
   */
  static long startTime = 0L;
  Activity activity;
  String appId;
  CommonSdkCallBack callBack;
  private final String channel = "anqu";
  AnquCallbackListener<String> initListener;
  String sessionKey;
  /**
   * Static so RoleDataTask can read it; LoginCallback8 fills it on a successful login, and until
   * then submitExtendData does nothing.
   */
  static String userId;
  CommonSdkLoginInfo loginInfo;
  AnquCallbackListener<String> logoutListener;
  private AnquCallbackListener<PayArgs> payListener;
  /**
   * Set by LoginCallback8 when the SDK reports an account switch; the next switchAccount call only
   * clears it instead of starting another login.
   */
  boolean switchingAccount = false;

  /**
   * One listener instance each is reused for every login, logout and pay request, and each holds
   * this adapter to reach its fields.
   */
  public AnquSdkAdapter()
  {
    this.initListener = new LoginCallback8(this);
    this.logoutListener = new LogoutCallback5(this);
    this.payListener = new PayCallback7(this);
  }

  @Override
  public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity)
  {
    return null;
  }

  @Override
  public void pay(Activity activity, CommonSdkChargeInfo chargeInfo)
  {
    this.activity = activity;
    PayArgs payArgs = new PayArgs();
    // Divides by 100 into the float amount the SDK takes, so 650 becomes 6.5.
    payArgs.amount = chargeInfo.getAmount() / 100.0F;
    payArgs.customerorderId = chargeInfo.getOrderId();
    payArgs.productname = chargeInfo.getProductName();
    // TextUtils.isEmpty treats null as empty, so a missing or blank description falls back to the
    // product name.
    if (TextUtils.isEmpty(chargeInfo.getDes()))
      payArgs.body = chargeInfo.getProductName();
    else
      payArgs.body = chargeInfo.getDes();
    try
    {
      // The result arrives later in PayCallback7; nothing is returned to the caller here.
      AnquGameSDK.defaultSDK().pay(this.activity, payArgs, this.payListener);
    }
    catch (AnquCallbackListenerNullException e)
    {
    }
  }

  @Override
  public void submitExtendData(Activity activity, CommonSdkExtendData extendData)
  {
    // Role data is only sent once login has set userId, and each call starts a fresh thread, which
    // RoleDataTask needs because it prepares its own Looper.
    if (!TextUtils.isEmpty(userId))
    {
      Thread thread = new Thread(new RoleDataTask(this, activity, extendData));
      thread.start();
    }
  }

  @Override
  public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack)
  {
    this.activity = activity;
    this.callBack = callBack;
    // Read before initSDK so LoginCallback8 can put it in the session JSON later.
    this.appId = PhoneInfoUtil.getRealAppid(activity);
    DebugLog.logDebug("appId = " + this.appId);
    try
    {
      // Success or failure reaches callBack through InitCallback6; if initSDK throws, the stack
      // trace is printed and callBack gets no init result.
      AnquGameSDK.defaultSDK().initSDK(this.activity, new InitCallback6(this));
      return;
    }
    catch (AnquCallbackListenerNullException e)
    {
      e.printStackTrace();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void login(Activity activity, CommonSdkLoginInfo loginInfo)
  {
    this.activity = activity;
    // Restarted on every login, including the one LogoutCallback5 starts, so reported play time
    // counts from the latest login.
    startTime = System.currentTimeMillis();
    Log.e("123", "login");
    try
    {
      // initListener is the LoginCallback8 instance, which handles the success, switch and failure
      // codes.
      AnquGameSDK.defaultSDK().login(this.activity, this.initListener);
      return;
    }
    catch (AnquCallbackListenerNullException e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void setFlowViewVisible(Activity activity, boolean visible)
  {
    this.activity = activity;
    // Showing maps to the SDK's onResume and hiding maps to onStop.
    if (visible)
      AnquGameSDK.defaultSDK().onResume(activity);
    else
      AnquGameSDK.defaultSDK().onStop(activity);
  }

  @Override
  public void setDebugMode(boolean debug)
  {
  }

  @Override
  public boolean exit(Activity activity)
  {
    this.activity = activity;
    // Returns true at once; the player's choice comes back through ExitCallback6.
    AnquGameSDK.defaultSDK().exitSDK(this.activity, new ExitCallback6(this));
    return true;
  }

  @Override
  public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo)
  {
    this.activity = activity;
    // When the SDK itself reported the switch through LoginCallback8 code 4, the flag is consumed
    // and no second login starts; otherwise loginInfo is kept for LogoutCallback5 and login
    // restarts.
    if (this.switchingAccount)
    {
      this.switchingAccount = false;
    }
    else
    {
      Log.e("123", "reLogin");
      this.loginInfo = loginInfo;
      login(this.activity, loginInfo);
    }
  }

  @Override
  public boolean showUserCenter(Activity activity)
  {
    this.activity = activity;
    return false;
  }

  @Override
  public boolean hasExitView(Activity activity)
  {
    this.activity = activity;
    return false;
  }

  @Override
  public void onDestroy(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean logout(Activity activity)
  {
    this.activity = activity;
    Log.e("123", "logout");
    try
    {
      // Returns false on both paths; the outcome arrives in LogoutCallback5, which also starts a
      // new login.
      AnquGameSDK.defaultSDK().logout(activity, this.logoutListener);
      return false;
    }
    catch (AnquCallbackListenerNullException e)
    {
      e.printStackTrace();
    }
    return false;
  }
}
