/*
 * Adapts the PPTV plug agent to the ChannelSdk interface. init stores the callback and starts the
 * agent with the app id and orientation. Login, pay and exit each hand a listener to the agent,
 * and the listener reports back through the shared callback and activity fields. floatWindowShown
 * ties the float-window calls to a login that succeeded.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.pptv.vassdk.plug.agent.PptvVasPlugAgent;

public class PptvSdkImpl implements ChannelSdk {
    private final String channelName = "pptv";
    /**
     * Static, set at login and read through getLoginTime.
     */
    static long loginTime = 0;
    static String userId;
    CommonSdkCallBack callback;
    /**
     * Set to true by PptvLoginListener after the first login that succeeds. Until then every
     * float-window call here is skipped.
     */
    boolean floatWindowShown = false;
    Activity activity;

    static long getLoginTime() {
        return loginTime;
    }

    static String getUserId() {
        return userId;
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        return null;
    }

    public static void createRole(Activity activity){
        PptvVasPlugAgent.getInstance().statisticCreateRole(activity);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The extra order field is the app id, then "---", then the order id. The price passed is
        // the amount divided by 100, turned into a String.
        PptvVasPlugAgent.getInstance().startPay(
                activity,
                chargeInfo.getServerId(),
                chargeInfo.getRoleId(),
                PhoneInfoUtil.getAppidPPTV(activity) + "---" +chargeInfo.getOrderId(),
                1,
                chargeInfo.getAmount()/100 + "",
                chargeInfo.getProductName(),
                new PptvPayListener(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        // Starts a new stats task thread on every call, with no check that a login has happened.
        new Thread(new StatsStartTask(this, activity, commonSdkExtendData)).start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo sdkInitInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        // Landscape maps to 0 and portrait to 1.
        int orientatiN = sdkInitInfo.isLandScape() ? 0 : 1;//横竖屏参数
        PptvVasPlugAgent.getInstance().setDebugMode(activity, false);
        String APP_ID = PhoneInfoUtil.getAppidPPTV(activity);
        PptvVasPlugAgent.getInstance().init(activity, APP_ID, "", "", orientatiN);
        // Reports success every time, whatever the agent's init did.
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        loginTime = System.currentTimeMillis();
        PptvVasPlugAgent.getInstance().startLogin(activity, new PptvLoginListener(this));
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean b) {
        this.activity = activity;
        // Starts or stops the window only once a login has shown it.
        if (b) {
            if (floatWindowShown) {
                PptvVasPlugAgent.getInstance().startFwindow(activity);
            }
        }else {
            if (floatWindowShown) {
                PptvVasPlugAgent.getInstance().stopFwindow(activity);
            }
        }
    }

    @Override
    public void setDebugMode(boolean b) {

    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        PptvVasPlugAgent.getInstance().onExit(activity, new PptvExitListener(this));
        // Returns true because the outcome is given later by PptvExitListener through
        // exitViewOnFinish.
        return true;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        // Runs the full login flow again, so loginTime and isFirst are reset.
        login(activity, loginInfo);
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        // Stops the window only if a login started it.
        if (floatWindowShown) {
            PptvVasPlugAgent.getInstance().stopFwindow(activity);
        }
    }

    @Override
    public boolean hasExitView(Activity activity) {
        return false;
    }
}
