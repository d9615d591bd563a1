package cn.draritro.commonsdk.impl.mogoo;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import cn.draritro.commonsdk.ChannelTestBase;
import cn.draritro.commonsdk.MoMoActivity;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.util.LoginManager;

import com.anzhi.sdk.middle.manage.AnzhiSDK;
import com.content.DevSDK;
import com.immomo.gamesdk.trade.MDKTrade;
import com.kaopu.supersdk.api.KPSuperSDK;
import com.ylwl.supersdk.api.YLSuperSDK;

import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Channel batch 3: each adapter behind CommonSdkManger, over init, login, pay, role data and exit. */
public class Batch3Test extends ChannelTestBase {

    @Before
    public void noLoginHandler() {
        LoginManager.handler = null; // left by an earlier channel's loginWithHandler
    }

    private void meta(String name, String value) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(name, value);
    }

    /** init reports done, login brings a user back that the server was told of; returns the user id. */
    private String initAndLogin() throws Exception {
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        login();
        return loggedIn();
    }

    private String loggedIn() throws Exception {
        Object[] login = awaitResult("loginOnFinish");
        assertEquals(0, login[0]);
        final String uid = new JSONObject((String) login[1]).getString("userId");
        Robo.waitFor("login report of " + uid, () -> has(CommonSdkServer.logins, uid));
        return uid;
    }

    private static synchronized boolean has(java.util.List<Map<String, String>> sent, String uid) {
        for (Map<String, String> p : sent) {
            if (uid.equals(p.get("uid"))) {
                return true;
            }
        }
        return false;
    }

    /** Pays twice: unpaid, then paid by the stand-in; returns the two result codes. */
    private int[] payUnpaidThenPaid(Consumer<Boolean> setPaid, Runnable openPayScreen) throws Exception {
        int[] codes = new int[2];
        for (int i = 0; i < 2; i++) {
            results.remove("chargeOnFinish");
            setPaid.accept(i == 1);
            try {
                pay(600);
                if (openPayScreen != null) {
                    Robo.waitFor("pay screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
                    openPayScreen.run();
                }
                codes[i] = (Integer) awaitResult("chargeOnFinish")[0];
            } finally {
                setPaid.accept(false);
            }
        }
        return codes;
    }

    private void roleReaches(final String uid) throws Exception {
        role("0");
        Robo.waitFor("role data of " + uid, () -> has(CommonSdkServer.roles, uid));
    }

    private void launchMomo() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoMoActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MoMoActivity.class, next).create();
    }

    @Test
    public void anzhi() throws Exception {
        startChannel(CommonSdkChanleId.ANZHI);
        meta("3KWAN_KeyId_Mi", "0123456789abcdef01234567,anzhi-app-key");
        String uid = initAndLogin();
        assertEquals("az" + ("anzhi-app-key".hashCode() & 0xffff), uid);
        int[] paid = payUnpaidThenPaid(AnzhiSDK::setPaid, null);
        assertEquals(-2, paid[0]);
        assertEquals(0, paid[1]);
        roleReaches(uid);
        assertTrue(manager.hasExitView(activity));
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }

    /** DDLE's pay listener only hears that the pay screen closed: never a paid result. */
    @Test
    public void ddle() throws Exception {
        startChannel(CommonSdkChanleId.DDLE);
        String uid = initAndLogin();
        int[] paid = payUnpaidThenPaid(DevSDK::setPaid, null);
        assertEquals(-2, paid[0]);
        assertEquals(-2, paid[1]);
        roleReaches(uid);
        assertFalse(manager.hasExitView(activity));
        exit();
        Robo.settle(100);
        assertFalse(results.containsKey("exitViewOnFinish"));
    }

    @Test
    public void kaopu() throws Exception {
        startChannel(CommonSdkChanleId.KaoPu);
        String uid = initAndLogin();
        int[] paid = payUnpaidThenPaid(KPSuperSDK::setPaid, null);
        assertEquals(-2, paid[0]);
        assertEquals(0, paid[1]);
        roleReaches(uid);
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
        manager.showReLogionView(activity, null);
        assertEquals(0, awaitResult("ReloginOnFinish")[0]);
    }

    @Test
    public void momo() throws Exception {
        startChannel(CommonSdkChanleId.MOMO);
        init();
        assertEquals("初始化失败,参数为空", awaitResult("initOnFinish")[1]);
        meta("3KWAN_AppId", "momo-app");
        meta("3KWAN_MOMO_SCHEME", "momo-scheme");
        results.clear();
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        login();
        launchMomo();
        Object[] login = awaitResult("loginOnFinish");
        assertEquals(0, login[0]);
        String uid = new JSONObject((String) login[1]).getString("userId");
        assertEquals("momo" + ("momo-app".hashCode() & 0xffff), uid);
        int[] paid = payUnpaidThenPaid(MDKTrade::setPaid, this::launchMomo);
        assertEquals(-2, paid[0]);
        assertEquals(0, paid[1]);
        roleReaches(uid);
        exit();
        assertFalse(manager.hasExitView(activity));
    }

    /** 37wan: the login check is the server's (session token, no uid); init and the exit screen are the SDK's. */
    @Test
    public void sqwan() throws Exception {
        startChannel(CommonSdkChanleId.GAME_37);
        meta("3KWAN_AppKey", "sq-key");
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }

    @Test
    public void youlong() throws Exception {
        startChannel(CommonSdkChanleId.YouLong);
        String uid = initAndLogin();
        int[] paid = payUnpaidThenPaid(YLSuperSDK::setPaid, null);
        assertEquals(-2, paid[0]);
        assertEquals(0, paid[1]);
        roleReaches(uid);
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }

    /** xmwan: init needs the client id; the exit is its own dialog. */
    @Test
    public void xmwan() throws Exception {
        startChannel(CommonSdkChanleId.XMW);
        init();
        assertEquals("初始化失败,参数为空", awaitResult("initOnFinish")[1]);
        meta("3KWAN_AppId", "xmw-client");
        results.clear();
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        assertTrue(manager.hasExitView(activity));
        exit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(-1, awaitResult("exitViewOnFinish")[0]);
        exit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }
}
