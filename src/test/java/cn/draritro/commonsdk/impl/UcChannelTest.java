package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.impl.mogoo.ChannelJobs;
import cn.uc.gamesdk.UCGameSdk;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** UC and the channels on its SDK: BaseChannelSdk (13), WandouSdk (2), MoliChannelSdk (119). */
public class UcChannelTest extends ChannelJobs {

    @After
    public void release() {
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
        jobs("uc_" + activity.getPackageName(), channel, UCGameSdk::setPaid);
        exitDone("退出成功");
    }
}
