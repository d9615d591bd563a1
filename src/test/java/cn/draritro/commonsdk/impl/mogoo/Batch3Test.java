package cn.draritro.commonsdk.impl.mogoo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.draritro.commonsdk.MoMoActivity;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.anzhi.sdk.middle.manage.AnzhiSDK;
import com.content.DevSDK;
import com.immomo.gamesdk.trade.MDKTrade;
import com.kaopu.supersdk.api.KPSuperSDK;
import com.sqwan.msdk.SQwanCore;
import com.xmwsdk.control.XmwMatrix;
import com.ylwl.supersdk.api.YLSuperSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Channel batch 3: each adapter behind CommonSdkManger, over init, login, pay, role data and exit. */
public class Batch3Test extends ChannelJobs {

    private void launchMomo() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoMoActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MoMoActivity.class, next).create();
    }

    @Test
    public void anzhi() throws Exception {
        startChannel(CommonSdkChanleId.ANZHI);
        meta("3KWAN_KeyId_Mi", "0123456789abcdef01234567,anzhi-app-key");
        String uid = loginPayRole(AnzhiSDK::setPaid);
        assertEquals("az" + ("anzhi-app-key".hashCode() & 0xffff), uid);
        assertTrue(manager.hasExitView(activity));
        exitDone();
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
        loginPayRole(KPSuperSDK::setPaid);
        exitDone();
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

    /** 37wan sends only its SDK's token: the platform finds the user by it. */
    @Test
    public void sqwan() throws Exception {
        startChannel(CommonSdkChanleId.GAME_37);
        meta("3KWAN_AppKey", "sq-key");
        String uid = loginPayRole(SQwanCore::setPaid);
        assertEquals("sq" + ("sq-key".hashCode() & 0xffff), uid);
        exitDone();
    }

    @Test
    public void youlong() throws Exception {
        startChannel(CommonSdkChanleId.YouLong);
        loginPayRole(YLSuperSDK::setPaid);
        exitDone();
    }

    /** xmwan: init needs the client id; login's authorization_code becomes a token at the platform; its own exit dialog. */
    @Test
    public void xmwan() throws Exception {
        startChannel(CommonSdkChanleId.XMW);
        init();
        assertEquals("初始化失败,参数为空", awaitResult("initOnFinish")[1]);
        meta("3KWAN_AppId", "xmw-client");
        results.clear();
        String uid = loginPayRole(XmwMatrix::setPaid);
        assertEquals("x" + ("xmw-client".hashCode() & 0xffff), uid);
        assertTrue(manager.hasExitView(activity));
        exit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(-1, awaitResult("exitViewOnFinish")[0]);
        exit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }
}
