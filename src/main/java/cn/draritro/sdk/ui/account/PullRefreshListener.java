/*
 * Turns a pull-down gesture on the hotspot list into a load of the next page, with its items
 * placed at the top of the list.
 */
package cn.draritro.sdk.ui.account;

import cn.draritro.sdk.pull.listview.XCPullToLoadMoreListView.OnRefreshListener;

class PullRefreshListener implements OnRefreshListener {

    final HotspotListView owner;
    PullRefreshListener(HotspotListView owner) {
        this.owner = owner;
    }
    @Override
    public void onPullDownLoadMore() {
        // 加载更多
        owner.prepend = true;
        // prepend is set first because the task reads it when the result arrives.
        owner.startLoad();
    }
}
