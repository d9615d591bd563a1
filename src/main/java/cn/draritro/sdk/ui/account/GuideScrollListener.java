/*
 * Loads the next page of a guide list when scrolling stops on its last row, first advancing that
 * list's counter on GuideView.
 */
package cn.draritro.sdk.ui.account;

import android.widget.AbsListView;

/**
 * 分页加载数据
 */
class GuideScrollListener implements AbsListView.OnScrollListener {
	
	GuideScrollListener(GuideView guide) {
		this.guide = guide;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
				&& view.getLastVisiblePosition() == (view.getCount()-1)) {
			// The tag is the list number 1 to 3 set in GuideView.initPage; e.g. tag 2 with
			// page2Index 1 raises it to 2 and calls loadPage(2, 2), while any other tag leaves
			// pageIndex at 0.
			int tag = (Integer)view.getTag();
			int pageIndex = 0;
			
			switch (tag) {
			case 1:
				guide.page1Index ++;
				pageIndex = guide.page1Index;
				break;
				
			case 2:
				guide.page2Index ++;
				pageIndex = guide.page2Index;
				break;
				
			case 3:
				guide.page3Index ++;
				pageIndex = guide.page3Index;
				break;
			}
			
			guide.loadPage(pageIndex, tag);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}
	
	private final GuideView guide;

}
