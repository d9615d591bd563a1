/*
 * Runs Baidu SDK calls for messages posted to it. Message 1233 comes from the delayed task after a
 * successful init and fetches the announcement. Message 1234 comes after a successful login and
 * shows the floating view.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.DebugLog;

import com.baidu.gamesdk.BDGameSDK;

class BaiduMessageHandler extends Handler {
    final BaiduSdk outer;

    BaiduMessageHandler(BaiduSdk outer) {
        this.outer = outer;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        Thread.currentThread().getName();
        if (message.what == 1233) {
            DebugLog.logDebug("获取公告");
            BDGameSDK.getAnnouncementInfo(BaiduSdk.getActivity());
            DebugLog.logDebug("获取公告end");
        } else if (message.what == 1234) {
            // A failure to show the float view is only logged. Catching it keeps the exception
            // from escaping handleMessage and stopping the handler's thread.
            try {
                BDGameSDK.showFloatView(BaiduSdk.getActivity());
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logDebug("showFloatView exception");
            }
        }
    }
}
