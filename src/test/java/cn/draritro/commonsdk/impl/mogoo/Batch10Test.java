package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.junit.Test;

/** Channel batch 10 behind CommonSdkManger: init, login, role data, pay and exit through each adapter. */
public class Batch10Test extends ChannelJobs {

    @Test
    public void kuaiYong() throws Exception {
        channel(CommonSdkChanleId.KuaiYong);
        jobs("agkey1", "kuaiyong1", com.anguotech.sdk.manager.AnGuoManager::setPaid);
        exitDone("游戏退出");
    }

    @Test
    public void gfan() throws Exception {
        channel(CommonSdkChanleId.JIFENG);
        jobs("gfan_com.galnenix.android.ship", "gfan", com.mappn.sdk.Gfan::setPaid);
        gameExits();
    }

    @Test
    public void syzj() throws Exception {
        channel(CommonSdkChanleId.SYZJ);
        jobs("1330750440", "syzj", com.sjwyx.app.paysdk.util.PaySdk::setPaid);
        gameExits();
    }

    @Test
    public void toutiao() throws Exception {
        channel(CommonSdkChanleId.JRTT, "GamePublicKey", "pub", "GamePrivateKey", "pri");
        jobs("865349920", "jrtt", com.ss.android.game.sdk.SsGameApi::setPaid);
        gameExits();
    }

    @Test
    public void xiaomi() throws Exception {
        channel(CommonSdkChanleId.XIAOMI, "KeyId_Mi", "1001,key1");
        init();
        loginPayRole("1075912708", "mi", com.xiaomi.gamecenter.sdk.MiCommplatform::setPaid);
        gameExits();
    }

    @Test
    public void yayawan() throws Exception {
        channel(CommonSdkChanleId.YYWAN);
        jobs("1330750440", "yayawan", com.yayawan.sdk.main.YayaWan::setPaid);
        exitDone("游戏退出");
    }

    /** Youku logs in with its session id only; the server finds the user. */
    @Test
    public void youku() throws Exception {
        channel(CommonSdkChanleId.YOUKU, "Data_YouKu", "yk1,key1");
        jobs("yk_com.galnenix.android.ship", "yk", com.youku.gamesdk.act.YKPlatform::setPaid);
        exitDone("退出成功");
    }

    @Test
    public void paoJiao() throws Exception {
        channel(CommonSdkChanleId.PaoJiao);
        jobs("pj1001", "pj", com.paojiao.sdk.PJApi::setPaid);
        gameExits();
    }

    @Test
    public void soGou() throws Exception {
        channel(CommonSdkChanleId.SoGou);
        jobs("905984844", "sogou", com.sogou.gamecenter.sdk.GameCenterSdk::setPaid);
        exitDone("游戏退出");
    }

    /** Checks on the input: each gives its message and stops there. */
    @Test
    public void inputChecks() throws Exception {
        int[] channels = {CommonSdkChanleId.JRTT, CommonSdkChanleId.YOUKU};
        String[] messages = {"初始化失败,获取参数失败", "初始化失败,参数为空"};
        for (int i = 0; i < channels.length; i++) {
            channel(channels[i]);
            initStops(messages[i]);
        }
    }
}
