/*
 * Adapts the Guangsu GSPlatform SDK to ChannelSdk: init registers the app id, and login, logout,
 * switching and payment call GSPlatform with listener objects holding this adapter, which report
 * back through callBack, notifyResult and LoginManager. init must succeed first, since it
 * initializes GSPlatform and stores callBack. Most calls refresh the activity field so listeners
 * use the latest one.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.guangsu.platform.GSPlatform;
import com.guangsu.platform.model.GSAppInfo;
import com.guangsu.platform.model.GSOrderInfo;
import com.guangsu.platform.model.GSUserInfo;

public class GuangsuSdkAdapter implements ChannelSdk {
    Activity activity;
    CommonSdkCallBack callBack;
    static long loginStartTime = 0;
    GSUserInfo userInfo = null;

    @Override
    public String getChargeOrder(CommonSdkChargeInfo commonSdkChargeInfo,
                                 Activity activity) {
        return null;
    }

    @Override
    public void init(Activity activity,
                     CommonSdkInitInfo commonSdkInitInfo,
                     CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callBack = commonSdkCallBack;
        // 初始化
        String APP_ID = PhoneInfoUtil.getAppIdSting(activity);
        // A missing app id ends init with code -1 and leaves GSPlatform.init uncalled.
        if (TextUtils.isEmpty(APP_ID)) {
            commonSdkCallBack.initOnFinish("缺少参数，初始化失败", -1);
            return;
        }
        GSAppInfo appInfo = new GSAppInfo();
        appInfo.setAppId(APP_ID);
        GSPlatform.init(activity, appInfo);
        commonSdkCallBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void switchAccount(Activity activity,
                              CommonSdkLoginInfo commonSdkLoginInfo) {

        this.activity = activity;
        // Switching starts with a logout; the login info is handed to the ReloginLogoutListener
        // rather than used here.
        GSPlatform.getInstance().logout(activity,new ReloginLogoutListener(this,commonSdkLoginInfo));

    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        // 支付逻辑
        this.activity = activity;
        GSOrderInfo orderInfo = new GSOrderInfo();
        // The amount is divided by 100 before it becomes the money string, so an amount of 600 is
        // sent as 6.
        orderInfo.setMoney(String.valueOf(info.getAmount()/100));// 单位元
        orderInfo.setOrderNo(info.getOrderId());// 开发商订单号
        // Only custom1 carries data, the game's callback info; custom2 and custom3 are fixed
        // strings.
        orderInfo.setCustom1(info.getCallBackInfo());// 自定义参数1
        orderInfo.setCustom2("备用字段2");
        orderInfo.setCustom3("备用字段3");
        GSPlatform.getInstance().placeOrder(activity, orderInfo, new GuangsuOrderListener(this));
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean isVisible) {
        //合作方不需要做任何处理    直接return 即可
        return;
    }


    @Override
    public void setDebugMode(boolean debugMode) {
    }

    @Override
    public void submitExtendData(final Activity activity,
                                 CommonSdkExtendData extendData) {
        // Runs GuangsuRoleLoginTask on a new thread on each call, so the caller is not blocked.
        Thread thread = new Thread(new GuangsuRoleLoginTask(this,
                extendData, activity));
        thread.start();
    }


    @Override
    public boolean hasExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        GSPlatform.getInstance().logout(activity, new LogoutResultListener(this));
        // Returns true at once; the logout outcome arrives later through LogoutResultListener.
        return true;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void login(Activity activity,
                        CommonSdkLoginInfo commonSdkLoginInfo) {
        // 登录
        this.activity = activity;
        // isFirst is reset and the start time recorded before the SDK login opens; the result
        // arrives in GuangsuLoginListener.
        PhoneInfoUtil.isFirst = true;
        loginStartTime = System.currentTimeMillis();
        GSPlatform.getInstance().login(activity, new GuangsuLoginListener(this));
    }

    /**
     * 通知登陆回调客户
     *
     * @param result
     */
    void notifyResult(int result) {
        // The listeners use this for login failures, forwarding the code with the current activity
        // and callback.
        LoginManager.notifyLoginResult(activity, callBack, result);
    }

}
