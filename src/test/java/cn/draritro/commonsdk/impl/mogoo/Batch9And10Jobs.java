package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.ChannelTestBase;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The jobs Batch9Test and Batch10Test run through each adapter, on ChannelTestBase's pattern. */
public abstract class Batch9And10Jobs extends ChannelTestBase {

    protected boolean numericServer;

    /**
     * The channel, with the app ids its adapter reads from the meta-data (cpid left out when cpid is false).
     */
    protected Bundle start(int chanleId, boolean cpid) throws Exception {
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
    protected void jobs(int chanleId, String uid, String channel, Consumer<Boolean> paid, String exitMsg)
            throws Exception {
        initLoginRole(chanleId, uid, channel);
        pays(paid);
        exits(exitMsg);
    }

    /** Init succeeds, then login and role data as below. */
    protected void initLoginRole(int chanleId, String uid, String channel) throws Exception {
        start(chanleId, true);
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginRole(uid, channel);
    }

    /** Login brings back the stand-in's user with the server's sign; role data reaches the server as that user. */
    protected void loginRole(String uid, String channel) throws Exception {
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
    protected void pays(Consumer<Boolean> paid) throws Exception {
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
    protected void charge() {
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
    protected void exits(String exitMsg) throws Exception {
        exit();
        if (exitMsg == null) {
            Robo.settle(50);
            assertFalse(manager.hasExitView(activity) || results.containsKey("exitViewOnFinish"));
        } else {
            assertEquals(exitMsg, awaitResult("exitViewOnFinish")[1]);
        }
    }
}
