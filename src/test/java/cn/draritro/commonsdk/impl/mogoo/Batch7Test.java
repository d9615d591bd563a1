package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Channel batch 7: each adapter behind CommonSdkManger, with its vendor SDK stand-in. */
public class Batch7Test extends Batch7And8Jobs {

    @Test
    public void baiNa() throws Exception {
        channel(CommonSdkChanleId.BAINA);
        jobs(Math.abs(activity.getPackageName().hashCode() % 1000000) + "", "bn", com.baina.sdk.BNSDK::setPaid);
        exits(false);
    }

    @Test
    public void baiNaNeedsInitInfo() throws Exception {
        channel(CommonSdkChanleId.BAINA);
        manager.initCommonSdk(activity, null, callBack);
        assertEquals(-1, awaitResult("initOnFinish")[0]);
        assertEquals("初始化失败,CommonSdkInitInfo为空", results.get("initOnFinish")[1]);
    }

    @Test
    public void lb() throws Exception {
        channel(CommonSdkChanleId.LieBao);
        jobs("lb_" + activity.getPackageName(), "lb", com.lb.sdk.plugin.LBPay::setPaid);
        exits(true);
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
        exits(true);
    }

    @Test
    public void pps() throws Exception {
        channel(CommonSdkChanleId.PPS);
        jobs("pps1001", "pps", com.pps.sdk.platform.PPSPlatform::setPaid);
        exits(false);
    }

    @Test
    public void pptv() throws Exception {
        channel(CommonSdkChanleId.PPTV, "AppId_PPTV", "77");
        jobs("pptv77", "pptv", com.pptv.vassdk.plug.agent.PptvVasPlugAgent::setPaid);
        exits(true);
    }

    /** Logging out of ShouMeng tells the game to switch account. */
    @Test
    public void shouMeng() throws Exception {
        channel(CommonSdkChanleId.ShouMeng);
        jobs("sm_" + activity.getPackageName(), "shoumeng", com.sdklm.shoumeng.sdk.game.ShouMengSDKManager::setPaid);
        exits(true);
        manager.showReLoginBefore(activity);
        assertEquals(0, awaitResult("ReloginOnFinish")[0]);
    }

    /** Snowfish's init has no callback. */
    @Test
    public void snowfish() throws Exception {
        channel(CommonSdkChanleId.LinYouYJ);
        init();
        loginPayRole("sf_" + activity.getPackageName(), "linyouyj", com.snowfish.cn.ganga.helper.SFOnlineHelper::setPaid);
        exits(false);
    }

    /** Switching account reports the switch, then signs the user in again as a changed user. */
    @Test
    public void qmzs() throws Exception {
        channel(CommonSdkChanleId.QMZS, "CPID", "7");
        jobs("qm71001", "qmzs", com.qmzs.sdk.QmzsSDK::setPaid);
        exits(true);
        results.clear();
        manager.showReLogionView(activity, null);
        assertEquals(4, awaitResult("ReloginOnFinish")[0]);
        assertTrue(new JSONObject((String) awaitResult("loginOnFinish")[1]).getBoolean("isChangeUser"));
    }
}
