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
import standin.LocalServer;
import standin.ShunwangServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Channel batch 4: each adapter behind CommonSdkManger, over init, login, pay, role data and exit. */
public class Batch4Test extends ChannelJobs {

    @Test
    public void anfeng() throws Exception {
        startChannel(CommonSdkChanleId.ANFAN);
        meta("RealAppId", "af-app");
        jobs("af" + ("af-app".hashCode() & 0xffff), "anfan", PaySdk::setPaid);
        exitDone("游戏退出");
    }

    /** Duwan's pay callback leaves the result alone ("结果不做处理"): the order is made, no result comes back. */
    @Test
    public void duwan() throws Exception {
        startChannel(CommonSdkChanleId.DuWan);
        initDone();
        login();
        String uid = "dw" + (activity.getPackageName().hashCode() & 0xffff);
        loggedIn(uid, "dw");
        pay(600);
        Robo.waitFor("order", () -> CommonSdkServer.orders.size() == 1);
        Robo.settle(200);
        assertFalse(results.containsKey("chargeOnFinish"));
        roleReaches(uid, "dw");
        gameExits();
    }

    /** Jodo: the platform checks the SDK's session token (auth_code) before the login. */
    @Test
    public void jodo() throws Exception {
        startChannel(CommonSdkChanleId.ZHUODONG);
        initStops("初始化失败,参数为空");
        meta("Data_JODO", "cp1,jodo-game,ch1");
        jobs("jd" + (activity.getPackageName().hashCode() & 0xffff), "jodo", JodoPlaySDKManager::setPaid);
        gameExits();
        LocalServer.handle("/platform_api/", exchange -> LocalServer.reply(exchange, 200, "<html>busy</html>"));
        results.clear();
        login();
        assertEquals(-1, awaitResult("loginOnFinish")[0]); // a check it can't read fails the login
    }

    /** Lenovo sends only its sso token (lpsust): the platform finds the user by it. */
    @Test
    public void lenovo() throws Exception {
        startChannel(CommonSdkChanleId.LENOVO);
        meta("AppId_Lenovo", "lenovo-app");
        jobs("lx" + ("lenovo-app".hashCode() & 0xffff), "lenovo", LenovoGameApi::setPaid);
        exitDone("退出游戏");
    }

    @Test
    public void lewan() throws Exception {
        startChannel(CommonSdkChanleId.LEWAN);
        initStops("初始化失败,参数为空");
        meta("AppId", "4601");
        jobs("lw" + ("4601".hashCode() & 0xffff), "lewan", LwService::setPaid);
        exitDone("游戏退出");
    }

    /** Linyou sends its SDK's login message (uid, token) as session data; the login ends in its own handler. */
    @Test
    public void linyou() throws Exception {
        startChannel(CommonSdkChanleId.LinYou);
        meta("AppId", "linyou-product");
        jobs("ly" + ("linyou-product".hashCode() & 0xffff), "linyou", SGGameProxy::setPaid);
        exitDone("游戏退出");
    }

    /** Zhiyou (huanliu) sends its ticket with the login; its exit screen reports the game may quit. */
    @Test
    public void zhiyou() throws Exception {
        startChannel(CommonSdkChanleId.HUANLIU);
        initStops("初始化失败,参数为空");
        meta("Data_JODO", "cp1,zy-game,ch1");
        jobs("zy" + (activity.getPackageName().hashCode() & 0xffff), "huanliu", SdkProxy::setPaid);
        assertFalse(manager.hasExitView(activity));
        exitDone("退出游戏");
    }

    /** Shunwang: the login ticket is checked with Shunwang's server, signed with the site's key, before the 3K login. */
    @Test
    public void shunwang() throws Exception {
        startChannel(CommonSdkChanleId.shunwang);
        ShunwangServer.install();
        ShunwangServer.siteKey("site1", "sw-app-key");
        initStops("初始化失败,获取参数失败");
        meta("Data_ShunWang", "site1,game1,not-the-site-key,sw-rsa-key");
        init();
        login();
        assertEquals(-1, awaitResult("loginOnFinish")[0]);
        meta("Data_ShunWang", "site1,game1,sw-app-key,sw-rsa-key");
        jobs("sw" + ("site1".hashCode() & 0xffff), "sw", SWSDKUtils::setPaid);
        gameExits();
    }
}
