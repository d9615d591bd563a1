package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.junit.Test;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Channel batch 9 behind CommonSdkManger: init, login, role data, pay and exit through each adapter. */
public class Batch9Test extends Batch9And10Jobs {

    @Test
    public void caohua() throws Exception {
        jobs(CommonSdkChanleId.CAOHUA, "1757160590", "ch", com.chsdk.api.CHSdk::setPaid, "退出游戏");
    }

    @Test
    public void xscm() throws Exception {
        jobs(CommonSdkChanleId.xscm, "ff1001", "xscm", com.ff.gamesdk.FFSDK::setPaid, "游戏退出");
    }

    /** 3G reports a failed recharge only; a paid one is left to the server. */
    @Test
    public void game3g() throws Exception {
        initLoginRole(CommonSdkChanleId.GAME3G, "g77_1001", "3g");
        pay(600);
        assertEquals(-2, awaitResult("chargeOnFinish")[0]);
        results.remove("chargeOnFinish");
        com.jiubang.game2324.Game2324Manager.setPaid(true);
        try {
            pay(600);
            Robo.waitFor("second order", () -> CommonSdkServer.orders.size() == 2);
            Robo.settle(100);
            assertFalse(results.containsKey("chargeOnFinish"));
        } finally {
            com.jiubang.game2324.Game2324Manager.setPaid(false);
        }
        exits(null);
    }

    @Test
    public void keno() throws Exception {
        jobs(CommonSdkChanleId.KENO, "keno1001", "keno", com.bykernel.sdk.KenoSDKAPI::setPaid, null);
    }

    @Test
    public void sdk4399() throws Exception {
        jobs(CommonSdkChanleId.SDK4399, "u1001", "4399", cn.m4399.operate.OperateCenter::setPaid, "退出游戏成功");
    }

    @Test
    public void unipay() throws Exception {
        jobs(CommonSdkChanleId.UNION, "wo1001", "unipay", com.unicom.dcLoader.Utils::setPaid, null);
    }

    /** Sina's init reports nothing; login goes on without it. */
    @Test
    public void sina() throws Exception {
        start(CommonSdkChanleId.SINA, true).putString("3KWAN_AppKey_Sina", "sina_k1");
        init();
        loginRole("sina_com.galnenix.android.ship", "sina");
        pays(com.weibo.game.sdk.WeiboGameSDKAPI::setPaid);
        exits("退出游戏");
    }

    @Test
    public void tianwan() throws Exception {
        numericServer = true;
        jobs(CommonSdkChanleId.TianWan, "tw77_1001", "tianwan", com.tmgame.TMGameSDK::setPaid, null);
    }

    @Test
    public void benShouJi() throws Exception {
        jobs(CommonSdkChanleId.BenShouJi, "bsj1001", "bsj", com.benshouji.fulibaoandroidsdk.FulibaoSdk::setPaid, null);
    }

    @Test
    public void gionee() throws Exception {
        jobs(CommonSdkChanleId.JINLI, "jlkey1", "jinli", com.gionee.gamesdk.GamePayer::setPaid, null);
    }

    @Test
    public void meizu() throws Exception {
        jobs(CommonSdkChanleId.MEIZU, "mz1001", "mz", com.meizu.gamesdk.online.MzGameCenter::setPaid, null);
    }

    /** Checks on the input: each gives its message and stops there. */
    @Test
    public void inputChecks() throws Exception {
        for (int chanleId : new int[] {CommonSdkChanleId.GAME3G, CommonSdkChanleId.TianWan}) {
            start(chanleId, false);
            init();
            assertEquals("初始化失败,cpid为空", awaitResult("initOnFinish")[1]);
        }
        start(CommonSdkChanleId.SDK4399, true);
        init();
        login();
        awaitResult("loginOnFinish");
        pay(50);
        assertEquals("充值金额要大于等于1元", awaitResult("chargeOnFinish")[1]);
    }
}
