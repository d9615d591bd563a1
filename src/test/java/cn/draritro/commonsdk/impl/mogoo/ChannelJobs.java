package cn.draritro.commonsdk.impl.mogoo;

import android.app.Application;

import cn.draritro.commonsdk.ChannelTestBase;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import standin.ChannelBilling;
import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs the channel tests run on each adapter, with the checks of what reached the game and the stand-in server. */
public abstract class ChannelJobs extends ChannelTestBase {

    /** The billing switch many channel stand-ins share starts unpaid. */
    @Before
    public void unpaid() {
        ChannelBilling.setPaid(false);
    }

    /** Sets the meta-data "3KWAN_" + name to value, for each (name, value). */
    protected void meta(String... nameValues) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < nameValues.length; i += 2) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putString("3KWAN_" + nameValues[i], nameValues[i + 1]);
        }
    }

    /** The channel with the ids a build for it carries, and its own meta-data (name, value, ...). */
    protected void channel(int chanleId, String... nameValues) throws Exception {
        startChannel(chanleId);
        meta("GameId", "77", "AppId", "1001", "AppKey", "key1");
        meta(nameValues);
    }

    /** Init reports done. */
    protected void initDone() throws Exception {
        results.clear();
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
    }

    /** An input check: init stops with its message. */
    protected void initStops(String message) throws Exception {
        results.clear();
        init();
        assertArrayEquals(new Object[] {-1, message}, awaitResult("initOnFinish"));
    }

    /** Init reports done, then loginPayRole. */
    protected void jobs(String uid, String channel, Consumer<Boolean> setPaid) throws Exception {
        initDone();
        loginPayRole(uid, channel, setPaid);
    }

    /** Login as uid from channel, pay unpaid then paid (-2, then 0), role data as uid from channel. */
    protected void loginPayRole(String uid, String channel, Consumer<Boolean> setPaid) throws Exception {
        login();
        loggedIn(uid, channel);
        pays(setPaid, null, -2, 0);
        roleReaches(uid, channel);
    }

    /**
     * Login brings back uid on this channel, with the server's sign for channel; the login report reaches the server
     * as uid from channel. channel null: the adapter signs in without the platform server.
     */
    protected void loggedIn(String uid, String channel) throws Exception {
        Object[] login = awaitResult("loginOnFinish");
        assertEquals(0, login[0]);
        JSONObject user = new JSONObject((String) login[1]);
        assertEquals(uid, user.getString("userId"));
        assertEquals(chanleId, user.getInt("platformChanleId"));
        if (channel != null) {
            assertEquals(CommonSdkServer.sign(uid, user.getString("timestamp"), channel), user.getString("sign"));
            assertEquals(uid + " " + channel, first(CommonSdkServer.logins));
        }
    }

    /** Role data reaches the server as uid from channel, counting seconds since login. */
    protected void roleReaches(String uid, String channel) throws Exception {
        role("0");
        assertEquals(uid + " " + channel, first(CommonSdkServer.roles));
        String online = CommonSdkServer.roles.get(0).get("online_time");
        assertTrue("seconds since login: " + online, online.isEmpty() || Long.parseLong(online) < 600);
    }

    /**
     * A role created, then levelled up: the channel's own hooks hand its SDK a create, then a level-up (expected), as
     * seen read by type; the role-login reports the SDK also gets ("enterServer", on their threads) are left aside.
     */
    protected <T> void createdThenLevelledUp(List<T> seen, Function<T, Object> type, Object... expected) throws Exception {
        seen.clear();
        role("1");
        role("2");
        List<Object> types = new ArrayList<Object>();
        synchronized (seen) {
            for (T t : seen) {
                types.add(type.apply(t));
            }
        }
        types.removeIf("enterServer"::equals);
        assertEquals(Arrays.asList(expected), types);
    }

    /** "uid channel" of the first report of this kind that reached the server. */
    protected static String first(List<Map<String, String>> sent) throws Exception {
        Robo.waitFor("the server's report", () -> !sent.isEmpty());
        synchronized (CommonSdkServer.class) {
            return sent.get(0).get("uid") + " " + sent.get(0).get("channel");
        }
    }

    /**
     * Pays 600 fen twice, unpaid then paid by the stand-in (payScreen: opens the pay screen the adapter started),
     * and checks the code the game gets each time; null: the adapter tells the game nothing.
     */
    protected void pays(Consumer<Boolean> setPaid, Runnable payScreen, Integer unpaid, Integer paid) throws Exception {
        Integer[] codes = {unpaid, paid};
        for (int i = 0; i < 2; i++) {
            results.remove("chargeOnFinish");
            setPaid.accept(i == 1);
            try {
                pay(600);
                if (payScreen != null) {
                    Robo.waitFor("pay screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
                    payScreen.run();
                }
                if (codes[i] == null) {
                    Robo.settle(300);
                    assertNull(results.get("chargeOnFinish"));
                } else {
                    assertEquals(codes[i], awaitResult("chargeOnFinish")[0]);
                }
            } finally {
                setPaid.accept(false);
            }
        }
    }

    /** The channel's exit screen reports the game may quit, with its message. */
    protected void exitDone(String message) throws Exception {
        exit();
        assertArrayEquals(new Object[] {0, message}, awaitResult("exitViewOnFinish"));
    }

    /** A channel without an exit screen leaves quitting to the game: nothing comes back. */
    protected void gameExits() throws Exception {
        assertFalse(manager.hasExitView(activity));
        exit();
        Robo.settle(100);
        assertNull(results.get("exitViewOnFinish"));
    }

    /** A fresh RSA key pair in base64, {private (PKCS#8), public (X.509)}, for the channels that sign with the game's key. */
    protected static String[] rsaKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        return new String[] {Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()),
                Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())};
    }
}
