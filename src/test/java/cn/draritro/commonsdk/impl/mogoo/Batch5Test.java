package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.ChannelTestBase;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.util.LoginManager;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Channel batch 5: each adapter behind CommonSdkManger, with its vendor SDK stand-in. */
public class Batch5Test extends ChannelTestBase {

    @Before
    public void noLoginHandler() {
        LoginManager.handler = null;
    }

    private void channel(int chanleId, String... meta) throws Exception {
        startChannel(chanleId);
        Bundle metaData = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData;
        metaData.putString("3KWAN_GameId", "77");
        metaData.putString("3KWAN_AppId", "1001");
        metaData.putString("3KWAN_AppKey", "key1001");
        for (int i = 0; i < meta.length; i += 2) {
            metaData.putString("3KWAN_" + meta[i], meta[i + 1]);
        }
    }

    /** Login brings back uid, reported to the server; pay is unpaid, then paid; role data reaches the server as channel. */
    private void loginPayRole(String uid, String channel, Consumer<Boolean> paid) throws Exception {
        paid.accept(false);
        login();
        Object[] login = awaitResult("loginOnFinish");
        assertEquals(0, login[0]);
        assertEquals(uid, new JSONObject((String) login[1]).getString("userId"));
        Robo.waitFor("login report", () -> has(CommonSdkServer.logins, uid, null));
        pay(600);
        assertEquals(-2, awaitResult("chargeOnFinish")[0]);
        results.remove("chargeOnFinish");
        paid.accept(true);
        pay(600);
        assertEquals(0, awaitResult("chargeOnFinish")[0]);
        role("0");
        Robo.waitFor("role data", () -> has(CommonSdkServer.roles, uid, channel));
    }

    private static boolean has(List<Map<String, String>> sent, String uid, String channel) {
        synchronized (CommonSdkServer.class) {
            for (Map<String, String> p : sent) {
                if (uid.equals(p.get("uid")) && (channel == null || channel.equals(p.get("channel")))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void exitsThroughChannel() throws Exception {
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }

    @Test
    public void mango() throws Exception {
        channel(CommonSdkChanleId.MGuo);
        init();
        loginPayRole("mg1001", "mango", com.hunantv.imgo.activity.sdk.HunanTVSDK::setPaid);
        assertFalse(manager.hasExitView(activity));
    }

    @Test
    public void mogoo() throws Exception {
        channel(CommonSdkChanleId.MOGOO, "KeyId", "2001,key2001");
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginPayRole("mg2001", "mogoo", com.mogoo.appserver.MGBaseAbstract::setPaid);
        exitsThroughChannel();
    }

    @Test
    public void mogooWithoutAppIdStopsAtInit() throws Exception {
        channel(CommonSdkChanleId.MOGOO, "KeyId", ",key2001");
        init();
        assertEquals("初始化失败", awaitResult("initOnFinish")[1]);
        assertEquals(-1, results.get("initOnFinish")[0]);
    }

    @Test
    public void muzhi() throws Exception {
        channel(CommonSdkChanleId.MZYW);
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        String uid = (activity.getPackageName().hashCode() & 0xffff) + "";
        loginPayRole(uid, "muzhi", zty.sdk.game.GameSDK::setPaid);
        exitsThroughChannel();
    }

    @Test
    public void xunlei() throws Exception {
        channel(CommonSdkChanleId.XUNLEI, "KeyId_Xunlei", "3001,xlkey,xlsecret");
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        login();
        assertEquals("xl3001", new JSONObject((String) awaitResult("loginOnFinish")[1]).getString("userId"));
        role("0");
        Robo.waitFor("role data", () -> has(CommonSdkServer.roles, "xl3001", "xunlei"));
        pay(50);
        Robo.waitFor("zero amount refused", () -> "金额不能为0".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(results.get("chargeOnFinish"));
        assertFalse(manager.hasExitView(activity));
    }

    @Test
    public void zlzs() throws Exception {
        channel(CommonSdkChanleId.ZLZS, "Key_ZLZS", "4001");
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        String uid = cn.draritro.commonsdk.util.MD5Util.md5("ig" + (activity.getPackageName().hashCode() & 0xffff));
        loginPayRole(uid, "zlzs", com.igamecool.sdk.IGSDKHelper::setPaid);
        assertFalse(manager.hasExitView(activity));
    }

    @Test
    public void oppo() throws Exception {
        channel(CommonSdkChanleId.OPPO, "AppKey", "oppo-secret");
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        String uid = "op" + ("oppo-secret".hashCode() & 0xffff);
        loginPayRole(uid, "oppo", com.nearme.game.sdk.GameCenterSDK::setPaid);
        exitsThroughChannel();
    }

    /** GSY signs in with a token only; the server is to turn it into the user (not yet: see the report). */
    @Test
    public void gsy() throws Exception {
        channel(CommonSdkChanleId.GaoShouYou);
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        login();
        assertEquals(0, awaitResult("loginOnFinish")[0]);
        assertEquals(true, manager.hasExitView(activity));
    }
}
