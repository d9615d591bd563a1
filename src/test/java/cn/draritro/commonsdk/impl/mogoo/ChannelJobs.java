package cn.draritro.commonsdk.impl.mogoo;

import android.app.Application;

import cn.draritro.commonsdk.ChannelTestBase;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The jobs the channel batch tests run on each adapter, with the checks of what reached the stand-in server. */
public abstract class ChannelJobs extends ChannelTestBase {

    void meta(String name, String value) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(name, value);
    }

    /** init reports done, login brings a user back that the server was told of; returns the user id. */
    String initAndLogin() throws Exception {
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        login();
        return loggedIn();
    }

    String loggedIn() throws Exception {
        Object[] login = awaitResult("loginOnFinish");
        assertEquals(0, login[0]);
        final String uid = new JSONObject((String) login[1]).getString("userId");
        Robo.waitFor("login report of " + uid, () -> has(CommonSdkServer.logins, uid));
        return uid;
    }

    static synchronized boolean has(List<Map<String, String>> sent, String uid) {
        for (Map<String, String> p : sent) {
            if (uid.equals(p.get("uid"))) {
                return true;
            }
        }
        return false;
    }

    /** Pays twice: unpaid, then paid by the stand-in; returns the two result codes. */
    int[] payUnpaidThenPaid(Consumer<Boolean> setPaid, Runnable openPayScreen) throws Exception {
        int[] codes = new int[2];
        for (int i = 0; i < 2; i++) {
            results.remove("chargeOnFinish");
            setPaid.accept(i == 1);
            try {
                pay(600);
                if (openPayScreen != null) {
                    Robo.waitFor("pay screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
                    openPayScreen.run();
                }
                codes[i] = (Integer) awaitResult("chargeOnFinish")[0];
            } finally {
                setPaid.accept(false);
            }
        }
        return codes;
    }

    void roleReaches(final String uid) throws Exception {
        role("0");
        Robo.waitFor("role data of " + uid, () -> has(CommonSdkServer.roles, uid));
    }

    /** The jobs most channels run alike: init, login, pay (unpaid, then paid), role data; returns the user id. */
    String loginPayRole(Consumer<Boolean> setPaid) throws Exception {
        String uid = initAndLogin();
        int[] paid = payUnpaidThenPaid(setPaid, null);
        assertEquals(-2, paid[0]);
        assertEquals(0, paid[1]);
        roleReaches(uid);
        return uid;
    }

    /** The channel's exit screen reports the game may quit. */
    void exitDone() throws Exception {
        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }
}
