/*
 * Loads one page of guide entries for a single GuideView tab. It updates that tab's list, adapter
 * and hint view, all held in maps keyed by tab index. The page and tab are fixed when the task is
 * built, so each task touches only its own tab's entries. An empty result shows the hint only
 * while the tab has no items. Data is appended and hides the hint.
 */
package cn.draritro.sdk.ui.account;

import android.os.AsyncTask;
import android.view.View;

import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.entry.NewsItem;
import cn.draritro.sdk.util.Logger;

import java.util.List;

class PageLoadTask extends AsyncTask<Void, Void, List<NewsItem>> {

        final GuideView host;

        private int page;
        
        private int tabIndex;
        
        public PageLoadTask(GuideView host, int page, int tabIndex) {
            this.host = host;
            this.page = page;
            this.tabIndex = tabIndex;
        }
        
        @Override
        protected List<NewsItem> doInBackground(Void... params) {
            final ServerApi client = ServerApi.getInstance(host.getContext());
            // Both the page and the tab index go to the server, so each tab pages through its own
            // content.
            String json = client.fetchGonglue(page, tabIndex);
            return NewsItem.parseList(json);
        }
        
        @Override
        protected void onPostExecute(List<NewsItem> items) {
            // A null or empty result counts as no data.
            if (items == null || items.isEmpty()) {
                // If the tab already holds items, an empty page only means paging has ended, so
                // the list and the hint are left alone. Worked case: 10 items are held, the page
                // is empty, and only a log line is written.
                if (host.itemLists.containsKey(tabIndex)) {
                    int count = host.itemLists.get(tabIndex).size();
                    if (count == 0) {
                        if (host.hintViews.containsKey(tabIndex)) {
                            View statusView = host.hintViews.get(tabIndex);
                            if (statusView != null) {
                                statusView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        Logger.d("分页无数据 不用刷新");
                    }
                } else {
                    // A tab with no registered list counts as empty, so its hint is shown.
                    if (host.hintViews.containsKey(tabIndex)) {
                        View statusView = host.hintViews.get(tabIndex);
                        if (statusView != null) {
                            statusView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // When data arrives, the tab's list and adapter must already be registered in
                // itemLists and adapters.
                List<NewsItem> list = host.itemLists.get(tabIndex);
                list.addAll(items);
                host.adapters.get(tabIndex).notifyDataSetChanged();
                if (host.hintViews.containsKey(tabIndex)) {
                    View statusView = host.hintViews.get(tabIndex);
                    if (statusView != null) {
                        statusView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
