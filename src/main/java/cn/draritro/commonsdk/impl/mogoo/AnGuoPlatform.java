/*
 * Adapts the AnGuo channel SDK to the ChannelSdk and SdkExtension interfaces. init, login, pay and
 * exit hand the SDK listener objects that point back to this instance, and those listeners report
 * through the stored CommonSdkCallBack. The current activity, user id and login start time are
 * static and shared with the callback classes. Many entry points overwrite the stored activity
 * before use, while lifecycle forwards such as onPause reuse whichever activity was stored last.
 * init must run first, because it stores the callBack that the init, login and pay listeners
 * dereference.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anguotech.sdk.bean.PayInfo;
import com.anguotech.sdk.manager.AnGuoManager;
import com.anguotech.xsdk.AGPlatFormManager;
import com.anguotech.xsdk.bean.AGRolerInfo;

public class AnGuoPlatform implements ChannelSdk, SdkExtension {

    /**
     * Holds the last role data passed to setRoleData, kept statically alongside the activity and
     * uid.
     */
    static CommonSdkExtendData roleData;

    static Activity activity;
    static String uid;// 用户id
    static long loginTime;// 登录开始时间
    /**
     * Assigned in init; it stays null until init has run.
     */
    CommonSdkCallBack callBack;
    String username;// 用户名
    private final String channel = "kuaiyong1";


    /**
     * Copies the role fields into an AGRolerInfo and passes it to the xsdk manager with the
     * caller's type. The party field is always sent as a fixed string.
     */
    static void setRoleData(Activity activity, CommonSdkExtendData rold, int type) {
        AnGuoPlatform.roleData = rold;
        AGRolerInfo info = new AGRolerInfo();
        info.setRole_Id(rold.getRoleId());
        info.setRole_Name(rold.getRoleName());
        info.setRole_Grade(rold.getRoleLevel());
        info.setRole_Balance(rold.getUserMoney());
        info.setRole_Vip(rold.getVipLevel());
        info.setRole_UserParty("无");
        info.setServer_Name(rold.getServceName());
        info.setServer_Id(rold.getServceId());
        AGPlatFormManager.getInstance().SetRoleData(activity, type, info);
    }

    @Override
    public void onStop(Activity activity) {
        // Uses the stored activity rather than the parameter, so it targets whichever activity was
        // recorded last.
        AGPlatFormManager.getInstance().OnStop(AnGuoPlatform.activity);
    }

    @Override
    public boolean hasExitView(Activity activity) {
        // Only records the activity and returns false.
        AnGuoPlatform.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        AnGuoPlatform.activity = activity;
        return false;
    }

    @Override
    public void onResume(Activity activity) {
        AGPlatFormManager.getInstance().OnResume(AnGuoPlatform.activity);

    }

    @Override
    public void onPause(Activity activity) {
        AGPlatFormManager.getInstance().OnPause(AnGuoPlatform.activity);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo appInfo, CommonSdkCallBack callBack) {
        AnGuoPlatform.activity = activity;
        this.callBack = callBack;
        // callBack is assigned before this call because AnGuoInitCallback reports the init outcome
        // through it.
        AnGuoManager.Instance().Init(AnGuoPlatform.activity, PhoneInfoUtil.getAppkey(activity), new AnGuoInitCallback(this));
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean isVisible) {
        AnGuoPlatform.activity = activity;
        // The floating bubble is toggled only after a successful login has set uid; otherwise the
        // call is ignored.
        if (!TextUtils.isEmpty(uid)) {
            if (isVisible) {
                AnGuoManager.Instance().isShowBobble(AnGuoPlatform.activity, true);
            } else {
                AnGuoManager.Instance().isShowBobble(AnGuoPlatform.activity, false);
            
            }
        }
    }

    @Override
    public void setDebugMode(boolean debug) {

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        AnGuoPlatform.activity = activity;
        // The start time is recorded before the SDK login is requested.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        DebugLog.logDebug("登陆开始--");
        AnGuoManager.Instance().Login(new AnGuoLoginCallback(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        AnGuoPlatform.activity = activity;
        // Switching account simply runs a fresh login; no logout is issued first.
        login(activity, loginInfo);
    }

    @Override
    public boolean logout(Activity activity) {
        AnGuoPlatform.activity = activity;
        // Returns true whatever the outcome. The logout result is reported separately through
        // AnGuoLoginCallback, which clears uid on success.
        AnGuoManager.Instance().Logout();
        return true;
    }

    @Override

    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData extendData) {
        // Reporting runs on a new thread, and only while uid is non-empty, meaning a login has
        // succeeded.
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new FirstLaunchReporter(this, activity, extendData)).start();
        }
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo payInfo) {
        AnGuoPlatform.activity = activity;
        PayInfo info = new PayInfo();
        // Concatenating with an empty string converts the app id into the string form the PayInfo
        // game field takes.
        info.setGame(PhoneInfoUtil.getAppId(activity) + "");
        info.setDealSeq(payInfo.getOrderId());
        // The fee is the charge amount divided by 100. If getAmount returns an integer type the
        // remainder is dropped, so 650 gives 6.
        info.setFee(payInfo.getAmount() / 100);
        info.setSubject(payInfo.getProductName());
        info.setGameUserServer(payInfo.getServerName());
        AnGuoManager.Instance().Pay(info, new AnGuoPayCallback(this));
    }

    @Override
    public void onStart(Activity activity) {

    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        AGPlatFormManager.getInstance().OnActivityResult(AnGuoPlatform.activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        // Only the intent is forwarded; the activity parameter is not used.
        AGPlatFormManager.getInstance().OnNewIntent(intent);
    }

    @Override
    public void onDestroy(Activity activity) {
        AnGuoPlatform.activity = activity;
        AGPlatFormManager.getInstance().OnDestory(AnGuoPlatform.activity);
    }

    @Override
    public void onRestart(Activity activity) {
        AGPlatFormManager.getInstance().OnReStart(AnGuoPlatform.activity);

    }

    @Override
    // 退出SDK
    public boolean exit(Activity activity) {
        AnGuoPlatform.activity = activity;
        // Returns true as soon as exit is handed to the xsdk manager; GameExitListener2 receives
        // the outcome.
        AGPlatFormManager.getInstance().Exit(activity, new GameExitListener2(this));

        return true;
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo payInfo, Activity activity) {
        return null;
    }

}
