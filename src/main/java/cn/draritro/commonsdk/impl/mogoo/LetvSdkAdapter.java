/*
 * Implements ChannelSdk on top of the Letv game SDK. init() must run first: it stores the callback
 * and creates the LeGameSDK instance that login, pay, resume/pause and exit all use.
 * LoginResultListener4 fills accessToken, letvUid, nickname and the static cachedUid, and pay()
 * and submitExtendData() rely on those values afterwards. SDK results return through the listener
 * fields to callBack, and the handler completes the login step.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.le.legamesdk.LeGameSDK;
import com.letv.lepaysdk.smart.LePayInfo;

public class LetvSdkAdapter implements ChannelSdk {
   String accessToken = null;
   /**
    * Static, so every instance shares the login start time, which LetvLaunchReporter reads to
    * compute elapsed seconds.
    */
   static long startTime = 0L;
   CommonSdkCallBack callBack;
   private final String channelName = "letv";
   private LeGameSDK gameSdk;
   Activity activity;
   /**
    * Static copy of the Letv uid, set when login succeeds. submitExtendData() does nothing while
    * this value is empty.
    */
   static String cachedUid;
   String nickname;
   /**
    * The Handler is built with the adapter, so it binds to the Looper of the thread that creates
    * the adapter.
    */
   Handler handler = new SdkMessageHandler2(this);
   String letvUid = null;
   private LeGameSDK.ExitCallback exitCallback = new ExitResultListener(this);
   private LeGameSDK.PayCallback payCallback = new PayResultListener5(this);
   private LeGameSDK.LoginCallback loginCallback = new LoginResultListener4(this);
   String appId;
   private LeGameSDK.InitCallback initCallback = new InitResultListener2(this);

   @Override
   public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
      return null;
   }

   @Override
   public void pay(Activity activity, CommonSdkChargeInfo info) {
      this.activity = activity;
      LePayInfo payInfo = new LePayInfo();
      payInfo.setLetv_user_access_token(this.accessToken);
      payInfo.setLetv_user_id(this.letvUid);
      payInfo.setNotify_url("http://pay-notify.example/letv_notify.php");
      payInfo.setCooperator_order_no(info.getOrderId());
      // Integer division by 100, so an amount of 650 becomes "6".
      payInfo.setPrice(info.getAmount() / 100 + "");
      payInfo.setProduct_name(info.getProductName());
      // Joins amount/100 times the rate with the product name, with no separator between them.
      payInfo.setProduct_desc(info.getAmount() / 100 * info.getRate() + "" + info.getProductName());
      payInfo.setPay_expire("21600");
      payInfo.setProduct_id(info.getProductId() + "");
      payInfo.setCurrency("RMB");
      payInfo.setProduct_urls("\u975enull\u7684\u5b57\u7b26\u4e32");
      payInfo.setExtro_info(info.getCallBackInfo());
      this.gameSdk.pay(activity, payInfo, this.payCallback);
   }

   @Override
   public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
      // Reporting runs on a new thread and only after a login has set cachedUid. Until then the
      // data is dropped.
      if(!TextUtils.isEmpty(cachedUid)) {
         (new Thread(new LetvLaunchReporter(this, activity, extendData))).start();
      }

   }

   @Override
   public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
      this.activity = activity;
      this.callBack = callBack;
      this.appId = PhoneInfoUtil.getRealAppid(activity);
      DebugLog.logDebug("appId = " + this.appId);
      // gameSdk stays null until this runs, and every other SDK call goes through it.
      this.gameSdk = LeGameSDK.init(activity, this.initCallback);
   }

   @Override
   public void login(Activity activity, CommonSdkLoginInfo info) {
      this.activity = activity;
      // Stored before login starts so that the launch reporter can work out the elapsed seconds.
      startTime = System.currentTimeMillis();
      this.gameSdk.login(activity, this.loginCallback, false);
   }

   @Override
   public boolean hasExitView(Activity activity) {
      return true;
   }

   @Override
   public void setFlowViewVisible(Activity activity, boolean hasFocus) {
      this.activity = activity;
      if(hasFocus) {
         this.gameSdk.resume(activity);
      } else {
         this.gameSdk.pause(activity);
      }

   }

   @Override
   public void setDebugMode(boolean isBackground) {
   }

   @Override
   public void onDestroy(Activity activity) {
   }

   @Override
   public boolean exit(Activity activity) {
      this.activity = activity;
      // The exit outcome comes back through ExitResultListener.
      this.gameSdk.exit(activity, this.exitCallback);
      return true;
   }

   @Override
   public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
      this.activity = activity;
      // Same login call as login() but with the last argument true. startTime is not reset here.
      this.gameSdk.login(activity, this.loginCallback, true);
   }

   @Override
   public boolean logout(Activity activity) {
      this.activity = activity;
      return false;
   }

   @Override
   public boolean showUserCenter(Activity activity) {
      this.activity = activity;
      return false;
   }
}
