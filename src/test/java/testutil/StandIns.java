package testutil;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import standin.CommonSdkServer;
import standin.FrameworkServer;
import standin.KkkAccountServer;
import standin.KkkLogServer;
import standin.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/** What Ship on its shipped plugins (KKKWan, channel 3K) needs around it: the stand-in servers and the settings
    pointing at them, and a device whose network has a name (the 3K SDK reads it). */
public final class StandIns {

    private StandIns() {
    }

    public static void start() throws Exception {
        System.setProperty("rsdk.server", FrameworkServer.start());
        System.setProperty("kkk.api.url", KkkAccountServer.start());
        System.setProperty("kkk.log.url", LocalServer.url() + "/kkk-log/");
        System.setProperty("kkk.update.url", LocalServer.url() + "/kkk-update.json");
        KkkLogServer.start();
        CommonSdkServer.install();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setExtraInfo("wifi");
    }
}
