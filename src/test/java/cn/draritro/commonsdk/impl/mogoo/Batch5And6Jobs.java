package cn.draritro.commonsdk.impl.mogoo;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.function.Consumer;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What batches 5 and 6 add to the shared jobs: the channel's meta-data, and the user and channel each job must carry. */
abstract class Batch5And6Jobs extends ChannelJobs {

    void channel(int chanleId, String... nameValues) throws Exception {
        startChannel(chanleId);
        meta("3KWAN_GameId", "77");
        meta("3KWAN_AppId", "1001");
        meta("3KWAN_AppKey", "key1001");
        for (int i = 0; i < nameValues.length; i += 2) {
            meta("3KWAN_" + nameValues[i], nameValues[i + 1]);
        }
    }

    /** The shared jobs for this user; its role data reaches the server as this channel, counting seconds since login. */
    void loginPayRole(String uid, String channel, Consumer<Boolean> setPaid) throws Exception {
        assertEquals(uid, loginPayRole(setPaid));
        Map<String, String> role = roleOf(uid);
        assertEquals(channel, role.get("channel"));
        String online = role.get("online_time");
        assertTrue("seconds since login: " + online, online.isEmpty() || Long.parseLong(online) < 600);
    }

    /** Waits for the role data of the user; returns what the server got. */
    static Map<String, String> roleOf(String uid) throws Exception {
        Robo.waitFor("role data of " + uid, () -> has(CommonSdkServer.roles, uid));
        synchronized (CommonSdkServer.class) {
            for (Map<String, String> p : CommonSdkServer.roles) {
                if (uid.equals(p.get("uid"))) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A fresh RSA private key, PKCS#8 in base64, for the channels that sign with the game's key. */
    static String privateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
    }
}
