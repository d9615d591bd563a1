/*
 * Implements ChannelSdk by routing login, account switching and payment through YouZiSDKActivity.
 * The activity is launched with a "type" extra of "login", "relogin" or "pay". Before each launch,
 * the stored callback is copied into YouZiSDKActivity's static field so that activity can report
 * results. The static loginWithUid completes a login through LoginManager under channel "u7". init
 * only checks that init info and key ids are present, and several remaining methods just record
 * the activity.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;

import cn.draritro.commonsdk.YouZiSDKActivity;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

public class YouZiSdkAdapter implements ChannelSdk {

    /**
     * callback and activity are static, so all instances share them. init is called through this,
     * but it writes these shared values. loginWithUid, being static, relies on them having been
     * set.
     */
    private static CommonSdkCallBack callback;

    static long loginTime = 0;

    final int requestCode = 1000;
    final int altRequestCode = 1001;
    private static Activity activity;

    public static String userId=null;
    /**
     * These key ids are read during init. A null or empty array makes init report failure.
     */
    private String[] keyIds;

    /**
     * userId is passed with an empty name, using the static activity and callback.
     */
    public static void loginWithUid(String userId,String sign){
        LoginManager.loginWithAccountAndGame(activity,userId,"","u7",callback);
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo info, Activity activity){
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        this.activity=activity;
        Intent payIntent=new Intent(activity, YouZiSDKActivity.class);
        payIntent.putExtra("type","pay");
        // The charge info travels as an Intent extra, so CommonSdkChargeInfo has to be Parcelable
        // or Serializable for this call to compile.
        payIntent.putExtra("payInfo", info);
        YouZiSDKActivity.callback=callback;
        activity.startActivity(payIntent);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        Thread thread=new Thread(new YouZiExtendDataTask(this,extendData,activity));
        thread.start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info,
                        CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack ;
        keyIds = PhoneInfoUtil.getKeyId(this.activity);
        // getKeyId has already run before this null check. Each failure reports -1 and returns
        // before the success callback.
        if(info == null){
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        if(keyIds == null || keyIds.length <= 0){
            callBack.initOnFinish("初始化失败,参数为空", -1);
            return;
        }
        // This index is only reached after the length check, so keyIds[0] exists.
        System.out.println("data==" + keyIds[0]);

        callBack.initOnFinish("初始化成功", 0);
    }

    /**
     * 登录
     */
    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity=activity;
        // Unlike switchAccount, login sets the first-login flag and stamps loginTime before
        // launching the activity.
        PhoneInfoUtil.isFirst=true;
        loginTime = System.currentTimeMillis();
        Intent loginIntent=new Intent(activity, YouZiSDKActivity.class);
        loginIntent.putExtra("type","login");
        YouZiSDKActivity.callback=callback;
        activity.startActivity(loginIntent);
    }

    /**
     * 切换账号登录时登录
     */
    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity=activity;
        Intent reloginIntent=new Intent(activity, YouZiSDKActivity.class);
        // The "relogin" type tells YouZiSDKActivity this is an account switch rather than a first
        // login.
        reloginIntent.putExtra("type","relogin");
        YouZiSDKActivity.callback=callback;
        activity.startActivity(reloginIntent);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean isVisible) {
        this.activity=activity;
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity=activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity=activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity=activity;
    }

    @Override
    public boolean logout(Activity activity) {
        // Unlike the Xunlei adapter, this never calls logoutOnFinish and always returns false.
        this.activity=activity;
        return false;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity=activity;
        return false;
    }



}
