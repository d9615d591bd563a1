package cn.draritro.commonsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.impl.mogoo.KkkSdkImpl;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.db.SdkManager2;
import cn.draritro.sdk.ui.floatview.FloatController;

import com.peltetra.framework.KKKWanWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the channel tests: choose a channel by its 3KWAN_Platform_ChanleId, then drive CommonSdkManger as
 * KKKWanWrapper does (init, login, pay, role data, exit) and read what reached the CommonSdkCallBack.
 * The jobs with their checks, shared by the channel tests: impl.mogoo.ChannelJobs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ChannelTestBase {

    protected Activity activity;
    protected CommonSdkManger manager;
    /** The channel startChannel chose. */
    protected int chanleId;
    /** The coins a yuan buys in a pay. */
    protected int rate = 10;
    /** The uid a pay goes out as; null: the signed-in user. */
    protected String payer;
    /** The last (code, data) each callback method got, by method name; realNameOnFinish and onBack data is "". */
    protected final Map<String, Object[]> results = new LinkedHashMap<String, Object[]>();

    protected final CommonSdkCallBack callBack = new CommonSdkCallBack() {
        public void initOnFinish(String msg, int code) { got("initOnFinish", code, msg); }
        public void loginOnFinish(String data, int code) { got("loginOnFinish", code, data); }
        public void ReloginOnFinish(String data, int code) { got("ReloginOnFinish", code, data); }
        public void logoutOnFinish(String data, int code) { got("logoutOnFinish", code, data); }
        public void chargeOnFinish(String data, int code) { got("chargeOnFinish", code, data); }
        public void exitViewOnFinish(String data, int code) { got("exitViewOnFinish", code, data); }
        public void getAdultOnFinish(String data, int code) { got("getAdultOnFinish", code, data); }
        public void realNameOnFinish(int code) { got("realNameOnFinish", code, ""); }
        public void onBack(int code) { got("onBack", code, ""); }
    };

    private synchronized void got(String method, int code, String data) {
        results.put(method, new Object[] {code, data});
    }

    /** The stand-in server, a new app process (newProcess), an activity, and the channel id in the meta-data. */
    protected void startChannel(int chanleId) throws Exception {
        this.chanleId = chanleId;
        CommonSdkServer.install();
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
        meta.putInt(CommonSdkManger.PLATFORM_CHANLE_ID, chanleId);
        if (chanleId != CommonSdkChanleId.KKK) { // a build for another channel carries that channel's app id and key
            meta.remove("3KWAN_AppId");
            meta.remove("3KWAN_AppKey");
        }
        newProcess();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = CommonSdkManger.getInstance();
    }

    /** A new app process: the manager, the login state (and login handler), the 3K SDK and the KKKWan plugins' static state start empty. */
    public static void newProcess() throws Exception {
        for (Class<?> c : new Class<?>[] { CommonSdkManger.class, CommonBackLoginInfo.class, SdkCenterManger.class,
                SdkApi.class, ServerApi.class, SdkManager2.class, FloatController.class }) {
            set(c, "instance", null);
        }
        for (String flag : new String[] { "sIsInited", "sIsReLogin", "sIsLogined", "isChangeUser" }) {
            set(KKKWanWrapper.class, flag, false);
        }
        set(KkkSdkImpl.class, "uid", "");
        for (Field f : KkkService.class.getDeclaredFields()) {
            if (Modifier.isPublic(f.getModifiers())) {
                f.set(null, f.getType() == boolean.class ? (Object) false : null);
            }
        }
        KkkService.autoLogin = true;
        LoginManager.handler = null;
    }

    private static void set(Class<?> owner, String staticField, Object value) throws Exception {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected void init() {
        CommonSdkInitInfo info = new CommonSdkInitInfo();
        info.setLandScape(true);
        info.setLocation(1);
        info.setRate(10);
        info.setProductName("钻石");
        manager.initCommonSdk(activity, info, callBack);
    }

    protected void login() {
        manager.showLoginView(activity, null);
    }

    /** Pays amountFen (in fen) as IAPOnlineKKKWan fills the charge info. */
    protected CommonSdkChargeInfo pay(int amountFen) {
        CommonSdkChargeInfo info = new CommonSdkChargeInfo();
        info.setUid(payer);
        info.setAmount(amountFen);
        info.setProductId("1");
        info.setProductName("钻石");
        info.setRate(rate);
        info.setChargeMount(amountFen / 10);
        info.setRoleId("r1");
        info.setRoleName("role one");
        info.setRoleLevel("9");
        info.setServerId("1");
        info.setServerName("none");
        info.setDes("60钻石");
        info.setCallBackInfo("rsdk-order-1");
        manager.showChargeView(activity, info);
        return info;
    }

    /** Role data as UserKKKWan sends it; logType "0" login, "1" create, "2" level up. */
    protected void role(String logType) {
        CommonSdkExtendData data = new CommonSdkExtendData();
        data.setRoleId("r1");
        data.setRoleName("role one");
        data.setRoleLevel("9");
        data.setServceId("1");
        data.setServceName("server one");
        data.setUserMoney("0");
        data.setVipLevel("0");
        data.setRoleCTime("1700000000");
        if (logType.equals("1")) {
            manager.sendExtendDataRoleCreate(activity, data);
        } else if (logType.equals("2")) {
            manager.sendExtendDataRoleLevelUpdate(activity, data);
        } else {
            manager.sendExtendData(activity, data);
        }
    }

    protected void exit() {
        manager.ShowExitView(activity);
    }

    /** Runs the main looper until the callback method was called; returns {code, data}. */
    protected Object[] awaitResult(final String method) throws Exception {
        Robo.waitFor(method, () -> results.containsKey(method));
        return results.get(method);
    }
}
