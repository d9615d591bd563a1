package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Channel batch 8: each adapter behind CommonSdkManger, with its vendor SDK stand-in. */
public class Batch8Test extends Batch7And8Jobs {

    /** Logging out of AnQu reports it and signs in again. */
    @Test
    public void anqu() throws Exception {
        channel(CommonSdkChanleId.AnQu);
        jobs("aq_" + activity.getPackageName(), "anqu", com.diannaoban.sdk.AnquGameSDK::setPaid);
        exits(true);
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
        exits(false);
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
        exits(false);
    }

    /** The token goes to the server, which names the user. */
    @Test
    public void muzhiwan() throws Exception {
        channel(CommonSdkChanleId.Mzw, "AppKey_Mzw", "mk");
        jobs("mzw_" + activity.getPackageName(), "muzhiwan", com.muzhiwan.sdk.core.MzwSdkController::setPaid);
        exits(false);
    }

    /** 65's pay opens its pay screen only; the result goes to the game's server. */
    @Test
    public void sdk65() throws Exception {
        channel(CommonSdkChanleId.SDK65, "Data_JODO", "65app");
        jobs("65_" + activity.getPackageName(), "65", null);
        exits(false);
    }

    @Test
    public void sdk65NeedsItsData() throws Exception {
        channel(CommonSdkChanleId.SDK65);
        init();
        assertEquals("初始化失败,参数为空", awaitResult("initOnFinish")[1]);
    }

    @Test
    public void umipay() throws Exception {
        channel(CommonSdkChanleId.YOUMI, "KeyId_Mi", "7,secret");
        jobs("umi7", "umi", net.ouwan.umipay.android.api.UmipaySDKManager::setPaid);
        exits(true);
    }

    /** UUCun's pay reports to its own server only. */
    @Test
    public void uucun() throws Exception {
        channel(CommonSdkChanleId.UUCUN, "Key_UUCun", "uk,us");
        jobs("uu_" + activity.getPackageName(), "uucun", null);
        exits(false);
    }

    /** YouZi signs in and pays through its own screens, started from YouZiSDKActivity. */
    @Test
    public void youZi() throws Exception {
        channel(CommonSdkChanleId.YOUZISDK, "KeyId", "1001,ck", "ServiceId", "9");
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        login();
        open(open(activity));
        loggedIn("u71001456", "u7");
        pay(600);
        Robo.waitFor("pay screen", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(6, open(open(activity)).getIntent().getIntExtra("cost", 0));
        assertFalse(results.containsKey("chargeOnFinish"));
        role("0");
        Robo.waitFor("role data", () -> sent(CommonSdkServer.roles, "u71001456", "u7"));
        exits(false);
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

    /** EWan's switch of account reports the switch, then signs the new user in as a changed user. */
    @Test
    public void superSdk() throws Exception {
        channel(CommonSdkChanleId.EWan, "KeyId", "1001,sk");
        jobs("ewan1001", "ewan", cn.ewan.supersdk.open.SuperPlatform::setPaid);
        exits(true);
        results.clear();
        manager.showReLogionView(activity, null);
        assertEquals(4, awaitResult("ReloginOnFinish")[0]);
        JSONObject user = new JSONObject((String) awaitResult("loginOnFinish")[1]);
        assertEquals("ewan1001b", user.getString("userId"));
        assertTrue(user.getBoolean("isChangeUser"));
    }
}
