package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.anfeng.pay.PaySdk;
import com.jodo.paysdk.JodoPlaySDKManager;
import com.lenovo.lsf.gamesdk.LenovoGameApi;
import com.lewanduo.sdk.service.LwService;
import com.sandglass.game.SGGameProxy;
import com.shunwang.sdk.game.main.SWSDKUtils;
import com.zhiyou.proxy.SdkProxy;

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
        String uid = loginPayRole(PaySdk::setPaid);
        assertEquals("af" + ("af-app".hashCode() & 0xffff), uid);
        exitDone();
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

    /** Jodo: the platform checks the SDK's session token (auth_code) before the login. */
    @Test
    public void jodo() throws Exception {
        String uid = needsMetaThenRuns(CommonSdkChanleId.ZHUODONG, "3KWAN_Data_JODO", "cp1,jodo-game,ch1", JodoPlaySDKManager::setPaid);
        assertEquals("jd" + (activity.getPackageName().hashCode() & 0xffff), uid);
        assertFalse(manager.hasExitView(activity));
    }

    /** Lenovo sends only its sso token (lpsust): the platform finds the user by it. */
    @Test
    public void lenovo() throws Exception {
        startChannel(CommonSdkChanleId.LENOVO);
        meta("3KWAN_AppId_Lenovo", "lenovo-app");
        String uid = loginPayRole(LenovoGameApi::setPaid);
        assertEquals("lx" + ("lenovo-app".hashCode() & 0xffff), uid);
        exitDone();
    }

    @Test
    public void lewan() throws Exception {
        startChannel(CommonSdkChanleId.LEWAN);
        init();
        assertEquals("初始化失败,参数为空", awaitResult("initOnFinish")[1]);
        meta("3KWAN_AppId", "4601");
        String uid = loginPayRole(LwService::setPaid);
        assertEquals("lw" + ("4601".hashCode() & 0xffff), uid);
        exitDone();
    }

    /** Linyou sends its SDK's login message (uid, token) as session data; the login ends in its own handler. */
    @Test
    public void linyou() throws Exception {
        startChannel(CommonSdkChanleId.LinYou);
        meta("3KWAN_AppId", "linyou-product");
        String uid = loginPayRole(SGGameProxy::setPaid);
        assertEquals("ly" + ("linyou-product".hashCode() & 0xffff), uid);
        exitDone();
    }

    /** Zhiyou (huanliu) sends its ticket with the login; its exit screen reports the game may quit. */
    @Test
    public void zhiyou() throws Exception {
        String uid = needsMetaThenRuns(CommonSdkChanleId.HUANLIU, "3KWAN_Data_JODO", "cp1,zy-game,ch1", SdkProxy::setPaid);
        assertEquals("zy" + (activity.getPackageName().hashCode() & 0xffff), uid);
        assertFalse(manager.hasExitView(activity));
        exitDone();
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
        String uid = loginPayRole(SWSDKUtils::setPaid);
        assertEquals("sw" + ("site1".hashCode() & 0xffff), uid);
        assertFalse(manager.hasExitView(activity));
    }
}
