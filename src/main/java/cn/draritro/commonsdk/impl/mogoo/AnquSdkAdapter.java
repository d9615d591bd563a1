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
  static long startTime = 0L;
  Activity activity;
  String appId;
  CommonSdkCallBack callBack;
  private final String channel = "anqu";
  AnquCallbackListener<String> initListener;
  String sessionKey;
  static String userId;
  CommonSdkLoginInfo loginInfo;
  AnquCallbackListener<String> logoutListener;
  private AnquCallbackListener<PayArgs> payListener;
  boolean switchingAccount = false;

  public AnquSdkAdapter()
  {
    this.initListener = new LoginCallback8(this);
    this.logoutListener = new LogoutCallback5(this);
    this.payListener = new PayCallback7(this);
  }

  @Override
  public String getChargeOrder(CommonSdkChargeInfo paramCommonSdkChargeInfo, Activity paramActivity)
  {
    return null;
  }

  @Override
  public void pay(Activity paramActivity, CommonSdkChargeInfo paramCommonSdkChargeInfo)
  {
    this.activity = paramActivity;
    PayArgs localPayArgs = new PayArgs();
    localPayArgs.amount = paramCommonSdkChargeInfo.getAmount() / 100.0F;
    localPayArgs.customerorderId = paramCommonSdkChargeInfo.getOrderId();
    localPayArgs.productname = paramCommonSdkChargeInfo.getProductName();
    if (TextUtils.isEmpty(paramCommonSdkChargeInfo.getDes()))
      localPayArgs.body = paramCommonSdkChargeInfo.getProductName();
    else
      localPayArgs.body = paramCommonSdkChargeInfo.getDes();
    try
    {
      AnquGameSDK.defaultSDK().pay(this.activity, localPayArgs, this.payListener);
    }
    catch (AnquCallbackListenerNullException localAnquCallbackListenerNullException)
    {
    }
  }

  @Override
  public void submitExtendData(Activity paramActivity, CommonSdkExtendData paramCommonSdkExtendData)
  {
    if (!TextUtils.isEmpty(userId))
    {
      Thread localThread = new Thread(new RoleDataTask(this, paramActivity, paramCommonSdkExtendData));
      localThread.start();
    }
  }

  @Override
  public void init(Activity paramActivity, CommonSdkInitInfo paramCommonSdkInitInfo, CommonSdkCallBack paramCommonSdkCallBack)
  {
    this.activity = paramActivity;
    this.callBack = paramCommonSdkCallBack;
    this.appId = PhoneInfoUtil.getRealAppid(paramActivity);
    DebugLog.logDebug("appId = " + this.appId);
    try
    {
      AnquGameSDK.defaultSDK().initSDK(this.activity, new InitCallback6(this));
      return;
    }
    catch (AnquCallbackListenerNullException localAnquCallbackListenerNullException)
    {
      localAnquCallbackListenerNullException.printStackTrace();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  @Override
  public void login(Activity paramActivity, CommonSdkLoginInfo paramCommonSdkLoginInfo)
  {
    this.activity = paramActivity;
    startTime = System.currentTimeMillis();
    Log.e("123", "login");
    try
    {
      AnquGameSDK.defaultSDK().login(this.activity, this.initListener);
      return;
    }
    catch (AnquCallbackListenerNullException localAnquCallbackListenerNullException)
    {
      localAnquCallbackListenerNullException.printStackTrace();
    }
  }

  @Override
  public void setFlowViewVisible(Activity paramActivity, boolean paramBoolean)
  {
    this.activity = paramActivity;
    if (paramBoolean)
      AnquGameSDK.defaultSDK().onResume(paramActivity);
    else
      AnquGameSDK.defaultSDK().onStop(paramActivity);
  }

  @Override
  public void setDebugMode(boolean paramBoolean)
  {
  }

  @Override
  public boolean exit(Activity paramActivity)
  {
    this.activity = paramActivity;
    AnquGameSDK.defaultSDK().exitSDK(this.activity, new ExitCallback6(this));
    return true;
  }

  @Override
  public void switchAccount(Activity paramActivity, CommonSdkLoginInfo paramCommonSdkLoginInfo)
  {
    this.activity = paramActivity;
    if (this.switchingAccount)
    {
      this.switchingAccount = false;
    }
    else
    {
      Log.e("123", "reLogin");
      this.loginInfo = paramCommonSdkLoginInfo;
      login(this.activity, paramCommonSdkLoginInfo);
    }
  }

  @Override
  public boolean showUserCenter(Activity paramActivity)
  {
    this.activity = paramActivity;
    return false;
  }

  @Override
  public boolean hasExitView(Activity paramActivity)
  {
    this.activity = paramActivity;
    return false;
  }

  @Override
  public void onDestroy(Activity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public boolean logout(Activity paramActivity)
  {
    this.activity = paramActivity;
    Log.e("123", "logout");
    try
    {
      AnquGameSDK.defaultSDK().logout(paramActivity, this.logoutListener);
      return false;
    }
    catch (AnquCallbackListenerNullException localAnquCallbackListenerNullException)
    {
      localAnquCallbackListenerNullException.printStackTrace();
    }
    return false;
  }
}
