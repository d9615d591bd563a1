/*
 * Connects the common channel interface to the Huawei game service. init loads the channel
 * parameters into the static huaweiData and picks the screen orientation; login, pay and signing
 * all read that array, so init must succeed first. While initialized is false, login only
 * initializes the game service; otherwise it records loginTime, starts the service login and
 * checks for updates once per instance. Payment builds a signed field map and passes it to the
 * service, and role data is reported on a separate thread through HuaweiDataReportTask.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Context;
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

import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;
import com.huawei.gameservice.sdk.GameServiceSDK;
import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gb.huawei.RSAUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class HuaweiSdkAdapter implements ChannelSdk {
    // Index 1 is the user id, 2 the pay signing key, 3 the game signing key
    private static String[] huaweiData;
    /**
     * Set at each completed login and read by HuaweiDataReportTask to compute play time; it is
     * static, so all instances share it.
     */
    static long loginTime;
    /**
     * Sent with payments as screentOrient: 1 unless init saw a landscape setting, then 2.
     */
    private static int orientation;
    Activity activity;
    CommonSdkCallBack callBack;
    String displayName;
    Handler messageHandler;
    /**
     * Used as the report id and as the gate for the float window, whose calls are skipped while it
     * is empty.
     */
    String playerId;
    CommonSdkLoginInfo loginInfo;
    /**
     * Makes checkUpdate run only on the first login that reaches the service login in this
     * instance.
     */
    private boolean updateChecked;
    String userName;
    String token;
    /**
     * While false, login only initializes the game service and does not log in.
     */
    boolean initialized;

    static {
        HuaweiSdkAdapter.loginTime = 0L;
        HuaweiSdkAdapter.orientation = 1;
    }

    public HuaweiSdkAdapter() {
        this.userName = "ExampleCo";
        this.token = null;
        this.initialized = false;
        this.messageHandler = new InitHandler(this);
    }

    /**
     * Signs the UTF-8 bytes with SHA-256 RSA using the key at index 3; any exception, including
     * huaweiData not yet loaded, is printed and yields null.
     */
    static String sign(final String data) {
        String signature;
        try {
            final byte[] bytes = data.getBytes("UTF-8");
            signature = RSAUtil.sha256WithRsa(bytes, HuaweiSdkAdapter.huaweiData[3]);
        }
        catch (Exception e) {
            e.printStackTrace();
            signature = null;
        }
        return signature;
    }

    @Override
    public void pay(final Activity activity, final CommonSdkChargeInfo commonSdkChargeInfo) {
        this.activity = activity;
        this.startPay(activity, commonSdkChargeInfo);
    }

    @Override
    public String getChargeOrder(final CommonSdkChargeInfo commonSdkChargeInfo, final Activity activity) {
        // No order is fetched here; pay builds its request from the charge info's own order id.
        return null;
    }

    @Override
    public void init(final Activity activity, final CommonSdkInitInfo commonSdkInitInfo, final CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        HuaweiSdkAdapter.huaweiData = PhoneInfoUtil.getHuaWeiData((Context)activity);
        // Null data makes init fail with code -1 and leaves orientation as it was.
        if (HuaweiSdkAdapter.huaweiData == null) {
            callBack.initOnFinish("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u53c2\u6570\u4e3a\u7a7a", -1);
        }
        else {
            if (commonSdkInitInfo.isLandScape()) {
                HuaweiSdkAdapter.orientation = 2;
            }
            else {
                HuaweiSdkAdapter.orientation = 1;
            }
            this.callBack.initOnFinish("\u521d\u59cb\u5316\u6210\u529f", 0);
            DebugLog.logDebug("init ok");
        }
    }

    public static void submitPlayerInfo(final Activity activity, final CommonSdkExtendData commonSdkExtendData) {
        addPlayerInfo(activity, commonSdkExtendData);
    }

    @Override
    public void submitExtendData(final Activity activity, final CommonSdkExtendData commonSdkExtendData) {
        final HuaweiDataReportTask huaweiDataReportTask = new HuaweiDataReportTask(this, activity, commonSdkExtendData);
        // Each call starts its own thread, so reports from repeated calls can run at the same
        // time.
        new Thread((Runnable)huaweiDataReportTask).start();
    }

    static void addPlayerInfo(final Activity activity, final CommonSdkExtendData commonSdkExtendData) {
        HashMap hashMap = null;
        hashMap = new HashMap();
        // Role level goes in as gameRank, role name as gameRole and server id as gameArea;
        // HuaweiEventHandler receives the result.
        hashMap.put("gameRank", commonSdkExtendData.getRoleLevel());
        hashMap.put("gameRole", commonSdkExtendData.getRoleName());
        hashMap.put("gameArea", commonSdkExtendData.getServceId());
        GameServiceSDK.addPlayerInfo(activity, hashMap, (GameEventHandler)new HuaweiEventHandler());
    }

    @Override
    public void login(final Activity activity, final CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        if (!this.initialized) {
            // Reads huaweiData[1], so init must have loaded the data first; the login info passed
            // in is not stored on this path.
            GameServiceSDK.init(this.activity, PhoneInfoUtil.getAppId((Context)this.activity) + "", HuaweiSdkAdapter.huaweiData[1], this.activity.getPackageName() + ".installnewtype.provider", (GameEventHandler)new InitEventHandler(this));
        }
        else {
            this.loginInfo = loginInfo;
            DebugLog.logDebug("login");
            // Restarts the play-time clock that the report tasks subtract from the current time.
            HuaweiSdkAdapter.loginTime = System.currentTimeMillis();
            PhoneInfoUtil.isFirst = true;
            GameServiceSDK.login(this.activity, (GameEventHandler)new LoginEventHandler(this, this.activity), 1);
            if (!this.updateChecked) {
                this.updateChecked = true;
                GameServiceSDK.checkUpdate(this.activity, (GameEventHandler)new UpdateCheckEventHandler(this));
            }
        }
    }

    protected void startPay(final Activity activity, final CommonSdkChargeInfo commonSdkChargeInfo) {
        // The description is the rate times the amount divided by 100, with the product name
        // appended as text.
        final String string = commonSdkChargeInfo.getRate() * (commonSdkChargeInfo.getAmount() / 100) + commonSdkChargeInfo.getProductName();
        // The amount is taken in hundredths and shown with two decimals, e.g. 650 becomes 6.50.
        final String format = new DecimalFormat("0.00").format(commonSdkChargeInfo.getAmount() / 100.0);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userID", HuaweiSdkAdapter.huaweiData[1]);
        hashMap.put("applicationID", PhoneInfoUtil.getAppId((Context)activity) + "");
        hashMap.put("amount", format);
        hashMap.put("productName", commonSdkChargeInfo.getProductName());
        hashMap.put("productDesc", string);
        hashMap.put("requestId", commonSdkChargeInfo.getOrderId());
        // Only the six fields above are signed, using the pay key at index 2; the second map
        // repeats the same values alongside the signature, so any change to one map must be made
        // in the other.
        final String signData = HuaweiPayUtil.getSignData((Map)hashMap);
        final String sign = Rsa.sign(signData, HuaweiSdkAdapter.huaweiData[2]);
        final HashMap<String, Object> hashMap2 = new HashMap<String, Object>();
        hashMap2.put("amount", format);
        hashMap2.put("productName", commonSdkChargeInfo.getProductName());
        hashMap2.put("requestId", commonSdkChargeInfo.getOrderId());
        hashMap2.put("productDesc", string);
        hashMap2.put("userName", this.userName);
        hashMap2.put("applicationID", PhoneInfoUtil.getAppId((Context)activity) + "");
        hashMap2.put("userID", HuaweiSdkAdapter.huaweiData[1]);
        hashMap2.put("sign", sign);
        hashMap2.put("serviceCatalog", "X6");
        hashMap2.put("screentOrient", HuaweiSdkAdapter.orientation);
        GameServiceSDK.startPay(activity, (Map)hashMap2, (GameEventHandler)new PayEventHandler(this));
    }

    @Override
    public void setDebugMode(final boolean b) {
    }

    @Override
    public void setFlowViewVisible(final Activity activity, final boolean b) {
        // Nothing happens until playerId holds a value.
        if (!TextUtils.isEmpty((CharSequence)this.playerId)) {
            if (b) {
                GameServiceSDK.showFloatWindow(activity);
            }
            else {
                GameServiceSDK.hideFloatWindow(activity);
            }
        }
    }

    @Override
    public void onDestroy(final Activity activity) {
        GameServiceSDK.destroy(activity);
    }

    @Override
    public boolean exit(final Activity activity) {
        return false;
    }

    @Override
    public void switchAccount(final Activity activity, final CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // Switching accounts is a new login under the same rules, including the init-only first
        // call.
        this.login(activity, commonSdkLoginInfo);
    }

    @Override
    public boolean hasExitView(final Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean logout(final Activity activity) {
        // Always reports success with code 0 and returns true without calling the game service.
        this.callBack.logoutOnFinish("\u6ce8\u9500\u6210\u529f", 0);
        return true;
    }

    @Override
    public boolean showUserCenter(final Activity activity) {
        return false;
    }
}
