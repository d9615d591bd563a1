package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.ChannelTestBase;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.uc.gamesdk.UCGameSdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import standin.CommonSdkServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** UC and the channels on its SDK: BaseChannelSdk (13), WandouSdk (2), MoliChannelSdk (119). */
public class UcChannelTest extends ChannelTestBase {

    @After
    public void release() {
        UCGameSdk.setPaid(false);
        manager.DoRelease(activity);
    }

    @Test
    public void uc() throws Exception {
        runs(CommonSdkChanleId.UC, "uc");
    }

    @Test
    public void wandou() throws Exception {
        runs(CommonSdkChanleId.WANDOUJIA, "wandou");
    }

    @Test
    public void moli() throws Exception {
        runs(CommonSdkChanleId.MoLi, "moli");
    }

    /** Switching account logs out of UC and signs in again; a logout from UC alone tells the game to switch. */
    @Test
    public void switchAccount() throws Exception {
        startChannel(CommonSdkChanleId.UC);
        init();
        login();
        awaitResult("loginOnFinish");
        results.clear();
        manager.showReLogionView(activity, null);
        assertEquals(0, awaitResult("loginOnFinish")[0]);
        assertFalse(results.containsKey("ReloginOnFinish"));
        manager.showReLoginBefore(activity);
        assertEquals(0, awaitResult("ReloginOnFinish")[0]);
    }

    private void runs(int chanleId, String channel) throws Exception {
        startChannel(chanleId);
        init();
        assertEquals(0, awaitResult("initOnFinish")[0]);

        login();
        JSONObject user = new JSONObject((String) awaitResult("loginOnFinish")[1]);
        String uid = "uc_" + activity.getPackageName();
        assertEquals(uid, user.getString("userId"));
        assertEquals(chanleId, user.getInt("platformChanleId"));
        assertEquals(CommonSdkServer.sign(uid, user.getString("timestamp"), channel), user.getString("sign"));
        Robo.waitFor("login report", () -> CommonSdkServer.logins.size() == 1);
        assertEquals(channel, CommonSdkServer.logins.get(0).get("channel"));

        pay(600);
        assertEquals(-2, awaitResult("chargeOnFinish")[0]);
        results.remove("chargeOnFinish");
        UCGameSdk.setPaid(true);
        pay(600);
        assertEquals(0, awaitResult("chargeOnFinish")[0]);

        role("0");
        Robo.waitFor("role data", () -> CommonSdkServer.roles.size() == 1);
        assertEquals(uid, CommonSdkServer.roles.get(0).get("uid"));
        assertEquals(channel, CommonSdkServer.roles.get(0).get("channel"));

        exit();
        assertEquals(0, awaitResult("exitViewOnFinish")[0]);
    }
}
