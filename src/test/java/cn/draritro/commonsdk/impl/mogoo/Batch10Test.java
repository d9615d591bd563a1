package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Channel batch 10 behind CommonSdkManger: init, login, role data, pay and exit through each adapter. */
public class Batch10Test extends Batch9And10Jobs {

    @Test
    public void kuaiYong() throws Exception {
        jobs(CommonSdkChanleId.KuaiYong, "agkey1", "kuaiyong1", com.anguotech.sdk.manager.AnGuoManager::setPaid,
                "游戏退出");
    }

    @Test
    public void gfan() throws Exception {
        jobs(CommonSdkChanleId.JIFENG, "gfan_com.galnenix.android.ship", "gfan", com.mappn.sdk.Gfan::setPaid, null);
    }

    @Test
    public void syzj() throws Exception {
        jobs(CommonSdkChanleId.SYZJ, "1330750440", "syzj", com.sjwyx.app.paysdk.util.PaySdk::setPaid, null);
    }

    @Test
    public void toutiao() throws Exception {
        Bundle meta = start(CommonSdkChanleId.JRTT, true);
        meta.putString("3KWAN_GamePublicKey", "pub");
        meta.putString("3KWAN_GamePrivateKey", "pri");
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("865349920", "jrtt");
        pays(com.ss.android.game.sdk.SsGameApi::setPaid);
        exits(null);
    }

    @Test
    public void xiaomi() throws Exception {
        start(CommonSdkChanleId.XIAOMI, true).putString("3KWAN_KeyId_Mi", "1001,key1");
        init();
        loginRole("1075912708", "mi");
        pays(com.xiaomi.gamecenter.sdk.MiCommplatform::setPaid);
        exits(null);
    }

    @Test
    public void yayawan() throws Exception {
        jobs(CommonSdkChanleId.YYWAN, "1330750440", "yayawan", com.yayawan.sdk.main.YayaWan::setPaid, "游戏退出");
    }

    /** Youku logs in with its session id only; the server finds the user. */
    @Test
    public void youku() throws Exception {
        start(CommonSdkChanleId.YOUKU, true).putString("3KWAN_Data_YouKu", "yk1,key1");
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("yk_com.galnenix.android.ship", "yk");
        pays(com.youku.gamesdk.act.YKPlatform::setPaid);
        exits("退出成功");
    }

    @Test
    public void paoJiao() throws Exception {
        jobs(CommonSdkChanleId.PaoJiao, "pj1001", "pj", com.paojiao.sdk.PJApi::setPaid, null);
    }

    @Test
    public void soGou() throws Exception {
        jobs(CommonSdkChanleId.SoGou, "905984844", "sogou", com.sogou.gamecenter.sdk.GameCenterSdk::setPaid,
                "游戏退出");
    }

    /** Checks on the input: each gives its message and stops there. */
    @Test
    public void inputChecks() throws Exception {
        start(CommonSdkChanleId.JRTT, true);
        init();
        assertEquals("初始化失败,获取参数失败", awaitResult("initOnFinish")[1]);
        start(CommonSdkChanleId.YOUKU, true);
        init();
        assertEquals("初始化失败,参数为空", awaitResult("initOnFinish")[1]);
    }
}
