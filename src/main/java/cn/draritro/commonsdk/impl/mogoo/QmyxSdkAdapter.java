/*
 * Implements ChannelSdk on top of QMYXSDK by handing each SDK call a small listener. Each listener
 * holds this adapter and reads its state back through the static accessors. init must run first,
 * because it stores the callback that every listener reports to and the game id used in the
 * session data. Many entry points record the current activity, which listeners then use for
 * LoginManager calls and toasts. Login runs through QmyxLoginListener, then
 * LoginManager.loginWithHandler, then loginHandler, which copies the user id into the static
 * sUserId.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.haobangnet.gamesdk.QMYXCallbackListenerNullException;
import com.haobangnet.gamesdk.QMYXLogLevel;
import com.haobangnet.gamesdk.QMYXPaymentInfo;
import com.haobangnet.gamesdk.QMYXSDK;

public class QmyxSdkAdapter
  implements ChannelSdk
{
  /**
   * Static, so the most recent login call's start time is shared by all instances; login sets it
   * and getStartTime reads it.
   */
  static long sStartTime = 0L;
  Activity activity;
  CommonSdkCallBack callBack;
  /**
   * Created along with the adapter, so every login through this instance reports its outcome to
   * the same QmyxLoginHandler.
   */
  Handler loginHandler = new QmyxLoginHandler(this);
  private final String channelName = "qmyx";
  private String appKey;
  /**
   * Passed to initSDK; setDebugMode is empty, so it stays false.
   */
  private boolean debug = false;
  String gameId;
  /**
   * Static, so the last logged-in user id is shared across adapter instances; QmyxLoginHandler
   * writes it.
   */
  static String sUserId;
  
  @Override
  public String getChargeOrder(CommonSdkChargeInfo info, Activity currentActivity)
  {
    return null;
  }
  
  @Override
  public void pay(Activity currentActivity, CommonSdkChargeInfo info)
  {
    activity = currentActivity;
    try
    {
      QMYXPaymentInfo paymentInfo = new QMYXPaymentInfo();
      // The amount is divided by 100 before it goes to the SDK, so 600 becomes 6.
      paymentInfo.setAmount(info.getAmount() / 100);
      
      // A non-numeric server id makes parseInt throw NumberFormatException, which the catch below
      // does not handle, so it reaches the caller.
      paymentInfo.setServerId(Integer.parseInt(info.getServerId()));
      
      // The description is the scaled amount times the rate followed directly by the product name:
      // amount 1000 with rate 10 gives 100 and then the name.
      String str = info.getAmount() / 100 * info.getRate() + "" + info.getProductName();
      
      paymentInfo.setPayDesc(str);
      
      paymentInfo.setCustomInfo(info.getCallBackInfo());
      
      QMYXSDK.pay(activity, paymentInfo, new QmyxPayListener(this));
    }
    catch (QMYXCallbackListenerNullException e)
    {
      e.printStackTrace();
      System.out.println(e.getMessage());
    }
  }
  
  /**
   * These static accessors let the listener classes in this package read the adapter's fields.
   */
  static CommonSdkCallBack getCallBack(QmyxSdkAdapter adapter)
  {
    return adapter.callBack;
  }
  
  static Handler getLoginHandler(QmyxSdkAdapter adapter)
  {
    return adapter.loginHandler;
  }
  
  @Override
  public void submitExtendData(Activity currentActivity, CommonSdkExtendData data)
  {
    // Extended data is only sent once a login has put a user id in the singleton; otherwise the
    // call is silently dropped. The upload runs on a new thread through LoginBackTask.
    if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId))
    {
      Thread thread = new Thread(new LoginBackTask(this, currentActivity, data));
      thread.start();
    }
  }
  
  @Override
  public void init(Activity currentActivity, CommonSdkInitInfo info, CommonSdkCallBack sdkCallBack)
  {
    activity = currentActivity;
    callBack = sdkCallBack;
    // Appending "" turns the values into strings, so a null result becomes the text "null".
    gameId = (PhoneInfoUtil.getQMYXGameId(currentActivity) + "");
    appKey = (PhoneInfoUtil.getAppkey(currentActivity) + "");
    
    DebugLog.logDebug("game_id = " + gameId);
    try
    {
      // If the SDK throws the null-listener exception, it is only logged and the game callback
      // never gets initOnFinish.
      QMYXSDK.initSDK(activity, debug, QMYXLogLevel.DEBUG, new QmyxInitListener(this));
    }
    catch (QMYXCallbackListenerNullException e)
    {
      e.printStackTrace();
      System.out.println(e.getMessage());
    }
  }
  
  @Override
  public void login(Activity currentActivity, CommonSdkLoginInfo info)
  {
    activity = currentActivity;
    // Recorded before the SDK login starts, so getStartTime marks when the most recent login
    // began.
    sStartTime = System.currentTimeMillis();
    try
    {
      QMYXSDK.login(activity, new QmyxLoginListener(this, currentActivity));
    }
    catch (QMYXCallbackListenerNullException e)
    {
      e.printStackTrace();
      System.out.println(e.getMessage());
      System.out.print(e.getStackTrace().toString());
    }
  }
  
  @Override
  public void setFlowViewVisible(Activity currentActivity, boolean changed)
  {
    activity = currentActivity;
  }
  
  @Override
  public void setDebugMode(boolean enabled) {}
  
  @Override
  public boolean exit(Activity currentActivity)
  {
    activity = currentActivity;
    try
    {
      QMYXSDK.exitSDK(new QmyxExitListener(this));
    }
    catch (QMYXCallbackListenerNullException e)
    {
      e.printStackTrace();
      System.out.println(e.getMessage());
      System.out.print(e.getStackTrace().toString());
    }
    // Returns true right after requesting exit; the actual exit outcome is delivered to
    // QmyxExitListener.
    return true;
  }
  
  @Override
  public void switchAccount(Activity currentActivity, CommonSdkLoginInfo info)
  {
    activity = currentActivity;
    try
    {
      // Both switchAccount and logout call QMYXSDK.logout, but with different listeners: this one
      // carries the activity and login info.
      QMYXSDK.logout(new QmyxLogoutListener(this, currentActivity, info));
    }
    catch (QMYXCallbackListenerNullException e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public boolean hasExitView(Activity currentActivity)
  {
    activity = currentActivity;
    return false;
  }
  
  @Override
  public boolean showUserCenter(Activity currentActivity)
  {
    activity = currentActivity;
    return false;
  }
  
  @Override
  public void onDestroy(Activity currentActivity) {}
  
  @Override
  public boolean logout(Activity currentActivity)
  {
    try
    {
      QMYXSDK.logout(new QmyxReloginListener(this));
    }
    catch (QMYXCallbackListenerNullException e)
    {
      e.printStackTrace();
      System.out.println(e.getMessage());
      System.out.print(e.getStackTrace().toString());
    }
    // Returns true as soon as the logout request is made, before QmyxReloginListener hears back.
    return true;
  }
  
  static Activity getActivity(QmyxSdkAdapter adapter)
  {
    return adapter.activity;
  }
  
  static String getUserId()
  {
    return sUserId;
  }
  
  static long getStartTime()
  {
    return sStartTime;
  }
  
  static String getGameId(QmyxSdkAdapter adapter)
  {
    return adapter.gameId;
  }
}
