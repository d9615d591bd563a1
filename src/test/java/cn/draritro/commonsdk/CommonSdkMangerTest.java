package cn.draritro.commonsdk;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import standin.CommonSdkServer;
import testutil.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The manager's rules: the channel comes from the manifest, the table reaches every adapter in the build, results
    reach the game's callback (then the manager's code), and pay waits for an order. */
public class CommonSdkMangerTest extends ChannelTestBase {

    @Test
    public void everyAdapterInTheBuildIsInTheTable() throws Exception {
        File root = new File(getClass().getClassLoader().getResource("cn/draritro/commonsdk/CommonSdkManger.class").toURI())
                .getParentFile();
        List<String> unreachable = new ArrayList<String>();
        for (String name : classes(new File(root, "impl"), "cn.draritro.commonsdk.impl.")) {
            Class<?> c = Class.forName(name, false, getClass().getClassLoader());
            if (ChannelSdk.class.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())
                    && !inTable(c)) {
                unreachable.add(name);
            }
        }
        assertEquals(new ArrayList<String>(), unreachable);
    }

    private static boolean inTable(Class<?> c) {
        for (int i = 0; i < CommonSdkManger.CHANNELS.size(); i++) {
            String name = CommonSdkManger.CHANNELS.valueAt(i);
            if (name.equals(c.getName()) || name.equals(c.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    private static List<String> classes(File dir, String pkg) {
        List<String> names = new ArrayList<String>();
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                names.addAll(classes(f, pkg + f.getName() + "."));
            } else if (f.getName().endsWith(".class") && !f.getName().contains("$")) {
                names.add(pkg + f.getName().replace(".class", ""));
            }
        }
        return names;
    }

    @Test
    public void theChannelIsTheManifestsPlatformId() throws Exception {
        startChannel(999);
        assertEquals(999, manager.getPlatformChanleId(activity));
        assertEquals("1", manager.getKKKChanleId(activity));
        try {
            login();
            fail("a channel id without an adapter");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("999"));
        }
    }

    /** Each result goes to the game's callback, then onBack with the manager's code; a refused order opens no pay. */
    @Test
    public void resultsThenTheManagersCodeAndNoPayWithoutAnOrder() throws Exception {
        StandIns.start();
        startChannel(CommonSdkChanleId.KKK);
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);
        assertEquals(CommonSdkManger.INIT_SDK_SUCCESS, results.get("onBack")[0]);
        pay(600); // nobody logged in: the server refuses the order
        assertEquals(-2, awaitResult("chargeOnFinish")[0]);
        assertEquals(CommonSdkManger.CHARGE_FAIL, results.get("onBack")[0]);
        assertTrue(CommonSdkServer.orders.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
