package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Channel batch 7: each adapter behind CommonSdkManger, with its vendor SDK stand-in. */
public class Batch7Test extends ChannelJobs {

    /** Init without the game's init info stops; with it, the jobs run. */
    @Test
    public void baiNa() throws Exception {
        channel(CommonSdkChanleId.BAINA);
        manager.initCommonSdk(activity, null, callBack);
        assertArrayEquals(new Object[] {-1, "初始化失败,CommonSdkInitInfo为空"}, awaitResult("initOnFinish"));
        jobs(Math.abs(activity.getPackageName().hashCode() % 1000000) + "", "bn", com.baina.sdk.BNSDK::setPaid);
        gameExits();
    }

    @Test
    public void lb() throws Exception {
        channel(CommonSdkChanleId.LieBao);
        jobs("lb_" + activity.getPackageName(), "lb", com.lb.sdk.plugin.LBPay::setPaid);
        exitDone("游戏退出");
        manager.showReLoginBefore(activity);
        assertEquals(0, awaitResult("ReloginOnFinish")[0]);
    }

    @Test
    public void dianDian() throws Exception {
        channel(CommonSdkChanleId.DianDian);
        jobs("lb_" + activity.getPackageName(), "diandian", com.lb.sdk.plugin.LBPay::setPaid);
    }

    /** The session id goes to the server, which names the user; the login handler then signs the user in. */
    @Test
    public void liulian() throws Exception {
        channel(CommonSdkChanleId.ll);
        jobs("ll1001", "ll", com.liulian.game.sdk.SdkManager::setPaid);
        exitDone("游戏退出");
    }

    @Test
    public void pps() throws Exception {
        channel(CommonSdkChanleId.PPS);
        jobs("pps1001", "pps", com.pps.sdk.platform.PPSPlatform::setPaid);
        gameExits();
    }

    @Test
    public void pptv() throws Exception {
        channel(CommonSdkChanleId.PPTV, "AppId_PPTV", "77");
        jobs("pptv77", "pptv", com.pptv.vassdk.plug.agent.PptvVasPlugAgent::setPaid);
        exitDone("游戏退出");
    }

    /** Logging out of ShouMeng tells the game to switch account. */
    @Test
    public void shouMeng() throws Exception {
        channel(CommonSdkChanleId.ShouMeng);
        jobs("sm_" + activity.getPackageName(), "shoumeng", com.sdklm.shoumeng.sdk.game.ShouMengSDKManager::setPaid);
        exitDone("游戏退出");
        manager.showReLoginBefore(activity);
        assertEquals(0, awaitResult("ReloginOnFinish")[0]);
    }

    @Test
    public void snowfish() throws Exception {
        channel(CommonSdkChanleId.LinYouYJ);
        jobs("sf_" + activity.getPackageName(), "linyouyj", com.snowfish.cn.ganga.helper.SFOnlineHelper::setPaid);
        gameExits();
    }

    /** Switching account reports the switch, then signs the user in again as a changed user. */
    @Test
    public void qmzs() throws Exception {
        channel(CommonSdkChanleId.QMZS, "CPID", "7");
        jobs("qm71001", "qmzs", com.qmzs.sdk.QmzsSDK::setPaid);
        exitDone("游戏退出");
        results.clear();
        manager.showReLogionView(activity, null);
        assertEquals(4, awaitResult("ReloginOnFinish")[0]);
        assertTrue(new JSONObject((String) awaitResult("loginOnFinish")[1]).getBoolean("isChangeUser"));
    }
}
