package cn.draritro.commonsdk.impl.mogoo;

import android.util.Base64;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.junit.Test;

import standin.ChannelBilling;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Channel batch 1: each adapter behind CommonSdkManger, on its vendor SDK stand-in. */
public class Batch1Test extends ChannelBatchBase {

    @Test
    public void coolpad() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        channel(CommonSdkChanleId.COOLPAD, "AppKey", Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP),
                "ChargeKeyId", "1001,key," + Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        runsThrough("cp1001", "coolpad");
    }

    @Test
    public void diyiqu() throws Exception {
        channel(CommonSdkChanleId.DIYIQU_AB, "Wares_ID", "3", "GamePublicKey", "pub");
        assertEquals(0, awaitResult("initOnFinish")[0]);
        payAs("dy1", -2);
        ChannelBilling.setPaid(true);
        payAs("dy1", 0);
        gameShowsItsOwnExit();
    }

    @Test
    public void guangsu() throws Exception {
        channel(CommonSdkChanleId.GS);
        runsThrough("gs1001", "gs");
    }

    @Test
    public void letv() throws Exception {
        channel(CommonSdkChanleId.leshi, "RealAppId", "2001");
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("le_" + activity.getPackageName(), "letv");
        ChannelBilling.setPaid(true);
        pay(600);
        assertEquals(0, awaitResult("chargeOnFinish")[0]);
        exitsThroughChannel();
        assertTrue(manager.hasExitView(activity));
    }

    @Test
    public void qixiazi() throws Exception {
        channel(CommonSdkChanleId.Qixiazi, "RealAppId", "3001");
        runsThrough(Math.abs((long) "3001".hashCode()) + "", "qixiazi");
    }

    @Test
    public void samsungYx() throws Exception {
        channel(CommonSdkChanleId.Samsung_YX, "Data_Samsung", "4001,key4001,sign4001");
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("iapppay_4001", "samsungyx");
        payTwice(null);
        gameShowsItsOwnExit();
    }

    @Test
    public void qihoo360() throws Exception {
        channel(CommonSdkChanleId.QIHU360);
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("qh_" + activity.getPackageName(), "360");
        assertEquals(0, awaitResult("getAdultOnFinish")[0]);
        payTwice(-1);
        exitsThroughChannel();
    }

    @Test
    public void youai() throws Exception {
        channel(CommonSdkChanleId.ShouYouBang);
        loginRole("ya1001", "syb");
        ChannelBilling.setPaid(true);
        pay(600);
        Robo.settle(300);
        assertNull(results.get("chargeOnFinish"));
    }

    @Test
    public void yyh() throws Exception {
        channel(CommonSdkChanleId.YYHUI, "RealAppId", "5001", "ChargeKeyId", "5001,paykey");
        runsThrough(Math.abs(activity.getPackageName().hashCode()) + "", "yyhui");
    }

    @Test
    public void kugou() throws Exception {
        channel(CommonSdkChanleId.KUGOU);
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("kg1001", "kugou");
        payTwice(-2);
        exit();
        assertTrue(manager.hasExitView(activity));
    }

    @Test
    public void zenGame() throws Exception {
        channel(CommonSdkChanleId.ZenGame);
        runsThrough("zen1001", "zen");
    }

    @Test
    public void downjoy() throws Exception {
        channel(CommonSdkChanleId.DANGLE, "KeyId_Danle", "2001,key2001,m1,s1");
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole("dj2001", "dangle");
        payTwice(-2);
        exitsThroughChannel();
    }

    @Test
    public void initWithoutAppIdStops() throws Exception {
        channel(CommonSdkChanleId.GS, "AppId", "");
        assertEquals("缺少参数，初始化失败", awaitResult("initOnFinish")[1]);
        channel(CommonSdkChanleId.YYHUI);
        assertEquals("初始化失败,缺少参数", awaitResult("initOnFinish")[1]);
        channel(CommonSdkChanleId.DANGLE);
        assertEquals("初始化失败", awaitResult("initOnFinish")[1]);
        channel(CommonSdkChanleId.Qixiazi);
        assertEquals(-1, awaitResult("initOnFinish")[0]);
        login();
        assertEquals(-1, awaitResult("loginOnFinish")[0]);
    }
}
