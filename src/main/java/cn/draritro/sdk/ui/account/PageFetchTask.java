/*
 * Fetches one page of hotspots off the UI thread and merges it into the owning list view. The
 * background step requests the owner's current page and parses the JSON; the UI-thread step adds
 * the results at the front or end of the owner's items and advances its page.
 */
package cn.draritro.sdk.ui.account;

import android.os.AsyncTask;
import android.view.View;

import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.entry.Hotspot;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.ToastUitl;

import java.util.List;

class PageFetchTask extends AsyncTask<Void, Void, List<Hotspot>> {

    final HotspotListView owner;
    PageFetchTask(HotspotListView owner) {
        this.owner = owner;
    }
    
        @Override
		protected List<Hotspot> doInBackground(Void... params) {
			final ServerApi client = ServerApi.getInstance(owner.getContext());
			String json = client.fetchTweets(owner.page);
			return Hotspot.parseList(json);
		}

        protected void onPostExecute(List<Hotspot> items) {
            // An empty result leaves page unchanged, so the next fetch asks for the same page
            // again.
            if (items == null || items.size() == 0) {
                if (owner.page != 1) { //不是第一页 没有数据
                    Logger.d("已经是最后一页了");
                    ToastUitl.ToastMessage(owner.getContext(), "已经是最后一页了");
                }
                owner.handler.sendEmptyMessage(1);
            } else {
                if (owner.prepend) {
                    owner.items.addAll(0, items);
                } else {
                    owner.items.addAll(items);
                }
                // Prepended rows are refreshed through the handler, while appended rows notify the
                // adapter directly and scroll to the end.
                if (owner.prepend) {
                    owner.handler.sendEmptyMessage(0);
                } else {
                    owner.adapter.notifyDataSetChanged(); // 刷新列表
                    owner.contentList.setSelection(owner.adapter.getCount());
                }
                owner.page++;
            }
            // Checks the whole merged list, so the hint stays hidden after an empty later page.
            if (owner.items == null || owner.items.size() == 0) {
                owner.hintView.setVisibility(View.VISIBLE);
            } else {
                owner.hintView.setVisibility(View.GONE);
            }
        }
    }
