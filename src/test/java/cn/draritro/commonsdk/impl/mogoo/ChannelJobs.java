package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.ChannelTestBase;
import cn.draritro.commonsdk.util.LoginManager;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs the channel batch tests run on each adapter: its meta-data, then login, pay, role data and exit. */
abstract class ChannelJobs extends ChannelTestBase {

    /** LoginManager.handler is static: a channel that set it must not take the logins of the next. */
    @Before
    @After
    public void noLoginHandler() {
        LoginManager.handler = null;
    }

    void channel(int chanleId, String... meta) throws Exception {
        startChannel(chanleId);
        Bundle metaData = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData;
        metaData.putString("3KWAN_GameId", "77");
        metaData.putString("3KWAN_AppId", "1001");
        metaData.putString("3KWAN_AppKey", "key1001");
        for (int i = 0; i < meta.length; i += 2) {
            metaData.putString("3KWAN_" + meta[i], meta[i + 1]);
        }
    }

    /** A fresh RSA private key, PKCS#8 in base64, for the channels that sign with the game's key. */
    static String privateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
    }

    void initDone() throws Exception {
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
    }

    /** Login brings back uid, reported to the server; pay is unpaid, then paid; role data reaches the server as channel. */
    void loginPayRole(String uid, String channel, Consumer<Boolean> paid) throws Exception {
        paid.accept(false);
        login();
        Object[] login = awaitResult("loginOnFinish");
        assertEquals(0, login[0]);
        assertEquals(uid, new JSONObject((String) login[1]).getString("userId"));
        Robo.waitFor("login report", () -> has(CommonSdkServer.logins, uid, null));
        pay(600);
        assertEquals(-2, awaitResult("chargeOnFinish")[0]);
        results.remove("chargeOnFinish");
        paid.accept(true);
        pay(600);
        assertEquals(0, awaitResult("chargeOnFinish")[0]);
        role("0");
        Robo.waitFor("role data", () -> has(CommonSdkServer.roles, uid, channel));
        String online = CommonSdkServer.roles.get(CommonSdkServer.roles.size() - 1).get("online_time");
        assertTrue("seconds since login: " + online, online.isEmpty() || Long.parseLong(online) < 600);
    }

    static boolean has(List<Map<String, String>> sent, String uid, String channel) {
        synchronized (CommonSdkServer.class) {
            for (Map<String, String> p : sent) {
                if (uid.equals(p.get("uid")) && (channel == null || channel.equals(p.get("channel")))) {
                    return true;
                }
            }
        }
        return false;
    }

    void exitsThroughChannel() throws Exception {
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }
}
