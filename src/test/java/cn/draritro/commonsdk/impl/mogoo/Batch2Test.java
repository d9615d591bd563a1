package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.sdk.KkkSdkTest;
import cn.draritro.sdk.LoginActivity;
import cn.draritro.sdk.SdkCenterManger;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.ChannelBilling;
import standin.Sy07073Server;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Channel batch 2: each adapter behind CommonSdkManger, on its vendor SDK stand-in. */
public class Batch2Test extends ChannelBatchBase {

    @Test
    public void changMeng() throws Exception {
        channel(CommonSdkChanleId.changmeng);
        runsThrough("cm_" + activity.getPackageName(), "cm");
    }

    @Test
    public void fenhong() throws Exception {
        channel(CommonSdkChanleId.DOUDOU);
        runsThrough("fh1001", "doudou");
    }

    @Test
    public void jd() throws Exception {
        channel(CommonSdkChanleId.JDKJ, "CPID", "9");
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("jd1001", "jdkj");
        payTwice(-2);
        exitsThroughChannel();
    }

    @Test
    public void nubia() throws Exception {
        channel(CommonSdkChanleId.Nubiya);
        runsThrough("nb1001", "nubia");
    }

    @Test
    public void qmyx() throws Exception {
        channel(CommonSdkChanleId.QMYX, "GameId_QMYX", "12");
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("qm_" + activity.getPackageName(), "qmyx");
        payAs(null, -2);
        ChannelBilling.setPaid(true);
        payAs(null, 0);
        exitsThroughChannel();
    }

    @Test
    public void sy07073() throws Exception {
        Sy07073Server.start("k07073");
        channel(CommonSdkChanleId.SDK_07073, "CId_07073", "5", "Key_07073", "k07073");
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("7073001", "07073");
        payTwice(-2);
        exitsThroughChannel();
    }

    @Test
    public void sy07073LoginFailsWhenTheServerRejectsTheSign() throws Exception {
        Sy07073Server.start("k07073");
        channel(CommonSdkChanleId.SDK_07073, "CId_07073", "5", "Key_07073", "other");
        login();
        assertEquals(-1, awaitResult("loginOnFinish")[0]);
    }

    @Test
    public void ttw() throws Exception {
        channel(CommonSdkChanleId.DianDianLeGou);
        runsThrough("sdk_" + activity.getPackageName(), "ddlg");
    }

    @Test
    public void yaowan() throws Exception {
        channel(CommonSdkChanleId.YWAN);
        runsThrough(100000L + Math.abs("1001".hashCode() % 100000) + "", "yaowan");
    }

    @Test
    public void vivo() throws Exception {
        channel(CommonSdkChanleId.VIVO);
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("vivo1001", "vivo");
        payTwice(-2);
        exitsThroughChannel();
        assertTrue(manager.hasExitView(activity));
    }

    @Test
    public void zhangyue() throws Exception {
        channel(CommonSdkChanleId.ZHANGYUE);
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("zy1001", "zhangyue");
        pay(600);
        assertEquals(-2, awaitResult("chargeOnFinish")[0]);
        results.remove("chargeOnFinish");
        ChannelBilling.setPaid(true);
        pay(600);
        Robo.settle(300);
        assertNull(results.get("chargeOnFinish"));
        gameShowsItsOwnExit();
    }

    /** Zhuoyi signs in through the 3K account sdk (fresh, as its own tests start it): a new account from its register page. */
    @Test
    public void zhuoyi() throws Exception {
        new KkkSdkTest().setUp();
        channel(CommonSdkChanleId.ZhuoYi);
        assertEquals(0, awaitResult("initOnFinish")[0]);
        manager.showLoginView(activity, null);
        Activity page = Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        click(page, "kkk_login_account_fast_register");
        click(page, "kkk_register_account_register");
        Robo.waitFor("login", () -> results.containsKey("loginOnFinish"));
        String uid = SdkCenterManger.getInstance().getUid();
        assertEquals(uid, new JSONObject((String) results.get("loginOnFinish")[1]).getString("userId"));
        payTwice(-2);
        gameShowsItsOwnExit();
    }

    private static void click(Activity page, String id) {
        page.findViewById(page.getResources().getIdentifier(id, "id", page.getPackageName())).performClick();
    }

    @Test
    public void yuewan() throws Exception {
        channel(CommonSdkChanleId.Yuewan);
        runsThrough("sdk_" + activity.getPackageName(), "yuewan");
    }

    @Test
    public void zhiDian() throws Exception {
        channel(CommonSdkChanleId.ZHIDIAN, "Key_ZhiDian", "6001,key6001,m6001");
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("zd_" + activity.getPackageName(), "y6");
        ChannelBilling.setPaid(true);
        pay(600);
        Robo.settle(300);
        assertNull(results.get("chargeOnFinish"));
        gameShowsItsOwnExit();
    }

    @Test
    public void initChecksItsParameters() throws Exception {
        channel(CommonSdkChanleId.DOUDOU, "AppId", "0");
        assertEquals("初始化失败,参数为空", awaitResult("initOnFinish")[1]);
        channel(CommonSdkChanleId.JDKJ);
        Robo.waitFor("init failure", () -> "初始化失败,获取参数失败".equals(results.get("initOnFinish")[1]));
    }
}
