package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.anfeng.pay.PaySdk;
import com.lewanduo.sdk.service.LwService;
import com.shunwang.sdk.game.main.SWSDKUtils;

import org.junit.Test;

import standin.CommonSdkServer;
import standin.ShunwangServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Channel batch 4: each adapter behind CommonSdkManger, over init, login, pay, role data and exit. */
public class Batch4Test extends ChannelJobs {

    @Test
    public void anfeng() throws Exception {
        startChannel(CommonSdkChanleId.ANFAN);
        meta("3KWAN_RealAppId", "af-app");
        String uid = initAndLogin();
        assertEquals("af" + ("af-app".hashCode() & 0xffff), uid);
        int[] paid = payUnpaidThenPaid(PaySdk::setPaid, null);
        assertEquals(-2, paid[0]);
        assertEquals(0, paid[1]);
        roleReaches(uid);
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }

    /** Duwan's pay callback leaves the result alone ("结果不做处理"): the order is made, no result comes back. */
    @Test
    public void duwan() throws Exception {
        startChannel(CommonSdkChanleId.DuWan);
        String uid = initAndLogin();
        pay(600);
        Robo.waitFor("order", () -> CommonSdkServer.orders.size() == 1);
        Robo.settle(200);
        assertFalse(results.containsKey("chargeOnFinish"));
        roleReaches(uid);
        assertFalse(manager.hasExitView(activity));
    }

    /** Lenovo's login is checked by the server (sso token, no uid); init and its quit screen are the SDK's. */
    @Test
    public void lenovo() throws Exception {
        startChannel(CommonSdkChanleId.LENOVO);
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }

    @Test
    public void lewan() throws Exception {
        startChannel(CommonSdkChanleId.LEWAN);
        init();
        assertEquals("初始化失败,参数为空", awaitResult("initOnFinish")[1]);
        meta("3KWAN_AppId", "4601");
        String uid = initAndLogin();
        assertEquals("lw" + ("4601".hashCode() & 0xffff), uid);
        int[] paid = payUnpaidThenPaid(LwService::setPaid, null);
        assertEquals(-2, paid[0]);
        assertEquals(0, paid[1]);
        roleReaches(uid);
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }

    /** Linyou's login is checked by the server (token in the session data); init and its exit are the SDK's. */
    @Test
    public void linyou() throws Exception {
        startChannel(CommonSdkChanleId.LinYou);
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }

    /** Shunwang: the login ticket is checked with Shunwang's server, signed with the site's key, before the 3K login. */
    @Test
    public void shunwang() throws Exception {
        startChannel(CommonSdkChanleId.shunwang);
        ShunwangServer.install();
        ShunwangServer.siteKey("site1", "sw-app-key");
        init();
        assertEquals("初始化失败,获取参数失败", awaitResult("initOnFinish")[1]);
        meta("3KWAN_Data_ShunWang", "site1,game1,not-the-site-key,sw-rsa-key");
        init();
        login();
        assertEquals(-1, awaitResult("loginOnFinish")[0]);
        meta("3KWAN_Data_ShunWang", "site1,game1,sw-app-key,sw-rsa-key");
        results.clear();
        String uid = initAndLogin();
        assertEquals("sw" + ("site1".hashCode() & 0xffff), uid);
        int[] paid = payUnpaidThenPaid(SWSDKUtils::setPaid, null);
        assertEquals(-2, paid[0]);
        assertEquals(0, paid[1]);
        roleReaches(uid);
        assertFalse(manager.hasExitView(activity));
    }
}
