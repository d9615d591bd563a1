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
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;

/**
 * 渠道：duoku（百度）
 */
public class BaiduSdk implements ChannelSdk {
    private static Activity activity;
    private CommonSdkCallBack callBack;
    private final Handler handler = new BaiduMessageHandler(this);
    private String[] appIds;
    private ActivityAdPage adPage;
    static String loginUid;
    private static long loginTime = 0;

    static CommonSdkCallBack getCallBack(BaiduSdk sdk) {
        return sdk.callBack;
    }

    static Activity getActivity() {
        return activity;
    }

    static Handler getHandler(BaiduSdk sdk) {
        return sdk.handler;
    }

    static String[] getAppIds(BaiduSdk sdk) {
        return sdk.appIds;
    }

    static String getLoginUid() {
        return loginUid;
    }

    static long getLoginTime() {
        return loginTime;
    }

    void notifyResult(int code) {
        LoginManager.notifyLoginResult(activity, callBack, code);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        BaiduSdk.activity = activity;
        this.callBack = callBack;
        appIds = PhoneInfoUtil.getKeyId(activity);
        adPage = new ActivityAdPage(activity, new AdPageCloseListener(this));
        BDGameSDK.setSessionInvalidListener(new SessionInvalidResponse(this));
        BDGameSDK.init(activity, appIds[0], appIds[1], new InitResponseHandler(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        BaiduSdk.activity = activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        BDGameSDK.login(new LoginResponseHandler(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        BaiduSdk.activity = activity;
        loginTime = System.currentTimeMillis();
        BDGameSDK.changeAccount(activity, new SwitchAccountResponse(this, activity));
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        BaiduSdk.activity = activity;
        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.setCooperatorOrderSerial(chargeInfo.getOrderId());
        payOrderInfo.setProductName(chargeInfo.getProductName());
        payOrderInfo.setTotalPriceCent(chargeInfo.getAmount());
        payOrderInfo.setRatio(chargeInfo.getRate());
        payOrderInfo.setExtInfo(chargeInfo.getCallBackInfo());
        BDGameSDK.pay(payOrderInfo, new PayResponseHandler(this, activity));
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(loginUid)) {
            new Thread(new SdkReportTask(this, activity, extendData)).start();
        }
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {
        if (visible) {
            adPage.onResume();
        } else {
            adPage.onPause();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        adPage.onDestroy();
    }

    @Override
    public boolean exit(Activity activity) {
        BaiduSdk.activity = activity;
        BDGameSDK.gameExit(activity, new GameExitListener(this));
        return true;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        return true;
    }

    @Override
    public boolean logout(Activity activity) {
        BDGameSDK.logout();
        loginUid = null;
        return true;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }
}
