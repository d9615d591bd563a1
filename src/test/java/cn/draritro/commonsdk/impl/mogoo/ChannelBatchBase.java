package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.ChannelTestBase;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;

import standin.ChannelBilling;
import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The channel batch tests' jobs: a channel with its parameters, login and role data, pay unpaid then paid, exit. */
public abstract class ChannelBatchBase extends ChannelTestBase {

    @Before
    public void fresh() {
        ChannelBilling.setPaid(false);
    }

    protected void channel(int chanleId, String... meta) throws Exception {
        results.clear();
        startChannel(chanleId);
        Bundle metaData = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData;
        metaData.putString("3KWAN_GameId", "77");
        metaData.putString("3KWAN_AppId", "1001");
        metaData.putString("3KWAN_AppKey", "key1001");
        for (int i = 0; i < meta.length; i += 2) {
            metaData.putString("3KWAN_" + meta[i], meta[i + 1]);
        }
        init();
    }

    /** Login brings back uid, which LoginManager reports to the server; role data then reaches it under channel. */
    protected void loginRole(String uid, String channel) throws Exception {
        login();
        Object[] login = awaitResult("loginOnFinish");
        assertEquals(0, login[0]);
        assertEquals(uid, new JSONObject((String) login[1]).getString("userId"));
        Robo.waitFor("login report", () -> sent(CommonSdkServer.logins, uid, null));
        role("0");
        Robo.waitFor("role data", () -> sent(CommonSdkServer.roles, uid, channel));
    }

    /** The usual run: init done, login and role data as uid under channel, pay unpaid then paid, the game's own exit. */
    protected void runsThrough(String uid, String channel) throws Exception {
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole(uid, channel);
        payTwice(-2);
        gameShowsItsOwnExit();
    }

    /** Pays twice, unpaid then paid; unpaidCode null: the adapter tells the game nothing when unpaid. */
    protected void payTwice(Integer unpaidCode) throws Exception {
        pay(600);
        if (unpaidCode == null) {
            Robo.settle(300);
            assertNull(results.get("chargeOnFinish"));
        } else {
            assertEquals(unpaidCode, awaitResult("chargeOnFinish")[0]);
        }
        results.remove("chargeOnFinish");
        ChannelBilling.setPaid(true);
        pay(600);
        assertEquals(0, awaitResult("chargeOnFinish")[0]);
    }

    /** Pays 600 fen on server "1" as uid (null: the signed-in user), for channels that pay without login or read the server id as a number. */
    protected void payAs(String uid, int code) throws Exception {
        CommonSdkChargeInfo info = new CommonSdkChargeInfo();
        info.setUid(uid);
        info.setAmount(600);
        info.setProductId("1");
        info.setServerId("1");
        info.setCallBackInfo("rsdk-order-1");
        manager.showChargeView(activity, info);
        assertEquals(code, awaitResult("chargeOnFinish")[0]);
        results.remove("chargeOnFinish");
    }

    private static boolean sent(List<Map<String, String>> sent, String uid, String channel) {
        synchronized (CommonSdkServer.class) {
            for (Map<String, String> p : sent) {
                if (uid.equals(p.get("uid")) && (channel == null || channel.equals(p.get("channel")))) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void exitsThroughChannel() throws Exception {
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }

    protected void gameShowsItsOwnExit() {
        exit();
        assertFalse(manager.hasExitView(activity));
        assertNull(results.get("exitViewOnFinish"));
    }
}
