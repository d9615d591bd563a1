/*
 * Adapts MiCommplatform to the ChannelSdk interface. init configures and initialises the platform,
 * and login and pay start its flows with listeners that post codes to a SdkMessageHandler. That
 * handler delivers the results to the CommonSdkCallBack passed to init. State is shared through
 * package fields and the static account and loginTime, and callBack is set only in init, so init
 * has to run before any login or pay result is handled. Several ChannelSdk methods have empty
 * bodies or fixed return values.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

/**
 * 小米
 */
public class XiaomiSdk implements ChannelSdk {
    MiAppInfo appInfo;
    /**
     * Overwritten by most entry methods, so handler callbacks and notifyLoginFailed use the
     * activity supplied most recently.
     */
    Activity activity;
    CommonSdkCallBack callBack;
    /**
     * Static; LoginListener4 sets it on a successful login, and SdkMessageHandler and
     * UserExtendDataTask read it.
     */
    static MiAccountInfo account;
    private OnLoginProcessListener loginListener;
    private OnPayProcessListener payListener;
    /**
     * Millisecond timestamp taken on each login call; UserExtendDataTask measures elapsed time
     * from it.
     */
    static long loginTime = 0;

    public XiaomiSdk() {
        loginListener = new LoginListener4(this);
        payListener = new PayListener3(this);
        // Handler() binds to the constructing thread's Looper, so XiaomiSdk must be created on a
        // thread that has one, such as the main thread.
        handler = new SdkMessageHandler(this);
    }

    Handler handler;

    /**
     * 开启二级页面
     */
    @Override
    public boolean showUserCenter(Activity act) {
        activity = act;
        if (MiCommplatform.getInstance().canOpenEntrancePage()) {
            Intent intent = new Intent();
            intent.setAction("com.xiaomi.sdk.window.SHOW_ACTIVITY");
            act.startActivity(intent);
        } else
            Toast.makeText(act, "入口不可用,请升级小米游戏安全插件到最新版本", Toast.LENGTH_SHORT)
                    .show();
        // Returns true whether the entrance page opened or only the toast was shown.
        return true;
    }

    /**
     * 初始化
     */
    @Override
    public void init(Activity act, CommonSdkInitInfo info,
                     CommonSdkCallBack callback) {
        activity = act;
        callBack = callback;
        appInfo = new MiAppInfo();
        String[] keyId = PhoneInfoUtil.getKeyIdMi(act);
        // Without the key pair, init reports failure and MiCommplatform is never initialised;
        // index 0 holds the app id and index 1 the app key.
        if (keyId == null) {
            callback.initOnFinish("初始化失败", -1);
            return;
        }

        appInfo.setAppId(keyId[0]);
        appInfo.setAppKey(keyId[1]);
        if (info.isLandScape()) {
            appInfo.setOrientation(ScreenOrientation.horizontal);
        } else {
            appInfo.setOrientation(ScreenOrientation.vertical);
        }

        MiCommplatform.Init(act, appInfo);
        callback.initOnFinish("初始化成功", 0);
    }

    /**
     * 登陆
     */
    @Override
    public void login(Activity act, CommonSdkLoginInfo info) {
        activity = act;
        DebugLog.logDebug("登陆");
        // Resets PhoneInfoUtil.isFirst and the login timestamp on every login, including one
        // started through switchAccount.
        PhoneInfoUtil.isFirst = true;
        loginTime = System.currentTimeMillis();
        MiCommplatform.getInstance().miLogin(act, loginListener);
    }

    @Override
    public void switchAccount(Activity act, CommonSdkLoginInfo info) {
        activity = act;
        login(activity, info);
    }

    /**
     * 退出
     */
    @Override
    public boolean exit(Activity act) {
        // exit and hasExitView only record the activity and return false.
        activity = act;
        return false;
    }

    /**
     * 切换账号认证
     */
    @Override
    public boolean hasExitView(Activity act) {
        activity = act;
        return false;
    }

    /**
     * 获取订单号
     */
    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void pay(Activity act, CommonSdkChargeInfo chargeInfo) {
        activity = act;
        MiBuyInfoOnline mBuyInfo = new MiBuyInfoOnline();
        mBuyInfo.setCpOrderId(chargeInfo.getOrderId());
        if (!TextUtils.isEmpty(chargeInfo.getCallBackInfo()))
            mBuyInfo.setCpUserInfo(chargeInfo.getCallBackInfo());
        // The amount divided by 100 becomes the MiBi value; for example, 600 gives 6.
        mBuyInfo.setMiBi(chargeInfo.getAmount() / 100);
        MiCommplatform.getInstance().miUniPayOnline(
                activity,
                mBuyInfo,
                buildPayExtras(chargeInfo),
                payListener);
    }

    /**
     * Role, VIP, balance and server fields from the charge info are passed as string extras to
     * miUniPayOnline under these keys.
     */
    protected Bundle buildPayExtras(CommonSdkChargeInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("balance", info.getLastMoney()); // 余额
        bundle.putString("vip", info.getVipLevel()); // vip等级
        bundle.putString("lv", info.getRoleLevel()); // 角色等级
        bundle.putString("partyName", info.getSociaty()); // 帮派
        bundle.putString("roleName", info.getRoleName()); // 游戏中角色名
        bundle.putString("roleId", info.getRoleId()); // 游戏中角色ID
        bundle.putString("serverName", info.getServerName()); // 所在服务器
        return bundle;
    }

    /**
     * 上报玩家数据
     */
    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        // Each call starts a new thread, so reports run off the caller's thread and can overlap.
        Thread thread = new Thread(
                new UserExtendDataTask(this, activity, data));
        thread.start();
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void setDebugMode(boolean debug) {

    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {

    }

    /**
     * Returns false without calling MiCommplatform.
     */
    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    /**
     * Reports result -1 through LoginManager with the current activity and callback;
     * LoginListener4 and SdkMessageHandler both call it.
     */
    void notifyLoginFailed() {
        LoginManager.notifyLoginResult(activity, callBack, -1);
    }

}
