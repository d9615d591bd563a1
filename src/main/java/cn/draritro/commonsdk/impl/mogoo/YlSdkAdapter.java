/*
 * Adapts the YL super SDK to the common channel SDK interfaces. init stores the activity and
 * callback, creates the SDK and starts authorization, and the authorization callback reports the
 * init result. login, pay and exit each pass the SDK a callback object that writes results back
 * through callBack. Lifecycle events are forwarded unchanged. The user name and switching flag are
 * shared with the callbacks, and static fields serve callbacks that hold no adapter reference.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.ylwl.supersdk.api.YLSuperSDK;
import com.ylwl.supersdk.model.params.PayParams;

public class YlSdkAdapter implements SdkExtension, ChannelSdk{

    /**
     * Set by LoginCallback6 on successful login; used as the payer name and as the gate for role
     * submission.
     */
    String username;
    CommonSdkCallBack callBack;
    /**
     * Static so that LoginCallback6 can reach the latest activity; updated in init and pay.
     */
    static Activity currentActivity;
    static long startTime = 0;
    /**
     * Copy of callBack made in login, read by LogoutCallback4 for relogin notifications.
     */
    static CommonSdkCallBack loginCallBack ;
    /**
     * Set when the platform reports an account switch; consumed by switchAccount.
     */
    boolean switching;
    @Override
    public boolean exit(Activity activity){
        // Returns true at once; the exit result arrives later through ExitCallback4.
        YLSuperSDK.exit(activity, new ExitCallback4(this));
        return true;
    }
    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }
    @Override
    public void init(final Activity context, final CommonSdkInitInfo initInfo,
                     final CommonSdkCallBack callBack) {
        this.currentActivity = context;
        this.callBack = callBack;
        YLSuperSDK.onCreate(context);

        // Called after onCreate; the init result is reported from AuthCallback, not here.
        YLSuperSDK.auth(context, null, new AuthCallback(this));
    }
    @Override
    public void login(final Activity context, CommonSdkLoginInfo loginInfo) {
        loginCallBack = callBack;
        startTime = System.currentTimeMillis();
        YLSuperSDK.login(context, new LoginCallback6(this, context));
    }
    @Override
    public boolean logout(Activity activity) {
        YLSuperSDK.logoutAccount();
        return true;
    }
    @Override
    public void setDebugMode(boolean enabled) {

    }
    @Override
    public void pay(Activity context, final CommonSdkChargeInfo chargeInfo) {
        this.currentActivity = context;
        PayParams params = new PayParams();
        params.setUsername(username);//登录时获得的账户名
        // 金额单位由分转换为元
        params.setAmount(chargeInfo.getAmount() / 100.0);
        params.setOrderid(chargeInfo.getOrderId());
        params.setRolename(chargeInfo.getRoleName());
        params.setProductname(chargeInfo.getProductName());
        params.setGameserver(chargeInfo.getServerId());
        params.setExtra(chargeInfo.getCallBackInfo());

//充值调用
        YLSuperSDK.pay(context, params, new PayCallback5(this));
    }
    @Override
    public void submitExtendData(Activity context, CommonSdkExtendData extendData) {

        // Role data is sent only after a login has set the user name, and on a background thread
        // so the caller is not blocked.
        if(!TextUtils.isEmpty(username)) {
            Thread dt = new Thread(new SetRoleTask(this,context, extendData));
            dt.start();
        }

    }
    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        YLSuperSDK.onNewIntent(activity, intent);
    }
    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        YLSuperSDK.onActivityResult(activity,requestCode,resultCode,data);
    }
    /**
     * Static entry points that forward Application creation and base-context attachment to the
     * SDK.
     */
    public static void onAppCreate(Application context){
        YLSuperSDK.appOnCreate(context);
    }
    public static void  attachBaseContext(Context context) {
        YLSuperSDK.appAttachBaseContext(context);
    }
    @Override
    public boolean hasExitView(Activity activity) {
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }

    @Override
    public void switchAccount(Activity activity,
                              CommonSdkLoginInfo sdkLoginInfo) {
        // If the platform already switched accounts, clear the flag and do nothing more; otherwise
        // log out and start a new login.
        if(switching){
            switching = false;
        }else{
            logout(activity);
            login(activity, sdkLoginInfo);
        }
    }

    @Override
    public void onStart(Activity activity) {
        YLSuperSDK.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        YLSuperSDK.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        YLSuperSDK.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        YLSuperSDK.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        YLSuperSDK.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        YLSuperSDK.onDestroy(activity);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean hasFocus) {

    }

}
