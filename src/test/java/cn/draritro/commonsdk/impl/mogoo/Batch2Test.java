package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.sdk.KkkSdkTest;
import cn.draritro.sdk.LoginActivity;
import cn.draritro.sdk.SdkCenterManger;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.ChannelBilling;
import standin.Sy07073Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Channel batch 2: each adapter behind CommonSdkManger, on its vendor SDK stand-in. */
public class Batch2Test extends ChannelJobs {

    @Test
    public void changMeng() throws Exception {
        channel(CommonSdkChanleId.changmeng);
        jobs("cm_" + activity.getPackageName(), "cm", ChannelBilling::setPaid);
        gameExits();
    }

    @Test
    public void fenhong() throws Exception {
        channel(CommonSdkChanleId.DOUDOU);
        jobs("fh1001", "doudou", ChannelBilling::setPaid);
        gameExits();
    }

    @Test
    public void jd() throws Exception {
        channel(CommonSdkChanleId.JDKJ, "CPID", "9");
        jobs("jd1001", "jdkj", ChannelBilling::setPaid);
        exitDone("游戏退出");
    }

    @Test
    public void nubia() throws Exception {
        channel(CommonSdkChanleId.Nubiya);
        jobs("nb1001", "nubia", ChannelBilling::setPaid);
        gameExits();
    }

    @Test
    public void qmyx() throws Exception {
        channel(CommonSdkChanleId.QMYX, "GameId_QMYX", "12");
        jobs("qm_" + activity.getPackageName(), "qmyx", ChannelBilling::setPaid);
        exitDone("退出成功");
    }

    @Test
    public void sy07073() throws Exception {
        Sy07073Server.start("k07073");
        channel(CommonSdkChanleId.SDK_07073, "CId_07073", "5", "Key_07073", "k07073");
        jobs("7073001", "07073", ChannelBilling::setPaid);
        exitDone("游戏退出");
    }

    @Test
    public void sy07073LoginFailsWhenTheServerRejectsTheSign() throws Exception {
        Sy07073Server.start("k07073");
        channel(CommonSdkChanleId.SDK_07073, "CId_07073", "5", "Key_07073", "other");
        init();
        login();
        assertEquals(-1, awaitResult("loginOnFinish")[0]);
    }

    @Test
    public void ttw() throws Exception {
        channel(CommonSdkChanleId.DianDianLeGou);
        jobs("sdk_" + activity.getPackageName(), "ddlg", ChannelBilling::setPaid);
        gameExits();
    }

    @Test
    public void yaowan() throws Exception {
        channel(CommonSdkChanleId.YWAN);
        jobs(100000L + Math.abs("1001".hashCode() % 100000) + "", "yaowan", ChannelBilling::setPaid);
        gameExits();
    }

    @Test
    public void vivo() throws Exception {
        channel(CommonSdkChanleId.VIVO);
        jobs("vivo1001", "vivo", ChannelBilling::setPaid);
        exitDone("游戏退出");
        assertTrue(manager.hasExitView(activity));
    }

    @Test
    public void zhangyue() throws Exception {
        channel(CommonSdkChanleId.ZHANGYUE);
        initDone();
        login();
        loggedIn("zy1001", "zhangyue");
        pays(ChannelBilling::setPaid, null, -2, null);
        roleReaches("zy1001", "zhangyue");
        gameExits();
    }

    /** Zhuoyi signs in through the 3K account sdk (fresh, as its own tests start it): a new account from its register page. */
    @Test
    public void zhuoyi() throws Exception {
        new KkkSdkTest().setUp();
        channel(CommonSdkChanleId.ZhuoYi);
        initDone();
        login();
        Activity page = Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        click(page, "kkk_login_account_fast_register");
        click(page, "kkk_register_account_register");
        awaitResult("loginOnFinish");
        String uid = SdkCenterManger.getInstance().getUid();
        loggedIn(uid, "zysc");
        pays(ChannelBilling::setPaid, null, -2, 0);
        roleReaches(uid, "zysc");
        gameExits();
    }

    private static void click(Activity page, String id) {
        page.findViewById(page.getResources().getIdentifier(id, "id", page.getPackageName())).performClick();
    }

    @Test
    public void yuewan() throws Exception {
        channel(CommonSdkChanleId.Yuewan);
        jobs("sdk_" + activity.getPackageName(), "yuewan", ChannelBilling::setPaid);
        gameExits();
    }

    @Test
    public void zhiDian() throws Exception {
        channel(CommonSdkChanleId.ZHIDIAN, "Key_ZhiDian", "6001,key6001,m6001");
        initDone();
        login();
        String uid = "zd_" + activity.getPackageName();
        loggedIn(uid, "y6");
        pays(ChannelBilling::setPaid, null, null, null);
        roleReaches(uid, "y6");
        gameExits();
    }

    /** Init checks its ids: Fenhong's app id must be set, JD's cp id given. */
    @Test
    public void initChecksItsParameters() throws Exception {
        int[] channels = {CommonSdkChanleId.DOUDOU, CommonSdkChanleId.JDKJ};
        String[][] meta = {{"AppId", "0"}, {}};
        String[] messages = {"初始化失败,参数为空", "初始化失败,获取参数失败"};
        for (int i = 0; i < channels.length; i++) {
            channel(channels[i], meta[i]);
            initStops(messages[i]);
        }
    }
}
