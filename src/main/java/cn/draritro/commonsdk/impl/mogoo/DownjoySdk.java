/*
 * Implements the ChannelSdk contract on top of the Downjoy SDK. init must run first: it stores the
 * activity and callback, reads the key array and creates the Downjoy instance. Until then downjoy
 * stays null, so login and payment do nothing and exit returns false. Each dialog gets a new
 * listener that holds this object, and the listeners report results through the package-private
 * callback, activity and danleKeys fields. Most entry points replace the stored Activity, so
 * listeners use the one seen last.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CommonSdkUtils;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.downjoy.Downjoy;
import com.downjoy.LogoutListener;

public class DownjoySdk implements ChannelSdk {
    Activity activity;
    Downjoy downjoy;
    CommonSdkCallBack callback;
    /**
     * Created once in the constructor and registered with Downjoy during init, so that relogin
     * notifications reach the callback.
     */
    private LogoutListener logoutListener;
    /**
     * Filled by PhoneInfoUtil.getDanleKeyId in init. Indices 0 to 3 are passed to
     * Downjoy.getInstance, and index 0 also becomes the appid in the login session data.
     */
    String[] danleKeys;
    /**
     * Time in milliseconds at which the latest login started; being static, it is shared by all
     * instances.
     */
    static long loginTime = 0;
    /**
     * Static umid from the last successful Downjoy login, written by DownjoyLoginListener.
     */
    static String loginUmid;


    public DownjoySdk() {
        super();

        logoutListener = new DownjoyLogoutListener(this);
    }

    @Override
    public void setDebugMode(boolean enable) {

    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        danleKeys = PhoneInfoUtil.getDanleKeyId(activity);
        // A null key array makes init report -1 and return early, which leaves downjoy null.
        if (danleKeys == null) {
            callBack.initOnFinish("初始化失败", -1);
            return;
        }
        // The keys are passed in the order 2, 0, 3, 1. Completion is reported through
        // DownjoyInitListener.
        downjoy = Downjoy.getInstance(activity, danleKeys[2], danleKeys[0], danleKeys[3], danleKeys[1], new DownjoyInitListener(this));
        int location = 0;
        // Values 0 to 5 pass through unchanged, and any other value falls back to 0; for example,
        // a location of 7 sets 0.
        switch (commonSdkInitInfo.getLocation()) {
            case 0:
                location = 0;
                break;
            case 1:
                location = 1;
                break;
            case 2:
                location = 2;
                break;
            case 3:
                location = 3;
                break;
            case 4:
                location = 4;
                break;
            case 5:
                location = 5;
                break;
        }
        downjoy.setInitLocation(location);
        Downjoy.getInstance().showDownjoyIconAfterLogined(true);
        downjoy.setLogoutListener(logoutListener);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // These flags are set before the null check, so they change even when no dialog can open.
        PhoneInfoUtil.isFirst = true;
        loginTime = System.currentTimeMillis();
        if (downjoy != null) {
            downjoy.openLoginDialog(activity, new DownjoyLoginListener(this));
        }
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        this.activity = activity;
        openPayment(activity, commonSdkChargeInfo);
    }

    protected void openPayment(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        if (downjoy != null) {
            // The amount is divided by 100 before it is passed. The third argument comes from
            // CommonSdkUtils.valueOrDefault over the product name and the description.
            downjoy.openPaymentDialog(activity, commonSdkChargeInfo.getAmount() / 100,
                    commonSdkChargeInfo.getProductName(),
                    CommonSdkUtils.valueOrDefault(commonSdkChargeInfo.getProductName(), commonSdkChargeInfo.getDes()),
                    commonSdkChargeInfo.getCallBackInfo(),
                    commonSdkChargeInfo.getServerName(),
                    commonSdkChargeInfo.getRoleName(),
                    new DownjoyPayListener(this));
        }
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        // Reporting runs on a new thread so the caller does not wait. DangleReportTask receives
        // this object, the activity and the data.
        Thread t = new Thread(new DangleReportTask(this, activity, commonSdkExtendData));
        t.start();
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {
        // Showing the view resumes the Downjoy instance for the given activity, and hiding it
        // pauses the instance.
        if (visible) {
            Downjoy.getInstance().resume(activity);
        } else {
            Downjoy.getInstance().pause();
        }
    }


    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // Switching accounts works like a fresh login and reopens the login dialog.
        login(this.activity, commonSdkLoginInfo);
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        // false tells the caller that no exit dialog was shown because init never created downjoy.
        if (null == downjoy) {
            return false;
        } else {
            downjoy.openExitDialog(this.activity, new DownjoyExitListener(this));
            return true;
        }
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity = activity;
        //这里表示当前SDK不支持切换账号功能
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        //这里表示当前SDK不支持账号中心功能
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        if (null != Downjoy.getInstance()) {
            Downjoy.getInstance().destroy();
        }
    }

    @Override
    public boolean logout(Activity activity) {
        downjoy.logout(activity);
        return true;
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        // Returns null for every charge info; no order is produced here.
        return null;
    }

}
