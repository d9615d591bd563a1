package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.ChannelTestBase;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Channel batch 9 behind CommonSdkManger: init, login, role data, pay and exit through each adapter. */
public class Batch9Test extends ChannelTestBase {

    private boolean numericServer;

    /** The channel, with the app ids its adapter reads from the meta-data (cpid left out when cpid is false). */
    private Bundle start(int chanleId, boolean cpid) throws Exception {
        startChannel(chanleId);
        Bundle meta = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        meta.putString("3KWAN_AppId", "1001");
        meta.putString("3KWAN_AppKey", "key1");
        meta.putString("3KWAN_GameId", "g1");
        if (cpid) {
            meta.putString("3KWAN_CPID", "77");
        }
        return meta;
    }

    /** All the jobs: init, login and role data, pay unpaid then paid, exit. */
    private void jobs(int chanleId, String uid, String channel, Consumer<Boolean> paid, String exitMsg)
            throws Exception {
        initLoginRole(chanleId, uid, channel);
        pays(paid);
        exits(exitMsg);
    }

    /** Init succeeds, then login and role data as below. */
    private void initLoginRole(int chanleId, String uid, String channel) throws Exception {
        start(chanleId, true);
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole(uid, channel);
    }

    /** Login brings back the stand-in's user with the server's sign; role data reaches the server as that user. */
    private void loginRole(String uid, String channel) throws Exception {
        login();
        Object[] login = awaitResult("loginOnFinish");
        JSONObject user = new JSONObject((String) login[1]);
        assertEquals(0, login[0]);
        assertEquals(uid, user.getString("userId"));
        assertEquals(CommonSdkServer.sign(uid, user.getString("timestamp"), channel), user.getString("sign"));
        role("0");
        Robo.waitFor("role data", () -> !CommonSdkServer.roles.isEmpty());
        Map<String, String> role = CommonSdkServer.roles.get(0);
        assertEquals(uid + " " + channel, role.get("uid") + " " + role.get("channel"));
    }

    /** Unpaid by default: the charge fails; set paid, it succeeds. */
    private void pays(Consumer<Boolean> paid) throws Exception {
        charge();
        assertEquals(-2, awaitResult("chargeOnFinish")[0]);
        results.remove("chargeOnFinish");
        paid.accept(true);
        try {
            charge();
            assertEquals(0, awaitResult("chargeOnFinish")[0]);
        } finally {
            paid.accept(false);
        }
    }

    /** The base's charge; Tianwan's pay parses the server id as a number, so there it is "1". */
    private void charge() {
        if (!numericServer) {
            pay(600);
            return;
        }
        CommonSdkChargeInfo info = new CommonSdkChargeInfo();
        info.setAmount(600);
        info.setServerId("1");
        info.setProductName("钻石");
        manager.showChargeView(activity, info);
    }

    /** exitMsg: what the channel's exit screen reports; null: the channel has no exit screen of its own. */
    private void exits(String exitMsg) throws Exception {
        exit();
        if (exitMsg == null) {
            Robo.settle(50);
            assertFalse(manager.hasExitView(activity) || results.containsKey("exitViewOnFinish"));
        } else {
            assertEquals(exitMsg, awaitResult("exitViewOnFinish")[1]);
        }
    }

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
