/*
 * Receives the close event of the Baidu ad page; onClose does nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.baidu.gamesdk.ActivityAdPage;

class AdPageCloseListener implements ActivityAdPage.Listener {
    final BaiduSdk outer;

    AdPageCloseListener(BaiduSdk outer) {
        this.outer = outer;
    }

    public void onClose() {
    }
}
