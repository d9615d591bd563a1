/*
 * Adapts the ChannelSdk interface to the Niux mobile game SDK singleton. init must run first: it
 * stores the activity and callback and registers an XunleiLoginListener, which reports init and
 * login results back through this adapter. Login, logout, account switching, the floating view and
 * charging are passed to Niux. Exit, user center and order lookup return false or null.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.ToastUtil;

import com.xunlei.niux.mobilegame.sdk.platform.NiuxMobileGame;

public class XunleiSdkAdapter implements ChannelSdk {

    /**
     * init sets both fields, and several entry points refresh activity. logout and
     * handleLoginFailure read them, so they need init to have run.
     */
    CommonSdkCallBack callback;
    Activity activity;
    /**
     * Both fields are static and shared by every instance. login and switchAccount stamp
     * loginTime, and the listener writes uid after a successful login.
     */
    static long loginTime = 0;
    static String uid;

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        this.activity=activity;
        this.callback=callBack;
        // authorDetail needs at least three entries. Elements 0 and 2 lead the argument list, and
        // element 1 comes later.
        String[] authorDetail= PhoneInfoUtil.getIDkeyXunlei(activity);
        NiuxMobileGame.getInstance().initMobileGame(authorDetail[0],authorDetail[2], info.getRate(), info.getProductName(), "xunlei",
                authorDetail[1],new XunleiLoginListener(this,callBack),  activity);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity=activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst=true;
        // The outcome arrives later in XunleiLoginListener.onLoginFinish, not from this call.
        NiuxMobileGame.getInstance().login(activity);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean isVisible) {
        if(isVisible){
            NiuxMobileGame.getInstance().createFloatView(activity);
        }else{
            NiuxMobileGame.getInstance().destoryFloatView(activity);
        }
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity=activity;
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        NiuxMobileGame.getInstance().logout(activity);
        // Success (code 0) is reported straight after asking the SDK to log out, without waiting
        // for the listener.
        callback.logoutOnFinish("注销成功",0);
        return true;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity=activity;
        return false;
    }

    @Override
    public void pay(final Activity activity, CommonSdkChargeInfo info) {
        this.activity=activity;
        chargeIfValid(activity, info);
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity=activity;
        loginTime = System.currentTimeMillis();
        NiuxMobileGame.getInstance().logout(activity);
        // login stamps loginTime again and sets the first-login flag that this method does not set
        // itself.
        login(activity, loginInfo);
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity=activity;
        return false;
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        Thread thread=new Thread(new XunleiExtendDataTask(this,activity,extendData));
        thread.start();
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    private void startCharge(Activity activity, CommonSdkChargeInfo info) {
        // Integer division by 100 drops the remainder, so an amount of 1999 is passed as 19.
        NiuxMobileGame.getInstance().chargeCenter(activity, info.getRoleId(),info.getServerId(), info.getAmount()/100,info.getCallBackInfo());
    }

    protected void chargeIfValid(Activity activity, CommonSdkChargeInfo info) {
        // This uses the same division as startCharge, so any amount from 0 to 99 gives 0 (for
        // example, 99 / 100 = 0). That case shows a toast and no charge starts.
        if(info.getAmount()/100==0) {
            ToastUtil.show(activity, "金额不能为0");
            return;
        }
        startCharge(activity, info);
    }

    void handleLoginFailure() {
        // Reports code -1 using the activity and callback stored earlier.
        LoginManager.notifyLoginResult(activity,callback,-1);
    }
}
