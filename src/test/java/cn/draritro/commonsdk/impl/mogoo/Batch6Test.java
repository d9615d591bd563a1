package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Channel batch 6: each adapter behind CommonSdkManger, with its vendor SDK stand-in. */
public class Batch6Test extends Batch5And6Jobs {

    @Test
    public void ccPay() throws Exception {
        channel(CommonSdkChanleId.CC_SDK);
        loginPayRole("cc" + (activity.getPackageName().hashCode() & 0xffff), "ccpay", com.lion.ccpay.sdk.CCPaySdk::setPaid);
        assertFalse(manager.hasExitView(activity));
    }

    @Test
    public void huawei() throws Exception {
        String key = privateKey();
        channel(CommonSdkChanleId.HUAWEI, "Data_HuaWei", "0,hwuser," + key + "," + key);
        loginPayRole("hw1001", "huawei", com.huawei.gameservice.sdk.GameServiceSDK::setPaid);
        assertFalse(manager.hasExitView(activity));
    }

    @Test
    public void jolo() throws Exception {
        channel(CommonSdkChanleId.HTC, "AppKey", privateKey());
        loginPayRole("jl1001", "jolo", com.jolo.sdk.JoloSDK::setPaid);
    }

    @Test
    public void joloWithoutAppIdStopsAtInit() throws Exception {
        channel(CommonSdkChanleId.HTC, "AppId", "");
        init();
        assertEquals("初始化失败", awaitResult("initOnFinish")[1]);
    }

    @Test
    public void pada() throws Exception {
        channel(CommonSdkChanleId.Pada, "KeyId", "6001,padakey");
        manager.initCommonSdk(activity, null, callBack);
        assertEquals("初始化失败,CommonSdkInitInfo为空", awaitResult("initOnFinish")[1]);
        loginPayRole("pd6001", "pada", com.pada.gamesdk.PadaSDKManager::setPaid);
    }

    @Test
    public void ledi() throws Exception {
        channel(CommonSdkChanleId.Ledi);
        init();
        manager.getChannelSdk(activity).pay(activity, new CommonSdkChargeInfo());
        assertEquals("请先登录，再尝试支付", ShadowToast.getTextOfLatestToast());
        assertNull(results.get("chargeOnFinish"));
        loginPayRole("ld1001", "44755", com.ledi.util.Operate::setPaid);
    }

    @Test
    public void niu() throws Exception {
        channel(CommonSdkChanleId.huasuo);
        loginPayRole("nw1001", "huasuo", com.niuwan.gamesdk.NiuSDKManager::setPaid);
    }

    @Test
    public void angda() throws Exception {
        channel(CommonSdkChanleId.AngDa);
        roleReaches(initAndLogin());
        assertEquals("angda", roleOf("nw1001").get("channel"));
    }

    @Test
    public void xdwan() throws Exception {
        channel(CommonSdkChanleId.YOULE);
        loginPayRole("xd" + (activity.getPackageName().hashCode() & 0xffff), "youle", com.xdwan.gamesdk.XDwanGameSdk::setPaid);
        results.remove("chargeOnFinish");
        pay(600).setServerId("s1"); // the channel takes server ids as numbers
        assertEquals("参数转换出错", awaitResult("chargeOnFinish")[1]);
    }

    @Test
    public void baidu() throws Exception {
        channel(CommonSdkChanleId.BAIDU, "KeyId", "5001,bdkey");
        loginPayRole("bd5001", "duoku", com.baidu.gamesdk.BDGameSDK::setPaid);
        exitDone();
    }

    @Test
    public void ysdk() throws Exception {
        channel(CommonSdkChanleId.YSDK);
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        com.tencent.ysdk.api.YSDKApi.setPaid(false);
        login();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(4).performClick();
        String uid = loggedIn();
        assertEquals("qq" + (activity.getPackageName().hashCode() & 0xffff), uid);
        int[] pay = payUnpaidThenPaid(com.tencent.ysdk.api.YSDKApi::setPaid, null);
        assertEquals(-2, pay[0]);
        assertEquals(0, pay[1]);
        roleReaches(uid);
        assertEquals("chmsdk", roleOf(uid).get("channel"));
    }
}
