package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.ChannelTestBase;

import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The jobs Batch7Test and Batch8Test run through each adapter, on ChannelTestBase's pattern. */
abstract class Batch7And8Jobs extends ChannelTestBase {

    /** The channel and its meta-data ("3KWAN_" + name, value). */
    void channel(int chanleId, String... meta) throws Exception {
        startChannel(chanleId);
        Bundle data = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData;
        data.putString("3KWAN_GameId", "g1");
        data.putString("3KWAN_AppId", "1001");
        data.putString("3KWAN_AppKey", "key1");
        for (int i = 0; i < meta.length; i += 2) {
            data.putString("3KWAN_" + meta[i], meta[i + 1]);
        }
    }

    /** Init succeeds, then the other jobs. */
    void jobs(String uid, String channel, Consumer<Boolean> paid) throws Exception {
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        loginPayRole(uid, channel, paid);
    }

    /**
     * Login brings back the stand-in's user with the server's sign and is reported; pay is unpaid, then paid once
     * the stand-in is set paid (paid null: the channel's pay gives the game no result); role data reaches the server
     * as that user and channel.
     */
    void loginPayRole(String uid, String channel, Consumer<Boolean> paid) throws Exception {
        login();
        loggedIn(uid, channel);
        if (paid == null) {
            pay(600);
            Robo.settle(100);
            assertFalse(results.containsKey("chargeOnFinish"));
        } else {
            pays(paid);
        }
        role("0");
        Robo.waitFor("role data", () -> sent(CommonSdkServer.roles, uid, channel));
    }

    void loggedIn(String uid, String channel) throws Exception {
        Object[] login = awaitResult("loginOnFinish");
        JSONObject user = new JSONObject((String) login[1]);
        assertEquals(0, login[0]);
        assertEquals(uid, user.getString("userId"));
        assertEquals(CommonSdkServer.sign(uid, user.getString("timestamp"), channel), user.getString("sign"));
        Robo.waitFor("login report", () -> sent(CommonSdkServer.logins, uid, channel));
    }

    void pays(Consumer<Boolean> paid) throws Exception {
        paid.accept(false);
        pay(600);
        assertEquals(-2, awaitResult("chargeOnFinish")[0]);
        results.remove("chargeOnFinish");
        paid.accept(true);
        try {
            pay(600);
            assertEquals(0, awaitResult("chargeOnFinish")[0]);
        } finally {
            paid.accept(false);
        }
    }

    static boolean sent(Iterable<Map<String, String>> sent, String uid, String channel) {
        synchronized (CommonSdkServer.class) {
            for (Map<String, String> p : sent) {
                if (uid.equals(p.get("uid")) && channel.equals(p.get("channel"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The channel's exit screen reports the player left; a channel without one leaves it to the game. */
    void exits(boolean exitScreen) throws Exception {
        exit();
        if (exitScreen) {
            assertEquals(0, awaitResult("exitViewOnFinish")[0]);
        } else {
            Robo.settle(50);
            assertFalse(results.containsKey("exitViewOnFinish"));
        }
    }
}
