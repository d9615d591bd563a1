package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.sdk.ChargeAcitivity;
import cn.draritro.sdk.LoginActivity;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.SdkApi;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.ChannelBilling;
import standin.KkkServer;
import testutil.Robo;
import testutil.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Channel batch 8: each adapter behind CommonSdkManger, with its vendor SDK stand-in. */
public class Batch8Test extends ChannelJobs {

    /** Logging out of AnQu reports it and signs in again. */
    @Test
    public void anqu() throws Exception {
        channel(CommonSdkChanleId.AnQu);
        jobs("aq_" + activity.getPackageName(), "anqu", com.diannaoban.sdk.AnquGameSDK::setPaid);
        exitDone("游戏退出");
        results.remove("loginOnFinish");
        manager.showReLoginBefore(activity);
        assertEquals(0, awaitResult("logoutOnFinish")[0]);
        assertEquals(0, awaitResult("loginOnFinish")[0]);
    }

    @Test
    public void fanyue() throws Exception {
        channel(CommonSdkChanleId.FANYUE);
        jobs(Math.abs(activity.getPackageName().hashCode() % 1000000) + "", "fanyue",
                com.fanyue.fygamesdk.FanyueManager::setPaid);
        gameExits();
    }

    @Test
    public void fyduowan() throws Exception {
        channel(CommonSdkChanleId.FANYUEDUOWAN);
        jobs(Math.abs(activity.getPackageName().hashCode() % 1000000) + "", "fyduowan",
                com.fanyue.fygamesdk.FanyueManager::setPaid);
    }

    @Test
    public void fortyNineYou() throws Exception {
        channel(CommonSdkChanleId.Sdk_49you);
        jobs("49you1001", "49you", com.sijiu7.common.Sjyx::setPaid);
        createdThenLevelledUp(com.sijiu7.common.Sjyx.extDataTypes, type -> type, "createRole", "levelUp");
        gameExits();
    }

    /** The token goes to the server, which names the user. */
    @Test
    public void muzhiwan() throws Exception {
        channel(CommonSdkChanleId.Mzw, "AppKey_Mzw", "mk");
        jobs("mzw_" + activity.getPackageName(), "muzhiwan", com.muzhiwan.sdk.core.MzwSdkController::setPaid);
        gameExits();
    }

    /** 65's init needs its data; its pay opens its pay screen only, the result goes to the game's server. */
    @Test
    public void sdk65() throws Exception {
        channel(CommonSdkChanleId.SDK65);
        initStops("初始化失败,参数为空");
        meta("Data_JODO", "65app");
        noResultJobs("65_" + activity.getPackageName(), "65");
        gameExits();
    }

    @Test
    public void umipay() throws Exception {
        channel(CommonSdkChanleId.YOUMI, "KeyId_Mi", "7,secret");
        jobs("umi7", "umi", net.ouwan.umipay.android.api.UmipaySDKManager::setPaid);
        exitDone("游戏退出");
    }

    @Test
    public void uucun() throws Exception {
        channel(CommonSdkChanleId.UUCUN, "Key_UUCun", "uk,us");
        jobs("uu_" + activity.getPackageName(), "uucun", com.blocks.thirdpay.AppConnect::setPaid);
        gameExits();
    }

    /** Pay opens the channel's own screen only: the game hears nothing, whether or not its stand-in is paid. */
    private void noResultJobs(String uid, String channel) throws Exception {
        initDone();
        login();
        loggedIn(uid, channel);
        pays(ChannelBilling::setPaid, null, null, null);
        roleReaches(uid, channel);
    }

    /** YouZi signs in and pays through its own screens, started from YouZiSDKActivity. */
    @Test
    public void youZi() throws Exception {
        channel(CommonSdkChanleId.YOUZISDK, "KeyId", "1001,ck", "ServiceId", "9");
        initDone();
        login();
        open(open(activity));
        loggedIn("u71001456", "u7");
        pay(600);
        Robo.waitFor("pay screen", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(6, open(open(activity)).getIntent().getIntExtra("cost", 0));
        assertEquals(-2, awaitResult("chargeOnFinish")[0]); // unpaid
        roleReaches("u71001456", "u7");
        gameExits();
    }

    /** Starts the screen the caller asked for, as Android would, and gives its result back to the caller. */
    private static Activity open(Activity caller) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class), started.intent).create().get();
        if (started.requestCode >= 0) {
            shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(),
                    shadowOf(screen).getResultIntent());
        }
        return screen;
    }

    /** Samsung signs in on the 3K login screen: the 3K user comes back as Samsung's (platform 121), reported as samsung. */
    @Test
    public void samsung() throws Exception {
        StandIns.start();
        KkkServer.chargeLimitMode = 0;
        channel(CommonSdkChanleId.Samsung_AIBEI);
        initDone();
        String[] registered = { null };
        SdkApi.getInstance(activity).requestAccountRegister("sam01", "abc123", "赵六", "110105199003078035",
                r -> registered[0] = r);
        Robo.waitFor("registered", () -> registered[0] != null);
        login();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        ((EditText) screen.findViewById(id("kkk_login_account_username"))).setText("sam01");
        ((EditText) screen.findViewById(id("kkk_login_account_password"))).setText("abc123");
        screen.findViewById(id("kkk_login_account_login")).performClick();
        assertEquals(121, new JSONObject((String) awaitResult("loginOnFinish")[1]).getInt("platformChanleId"));
        String uid = SdkCenterManger.getInstance().getUid();
        loggedIn(uid, "samsung");
        PackageInfo chargeApp = new PackageInfo();
        chargeApp.packageName = "cn.kkk5.charge.widget";
        shadowOf(activity.getPackageManager()).installPackage(chargeApp);
        pays(ChargeAcitivity::setPaid, () -> Robolectric.buildActivity(ChargeAcitivity.class,
                shadowOf(activity).getNextStartedActivity()).create(), -1, 0);
        roleReaches(uid, "samsung");
        assertTrue(manager.hasExitView(activity));
        exit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id("kkk_dialog_action")).performClick();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }

    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** EWan's switch of account reports the switch, then signs the new user in as a changed user. */
    @Test
    public void superSdk() throws Exception {
        channel(CommonSdkChanleId.EWan, "KeyId", "1001,sk");
        jobs("ewan1001", "ewan", cn.ewan.supersdk.open.SuperPlatform::setPaid);
        exitDone("游戏退出");
        results.clear();
        manager.showReLogionView(activity, null);
        assertEquals(4, awaitResult("ReloginOnFinish")[0]);
        JSONObject user = new JSONObject((String) awaitResult("loginOnFinish")[1]);
        assertEquals("ewan1001b", user.getString("userId"));
        assertTrue(user.getBoolean("isChangeUser"));
    }
}
