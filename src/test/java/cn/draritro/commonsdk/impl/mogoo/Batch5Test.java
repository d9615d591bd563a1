package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Channel batch 5: each adapter behind CommonSdkManger, with its vendor SDK stand-in. */
public class Batch5Test extends ChannelJobs {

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
        initDone();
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
        initDone();
        String uid = (activity.getPackageName().hashCode() & 0xffff) + "";
        loginPayRole(uid, "muzhi", zty.sdk.game.GameSDK::setPaid);
        exitsThroughChannel();
    }

    @Test
    public void xunlei() throws Exception {
        channel(CommonSdkChanleId.XUNLEI, "KeyId_Xunlei", "3001,xlkey,xlsecret");
        initDone();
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
        initDone();
        String uid = cn.draritro.commonsdk.util.MD5Util.md5("ig" + (activity.getPackageName().hashCode() & 0xffff));
        loginPayRole(uid, "zlzs", com.igamecool.sdk.IGSDKHelper::setPaid);
        assertFalse(manager.hasExitView(activity));
    }

    @Test
    public void oppo() throws Exception {
        channel(CommonSdkChanleId.OPPO, "AppKey", "oppo-secret");
        initDone();
        String uid = "op" + ("oppo-secret".hashCode() & 0xffff);
        loginPayRole(uid, "oppo", com.nearme.game.sdk.GameCenterSDK::setPaid);
        exitsThroughChannel();
    }

    /** GSY signs in with a token only: the platform server finds the user by it; a paid charge is reported too. */
    @Test
    public void gsy() throws Exception {
        channel(CommonSdkChanleId.GaoShouYou);
        initDone();
        String uid = "gsy" + (activity.getPackageName().hashCode() & 0xffff);
        loginPayRole(uid, "gsy", com.release.sdk.publicUtils.GSYSDK::setPaid);
        Robo.waitFor("charge report", () -> has(CommonSdkServer.reports, uid, "gsy"));
    }
}
