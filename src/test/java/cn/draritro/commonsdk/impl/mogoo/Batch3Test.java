package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.draritro.commonsdk.MoMoActivity;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.ajb.game.sdk.AuthorizationActivity;
import com.ajb.game.sdk.pay.PayMentActivity;
import com.anzhi.sdk.middle.manage.AnzhiSDK;
import com.content.DevSDK;
import com.immomo.gamesdk.trade.MDKTrade;
import com.kaopu.supersdk.api.KPSuperSDK;
import com.sqwan.msdk.SQwanCore;
import com.xmwsdk.control.XmwMatrix;
import com.ylwl.supersdk.api.YLSuperSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Channel batch 3: each adapter behind CommonSdkManger, over init, login, pay, role data and exit. */
public class Batch3Test extends ChannelJobs {

    private void launchMomo() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoMoActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MoMoActivity.class, next).create();
    }

    /** Starts the AJB screen the adapter asked for and hands its result to the manager, as the game's activity does. */
    private void ajbScreen(Class<? extends Activity> screenClass) {
        shadowOf(activity).getNextStartedActivity();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(screenClass, started.intent).create().get();
        manager.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** AJB signs in and pays on its own screens; their results come back through onActivityResult. */
    @Test
    public void ajb() throws Exception {
        startChannel(CommonSdkChanleId.ANJUBAO);
        initDone();
        login();
        ajbScreen(AuthorizationActivity.class);
        String uid = (activity.getPackageName().hashCode() & 0xffff) + 1 + "";
        loggedIn(uid, "ajb");
        pays(PayMentActivity::setPaid, () -> ajbScreen(PayMentActivity.class), -2, 0);
        roleReaches(uid, "ajb");
        gameExits();
    }

    @Test
    public void anzhi() throws Exception {
        startChannel(CommonSdkChanleId.ANZHI);
        meta("KeyId_Mi", "0123456789abcdef01234567,anzhi-app-key");
        jobs("az" + ("anzhi-app-key".hashCode() & 0xffff), "anzhi", AnzhiSDK::setPaid);
        assertTrue(manager.hasExitView(activity));
        exitDone("游戏退出");
    }

    /** DDLE's pay listener only hears that the pay screen closed: never a paid result. */
    @Test
    public void ddle() throws Exception {
        startChannel(CommonSdkChanleId.DDLE);
        initDone();
        login();
        String uid = "dd" + (activity.getPackageName().hashCode() & 0xffff);
        loggedIn(uid, "ddle");
        pays(DevSDK::setPaid, null, -2, -2);
        roleReaches(uid, "ddle");
        gameExits();
    }

    @Test
    public void kaopu() throws Exception {
        startChannel(CommonSdkChanleId.KaoPu);
        jobs("kp50567", "kaopu", KPSuperSDK::setPaid);
        exitDone("退出成功");
        manager.showReLogionView(activity, null);
        assertEquals(0, awaitResult("ReloginOnFinish")[0]);
    }

    @Test
    public void momo() throws Exception {
        startChannel(CommonSdkChanleId.MOMO);
        initStops("初始化失败,参数为空");
        meta("AppId", "momo-app", "MOMO_SCHEME", "momo-scheme");
        initDone();
        login();
        launchMomo();
        String uid = "momo" + ("momo-app".hashCode() & 0xffff);
        loggedIn(uid, null);
        pays(MDKTrade::setPaid, this::launchMomo, -2, 0);
        roleReaches(uid, "momo");
        gameExits();
    }

    /** 37wan sends only its SDK's token: the platform finds the user by it. */
    @Test
    public void sqwan() throws Exception {
        startChannel(CommonSdkChanleId.GAME_37);
        meta("AppKey", "sq-key");
        jobs("sq" + ("sq-key".hashCode() & 0xffff), "37", SQwanCore::setPaid);
        exitDone("游戏退出");
    }

    @Test
    public void youlong() throws Exception {
        startChannel(CommonSdkChanleId.YouLong);
        jobs("yl" + (activity.getPackageName().hashCode() & 0xffff), "yl", YLSuperSDK::setPaid);
        exitDone("游戏退出");
    }

    /** xmwan: init needs the client id; login's authorization_code becomes a token at the platform; its own exit dialog. */
    @Test
    public void xmwan() throws Exception {
        startChannel(CommonSdkChanleId.XMW);
        initStops("初始化失败,参数为空");
        meta("AppId", "xmw-client");
        jobs("x" + ("xmw-client".hashCode() & 0xffff), "xmwan", XmwMatrix::setPaid);
        assertTrue(manager.hasExitView(activity));
        exit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(-1, awaitResult("exitViewOnFinish")[0]);
        exit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }
}
