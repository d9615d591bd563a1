package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.sdk.LoginActivity;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.SdkApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.CommonSdkServer;
import testutil.Robo;
import testutil.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Channel batch 5: each adapter behind CommonSdkManger, with its vendor SDK stand-in. */
public class Batch5Test extends ChannelJobs {

    @Test
    public void flamingo() throws Exception {
        channel(CommonSdkChanleId.chacha1);
        jobs("gp1001", "chacha1", com.flamingo.sdk.access.GPApiFactory::setPaid);
        exitDone("游戏退出");
    }

    @Test
    public void mango() throws Exception {
        channel(CommonSdkChanleId.MGuo);
        jobs("mg1001", "mango", com.hunantv.imgo.activity.sdk.HunanTVSDK::setPaid);
        gameExits();
    }

    /** Init without the app id in its KeyId stops; with it, the jobs run. */
    @Test
    public void mogoo() throws Exception {
        channel(CommonSdkChanleId.MOGOO, "KeyId", ",key2001");
        initStops("初始化失败");
        meta("KeyId", "2001,key2001");
        jobs("mg2001", "mogoo", com.mogoo.appserver.MGBaseAbstract::setPaid);
        exitDone("游戏退出");
    }

    @Test
    public void muzhi() throws Exception {
        channel(CommonSdkChanleId.MZYW);
        jobs((activity.getPackageName().hashCode() & 0xffff) + "", "muzhi", zty.sdk.game.GameSDK::setPaid);
        exitDone("游戏退出");
    }

    @Test
    public void xunlei() throws Exception {
        channel(CommonSdkChanleId.XUNLEI, "KeyId_Xunlei", "3001,xlkey,xlsecret");
        initDone();
        login();
        loggedIn("xl3001", "xunlei");
        roleReaches("xl3001", "xunlei");
        pay(50);
        Robo.waitFor("zero amount refused", () -> "金额不能为0".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(results.get("chargeOnFinish"));
        gameExits();
    }

    @Test
    public void zlzs() throws Exception {
        channel(CommonSdkChanleId.ZLZS, "Key_ZLZS", "4001");
        String uid = cn.draritro.commonsdk.util.MD5Util.md5("ig" + (activity.getPackageName().hashCode() & 0xffff));
        jobs(uid, "zlzs", com.igamecool.sdk.IGSDKHelper::setPaid);
        gameExits();
    }

    @Test
    public void oppo() throws Exception {
        channel(CommonSdkChanleId.OPPO, "AppKey", "oppo-secret");
        jobs("op" + ("oppo-secret".hashCode() & 0xffff), "oppo", com.nearme.game.sdk.GameCenterSDK::setPaid);
        exitDone("游戏退出");
    }

    /** A failed sign-in, token request or user lookup reports a failed login. */
    @Test
    public void oppoLoginFails() throws Exception {
        channel(CommonSdkChanleId.OPPO, "AppKey", "oppo-secret");
        initDone();
        OppoLoginCallback signIn = new OppoLoginCallback((OppoCommonSdk) manager.getChannelSdk(activity));
        for (com.nearme.game.sdk.callback.ApiCallback step : new com.nearme.game.sdk.callback.ApiCallback[] {
                signIn, new OppoTokenCallback(signIn), new OppoUserInfoCallback(new OppoTokenCallback(signIn)) }) {
            results.remove("loginOnFinish");
            step.onFailure("network", -1);
            assertEquals(-1, awaitResult("loginOnFinish")[0]);
        }
    }

    /** GSY signs in with a token only: the platform server finds the user by it; a paid charge is reported too. */
    @Test
    public void gsy() throws Exception {
        channel(CommonSdkChanleId.GaoShouYou);
        String uid = "gsy" + (activity.getPackageName().hashCode() & 0xffff);
        jobs(uid, "gsy", com.release.sdk.publicUtils.GSYSDK::setPaid);
        assertEquals(uid + " gsy", first(CommonSdkServer.reports));
    }

    /** shxj: a 3K-account channel; the user signs in on the 3K screen and the role data goes as shxj. */
    @Test
    public void shxj() throws Exception {
        StandIns.start();
        channel(CommonSdkChanleId.shxj, "AppId", "1", "AppKey", "localappkey");
        initDone();
        String[] registered = {null};
        SdkApi.getInstance(activity).requestAccountRegister("shxj01", "abc123", "赵六", "110105199003078035", r -> registered[0] = r);
        Robo.waitFor("registered", () -> registered[0] != null);
        login();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) view(screen, "kkk_login_account_username")).setText("shxj01");
        ((EditText) view(screen, "kkk_login_account_password")).setText("abc123");
        view(screen, "kkk_login_account_login").performClick();
        awaitResult("loginOnFinish");
        String uid = SdkCenterManger.getInstance().getUid();
        loggedIn(uid, "3k");
        roleReaches(uid, "shxj");
    }

    private static View view(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }
}
