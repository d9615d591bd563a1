/*
 * Bridges the common ChannelSdk interface onto the ChangMengPlatform singleton. init stores the
 * activity and callback, reads a channel code from the app assets and starts the platform with a
 * ChangMengListener. That listener later reports init, login, logout and payment results through
 * the stored callback, so init must run before login or pay. A successful login recorded by the
 * listener fills the static sUserId, and submitExtendData only starts a ServerInfoCommitTask once
 * that id is non-empty. Several interface methods only remember the latest activity and return
 * false.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.changmeng.sdk.ChangMengPlatform;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public class ChangMengChannel implements ChannelSdk {
    /**
     * Stays null when channel.txt is missing or empty, and is then passed to the platform init as
     * null.
     */
    String channelCode;
    private final String channelTag;
    CommonSdkCallBack callBack;
    Activity activity;
    String userName;
    /**
     * Static, so it is shared by all instances; written by ChangMengListener on a successful login
     * or registration and read as the login check in submitExtendData.
     */
    static String sUserId;
    /**
     * Time in milliseconds of the latest login call, kept static alongside sUserId.
     */
    static long sStartTime;

    public ChangMengChannel() {
        super();
        this.channelTag = "cm";
    }

    /**
     * Sends only the role name from the extend data to the platform; the activity argument is not
     * used.
     */
    public static void createRoleRecord(Activity activity, CommonSdkExtendData data) {
        ChangMengPlatform.getInstance().CreateRoleRecord(data.getRoleName());
    }

    public static void roleLevelUpgradeRecord(Activity activity, CommonSdkExtendData data) {
        ChangMengPlatform.getInstance().RoleLevelUpgradeRecord(data.getRoleLevel());
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // The channel code is read from assets/channel.txt when it exists and is not empty
        String channel = "";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.activity.getResources()
                    .getAssets().open("channel.txt")));
            // Joins every line with no separator, so a file holding "ab" then "c" yields "abc".
            while(true) {
                String line = reader.readLine();
                if(line == null) {
                    break;
                }

                channel = channel + line;
            }

            // An empty file leaves channelCode unchanged rather than storing an empty string.
            if(channel.equals("")) {
            }
            else {
                this.channelCode = channel;
            }
        }
        catch(FileNotFoundException e) {
        }
        catch(Exception e) {
            // A missing file is ignored silently; other read errors are only printed, and init
            // still goes on to the platform calls below.
            e.printStackTrace();
        }

        ChangMengPlatform.getInstance().setDebug(false);
        // The listener gets this instance so its callbacks can reach callBack, activity and
        // userName.
        ChangMengPlatform.getInstance().init(activity, this.channelCode, new ChangMengListener(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Recorded just before the platform login is opened.
        sStartTime = System.currentTimeMillis();
        ChangMengPlatform.getInstance().Login();
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean changed) {
        this.activity = activity;
    }

    @Override
    public void setDebugMode(boolean hasFocus) {
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        // Integer division truncates: an amount of 650 gives yuan 6, and the amount string passed
        // to ThirdPay is also "6".
        int yuan = info.getAmount() / 100;
        // With an integer rate of 10 and product "Gem", the description becomes "60" and then
        // "60Gem".
        String description = yuan * info.getRate() + "";
        description = description + info.getProductName();
        ChangMengPlatform.getInstance().ThirdPay(PhoneInfoUtil.getAppName(activity), info.getProductName(),
                description, info.getAmount() / 100 + "", info.getOrderId(), info.getCallBackInfo());
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        if(!TextUtils.isEmpty(ChangMengChannel.sUserId)) {
            // The upload runs on a new thread, so the caller is not blocked.
            new Thread(new ServerInfoCommitTask(this, activity, data)).start();
        }
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Logs out first and then opens a fresh login, which also resets sStartTime.
        ChangMengPlatform.getInstance().Logout();
        this.login(activity, info);
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean logout(Activity activity) {
        ChangMengPlatform.getInstance().Logout();
        // Returns true without waiting for any logout result.
        return true;
    }

    static String access$3000() {
        return ChangMengChannel.sUserId;
    }

    static long access$3300() {
        return ChangMengChannel.sStartTime;
    }
}
