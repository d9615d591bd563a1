/*
 * Ends the pull-refresh state of HotspotListView when PageFetchTask asks. Message 0 also redraws
 * the list after a prepend. Message 1 only stops the indicator. Any other code is ignored.
 */
package cn.draritro.sdk.ui.account;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

        final HotspotListView owner;
        
        RefreshHandler(HotspotListView h) {
            owner = h;
        }
        
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				owner.adapter.notifyDataSetChanged(); // 刷新列表
				owner.listView.onRefreshComplete();// 通知listview 刷新数据完毕；
			} else if (msg.what == 1) {
				owner.listView.onRefreshComplete();// 通知listview 刷新数据完毕；
			}

		}
	}
