/*
 * Waits half a second on its own thread after a successful Baidu init, then posts message 1233 so
 * the Baidu handler fetches the announcement.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Message;

class DelayedMessageTask implements Runnable {
    final InitResponseHandler outer;

    DelayedMessageTask(InitResponseHandler outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500L);
            Message message = new Message();
            message.what = 1233;
            BaiduSdk.getHandler(this.outer.outer).sendMessage(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
