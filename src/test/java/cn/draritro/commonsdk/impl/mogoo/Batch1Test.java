package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.junit.Test;

import standin.ChannelBilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Channel batch 1: each adapter behind CommonSdkManger, on its vendor SDK stand-in. */
public class Batch1Test extends ChannelJobs {

    @Test
    public void coolpad() throws Exception {
        String[] keys = rsaKeys();
        channel(CommonSdkChanleId.COOLPAD, "AppKey", keys[0], "ChargeKeyId", "1001,key," + keys[1]);
        jobs("cp1001", "coolpad", ChannelBilling::setPaid);
        gameExits();
    }

    /** Diyiqu signs nobody in: the game pays as its own user. */
    @Test
    public void diyiqu() throws Exception {
        channel(CommonSdkChanleId.DIYIQU_AB, "Wares_ID", "3", "GamePublicKey", "pub");
        initDone();
        payer = "dy1";
        pays(ChannelBilling::setPaid, null, -2, 0);
        gameExits();
    }

    @Test
    public void guangsu() throws Exception {
        channel(CommonSdkChanleId.GS);
        jobs("gs1001", "gs", ChannelBilling::setPaid);
        gameExits();
    }

    /** Letv's pay listener tells the game 0 whatever the pay screen answered. */
    @Test
    public void letv() throws Exception {
        channel(CommonSdkChanleId.leshi, "RealAppId", "2001");
        initDone();
        login();
        String uid = "le_" + activity.getPackageName();
        loggedIn(uid, "letv");
        pays(ChannelBilling::setPaid, null, 0, 0);
        roleReaches(uid, "letv");
        assertTrue(manager.hasExitView(activity));
        exitDone("退出成功");
    }

    @Test
    public void qixiazi() throws Exception {
        channel(CommonSdkChanleId.Qixiazi, "RealAppId", "3001");
        jobs(Math.abs((long) "3001".hashCode()) + "", "qixiazi", ChannelBilling::setPaid);
        gameExits();
    }

    @Test
    public void samsungYx() throws Exception {
        channel(CommonSdkChanleId.Samsung_YX, "Data_Samsung", "4001,key4001,sign4001");
        initDone();
        login();
        loggedIn("iapppay_4001", "samsungyx");
        pays(ChannelBilling::setPaid, null, null, 0);
        roleReaches("iapppay_4001", "samsungyx");
        gameExits();
    }

    @Test
    public void qihoo360() throws Exception {
        channel(CommonSdkChanleId.QIHU360);
        initDone();
        login();
        String uid = "qh_" + activity.getPackageName();
        loggedIn(uid, "360");
        assertEquals(0, awaitResult("getAdultOnFinish")[0]);
        pays(ChannelBilling::setPaid, null, -1, 0);
        roleReaches(uid, "360");
        createdThenLevelledUp(Matrix.events, event -> event.get("type"), "createRole", "levelUp");
        exitDone("{ \"which\" : \"2\" , \"label\" : \"exit\"}");
    }

    /** Youai's pay tells the game nothing. */
    @Test
    public void youai() throws Exception {
        channel(CommonSdkChanleId.ShouYouBang);
        initDone();
        login();
        loggedIn("ya1001", "syb");
        pays(ChannelBilling::setPaid, null, null, null);
        roleReaches("ya1001", "syb");
    }

    @Test
    public void yyh() throws Exception {
        channel(CommonSdkChanleId.YYHUI, "RealAppId", "5001", "ChargeKeyId", "5001,paykey");
        jobs(Math.abs(activity.getPackageName().hashCode()) + "", "yyhui", ChannelBilling::setPaid);
        gameExits();
    }

    @Test
    public void kugou() throws Exception {
        channel(CommonSdkChanleId.KUGOU);
        jobs("kg1001", "kugou", ChannelBilling::setPaid);
        exit();
        assertTrue(manager.hasExitView(activity));
    }

    @Test
    public void zenGame() throws Exception {
        channel(CommonSdkChanleId.ZenGame);
        jobs("zen1001", "zen", ChannelBilling::setPaid);
        gameExits();
    }

    @Test
    public void downjoy() throws Exception {
        channel(CommonSdkChanleId.DANGLE, "KeyId_Danle", "2001,key2001,m1,s1");
        jobs("dj2001", "dangle", ChannelBilling::setPaid);
        exitDone("游戏退出");
    }

    /** Without its ids init stops with the adapter's message: GS's app id, YYH's real app id, Downjoy's and Qixiazi's keys; Qixiazi's login then fails too. */
    @Test
    public void initWithoutItsIdsStops() throws Exception {
        int[] channels = {CommonSdkChanleId.GS, CommonSdkChanleId.YYHUI, CommonSdkChanleId.DANGLE, CommonSdkChanleId.Qixiazi};
        String[][] meta = {{"AppId", ""}, {}, {}, {}};
        String[] messages = {"缺少参数，初始化失败", "初始化失败,缺少参数", "初始化失败", "初始化失败,获取参数失败"};
        for (int i = 0; i < channels.length; i++) {
            channel(channels[i], meta[i]);
            initStops(messages[i]);
        }
        login();
        assertEquals(-1, awaitResult("loginOnFinish")[0]);
    }
}
