package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.junit.Test;

import standin.CommonSdkServer;

import static org.junit.Assert.assertEquals;

/** Channel batch 9 behind CommonSdkManger: init, login, role data, pay and exit through each adapter. */
public class Batch9Test extends ChannelJobs {

    @Test
    public void caohua() throws Exception {
        channel(CommonSdkChanleId.CAOHUA);
        jobs("1757160590", "ch", com.chsdk.api.CHSdk::setPaid);
        exitDone("退出游戏");
    }

    @Test
    public void xscm() throws Exception {
        channel(CommonSdkChanleId.xscm);
        jobs("ff1001", "xscm", com.ff.gamesdk.FFSDK::setPaid);
        exitDone("游戏退出");
    }

    /** 3G reports a failed recharge only; a paid one is left to the server. */
    @Test
    public void game3g() throws Exception {
        channel(CommonSdkChanleId.GAME3G, "CPID", "77");
        initDone();
        login();
        loggedIn("g77_1001", "3g");
        roleReaches("g77_1001", "3g");
        pays(com.jiubang.game2324.Game2324Manager::setPaid, null, -2, null);
        assertEquals(2, CommonSdkServer.orders.size());
        gameExits();
    }

    @Test
    public void keno() throws Exception {
        channel(CommonSdkChanleId.KENO);
        jobs("keno1001", "keno", com.bykernel.sdk.KenoSDKAPI::setPaid);
        gameExits();
    }

    @Test
    public void sdk4399() throws Exception {
        channel(CommonSdkChanleId.SDK4399);
        jobs("u1001", "4399", cn.m4399.operate.OperateCenter::setPaid);
        exitDone("退出游戏成功");
    }

    @Test
    public void unipay() throws Exception {
        channel(CommonSdkChanleId.UNION);
        jobs("wo1001", "unipay", com.unicom.dcLoader.Utils::setPaid);
        gameExits();
    }

    @Test
    public void sina() throws Exception {
        channel(CommonSdkChanleId.SINA, "AppKey_Sina", "sina_k1");
        jobs("sina_com.galnenix.android.ship", "sina", com.weibo.game.sdk.WeiboGameSDKAPI::setPaid);
        exitDone("退出游戏");
    }

    @Test
    public void tianwan() throws Exception {
        channel(CommonSdkChanleId.TianWan, "CPID", "77");
        jobs("tw77_1001", "tianwan", com.tmgame.TMGameSDK::setPaid);
        gameExits();
    }

    @Test
    public void benShouJi() throws Exception {
        channel(CommonSdkChanleId.BenShouJi);
        jobs("bsj1001", "bsj", com.benshouji.fulibaoandroidsdk.FulibaoSdk::setPaid);
        gameExits();
    }

    @Test
    public void gionee() throws Exception {
        channel(CommonSdkChanleId.JINLI);
        jobs("jlkey1", "jinli", com.gionee.gamesdk.GamePayer::setPaid);
        gameExits();
    }

    @Test
    public void meizu() throws Exception {
        channel(CommonSdkChanleId.MEIZU);
        jobs("mz1001", "mz", com.meizu.gamesdk.online.MzGameCenter::setPaid);
        gameExits();
    }

    /** Checks on the input: each gives its message and stops there. */
    @Test
    public void inputChecks() throws Exception {
        for (int chanleId : new int[] {CommonSdkChanleId.GAME3G, CommonSdkChanleId.TianWan}) {
            channel(chanleId);
            initStops("初始化失败,cpid为空");
        }
        channel(CommonSdkChanleId.SDK4399);
        init();
        login();
        awaitResult("loginOnFinish");
        pay(50);
        assertEquals("充值金额要大于等于1元", awaitResult("chargeOnFinish")[1]);
    }
}
