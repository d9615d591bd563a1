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
    Activity activity;
    CommonSdkCallBack callBack;
    static MiAccountInfo account;
    private OnLoginProcessListener loginListener;
    private OnPayProcessListener payListener;
    static long loginTime = 0;

    public XiaomiSdk() {
        loginListener = new LoginListener4(this);
        payListener = new PayListener3(this);
        handler = new SdkMessageHandler(this);
    }

    Handler handler;

    /**
     * 开启二级页面
     */
    @Override
    public boolean showUserCenter(Activity arg0) {
        activity = arg0;
        if (MiCommplatform.getInstance().canOpenEntrancePage()) {
            Intent intent = new Intent();
            intent.setAction("com.xiaomi.sdk.window.SHOW_ACTIVITY");
            arg0.startActivity(intent);
        } else
            Toast.makeText(arg0, "入口不可用,请升级小米游戏安全插件到最新版本", Toast.LENGTH_SHORT)
                    .show();
        return true;
    }

    /**
     * 初始化
     */
    @Override
    public void init(Activity arg0, CommonSdkInitInfo arg1,
                     CommonSdkCallBack callback) {
        activity = arg0;
        callBack = callback;
        appInfo = new MiAppInfo();
        String[] keyId = PhoneInfoUtil.getKeyIdMi(arg0);
        if (keyId == null) {
            callback.initOnFinish("初始化失败", -1);
            return;
        }

        appInfo.setAppId(keyId[0]);
        appInfo.setAppKey(keyId[1]);
        if (arg1.isLandScape()) {
            appInfo.setOrientation(ScreenOrientation.horizontal);
        } else {
            appInfo.setOrientation(ScreenOrientation.vertical);
        }

        MiCommplatform.Init(arg0, appInfo);
        callback.initOnFinish("初始化成功", 0);
    }

    /**
     * 登陆
     */
    @Override
    public void login(Activity arg0, CommonSdkLoginInfo arg1) {
        activity = arg0;
        DebugLog.logDebug("登陆");
        PhoneInfoUtil.isFirst = true;
        loginTime = System.currentTimeMillis();
        MiCommplatform.getInstance().miLogin(arg0, loginListener);
    }

    @Override
    public void switchAccount(Activity arg0, CommonSdkLoginInfo arg1) {
        activity = arg0;
        login(activity, arg1);
    }

    /**
     * 退出
     */
    @Override
    public boolean exit(Activity arg0) {
        activity = arg0;
        return false;
    }

    /**
     * 切换账号认证
     */
    @Override
    public boolean hasExitView(Activity arg0) {
        activity = arg0;
        return false;
    }

    /**
     * 获取订单号
     */
    @Override
    public String getChargeOrder(CommonSdkChargeInfo arg0, Activity arg1) {
        return null;
    }

    @Override
    public void pay(Activity arg0, CommonSdkChargeInfo arg1) {
        activity = arg0;
        MiBuyInfoOnline mBuyInfo = new MiBuyInfoOnline();
        mBuyInfo.setCpOrderId(arg1.getOrderId());
        if (!TextUtils.isEmpty(arg1.getCallBackInfo()))
            mBuyInfo.setCpUserInfo(arg1.getCallBackInfo());
        mBuyInfo.setMiBi(arg1.getAmount() / 100);
        MiCommplatform.getInstance().miUniPayOnline(
                activity,
                mBuyInfo,
                buildPayExtras(arg1),
                payListener);
    }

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
    public void submitExtendData(Activity arg0, CommonSdkExtendData arg1) {
        Thread thread = new Thread(
                new UserExtendDataTask(this, arg0, arg1));
        thread.start();
    }

    @Override
    public void onDestroy(Activity arg0) {

    }

    @Override
    public void setDebugMode(boolean arg0) {

    }

    @Override
    public void setFlowViewVisible(Activity arg0, boolean arg1) {

    }

    @Override
    public boolean logout(Activity arg0) {
        return false;
    }

    void notifyLoginFailed() {
        LoginManager.notifyLoginResult(activity, callBack, -1);
    }

}
