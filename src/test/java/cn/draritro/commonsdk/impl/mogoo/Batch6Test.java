package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Channel batch 6: each adapter behind CommonSdkManger, with its vendor SDK stand-in. */
public class Batch6Test extends ChannelJobs {

    @Test
    public void ccPay() throws Exception {
        channel(CommonSdkChanleId.CC_SDK);
        jobs("cc" + (activity.getPackageName().hashCode() & 0xffff), "ccpay", com.lion.ccpay.sdk.CCPaySdk::setPaid);
        gameExits();
    }

    @Test
    public void huawei() throws Exception {
        String key = rsaKeys()[0];
        channel(CommonSdkChanleId.HUAWEI, "Data_HuaWei", "0,hwuser," + key + "," + key);
        jobs("hw1001", "huawei", com.huawei.gameservice.sdk.GameServiceSDK::setPaid);
        gameExits();
    }

    /** Init without the app id stops; with it, the jobs run. */
    @Test
    public void jolo() throws Exception {
        channel(CommonSdkChanleId.HTC, "AppKey", rsaKeys()[0], "AppId", "");
        initStops("初始化失败");
        meta("AppId", "1001");
        jobs("jl1001", "jolo", com.jolo.sdk.JoloSDK::setPaid);
    }

    @Test
    public void pada() throws Exception {
        channel(CommonSdkChanleId.Pada, "KeyId", "6001,padakey");
        manager.initCommonSdk(activity, null, callBack);
        assertArrayEquals(new Object[] {-1, "初始化失败,CommonSdkInitInfo为空"}, awaitResult("initOnFinish"));
        jobs("pd6001", "pada", com.pada.gamesdk.PadaSDKManager::setPaid);
    }

    @Test
    public void ledi() throws Exception {
        channel(CommonSdkChanleId.Ledi);
        init();
        manager.getChannelSdk(activity).pay(activity, new CommonSdkChargeInfo());
        assertEquals("请先登录，再尝试支付", ShadowToast.getTextOfLatestToast());
        assertNull(results.get("chargeOnFinish"));
        jobs("ld1001", "44755", com.ledi.util.Operate::setPaid);
    }

    @Test
    public void niu() throws Exception {
        channel(CommonSdkChanleId.huasuo);
        jobs("nw1001", "huasuo", com.niuwan.gamesdk.NiuSDKManager::setPaid);
    }

    @Test
    public void angda() throws Exception {
        channel(CommonSdkChanleId.AngDa);
        initDone();
        login();
        loggedIn("nw1001", "angda");
        roleReaches("nw1001", "angda");
    }

    @Test
    public void xdwan() throws Exception {
        channel(CommonSdkChanleId.YOULE);
        jobs("xd" + (activity.getPackageName().hashCode() & 0xffff), "youle", com.xdwan.gamesdk.XDwanGameSdk::setPaid);
        results.remove("chargeOnFinish");
        pay(600).setServerId("s1"); // the channel takes server ids as numbers
        assertEquals("参数转换出错", awaitResult("chargeOnFinish")[1]);
    }

    @Test
    public void baidu() throws Exception {
        channel(CommonSdkChanleId.BAIDU, "KeyId", "5001,bdkey");
        jobs("bd5001", "duoku", com.baidu.gamesdk.BDGameSDK::setPaid);
        exitDone("退出游戏");
    }

    @Test
    public void ysdk() throws Exception {
        channel(CommonSdkChanleId.YSDK);
        initDone();
        login();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(4).performClick();
        String uid = "qq" + (activity.getPackageName().hashCode() & 0xffff);
        loggedIn(uid, "chmsdk");
        pays(com.tencent.ysdk.api.YSDKApi::setPaid, null, -2, 0);
        roleReaches(uid, "chmsdk");
        rate = 1; // a coin a yuan: 6 yuan are 6 coins
        com.tencent.ysdk.api.YSDKApi.setPaid(true);
        CommonSdkServer.reports.clear();
        pay(600);
        Robo.waitFor("pay report", () -> !CommonSdkServer.reports.isEmpty());
        assertEquals(6, new JSONObject(CommonSdkServer.reports.get(0).get("data")).getInt("saveNum"));
        com.tencent.ysdk.api.YSDKApi.setPaid(false);
    }
}
