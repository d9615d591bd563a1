package cn.draritro.sdk.pull.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 下拉加载更多的列表: 列表已在顶部时继续下拉, 通知监听者加载更早的数据,
 * 加载完成前不再重复通知
 */
public class XCPullToLoadMoreListView extends LinearLayout {
	private final ListView listView;
	private OnRefreshListener listener;
	private boolean loading;
	private float downY;

	public XCPullToLoadMoreListView(Context context) {
		this(context, null);
	}

	public XCPullToLoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ListView getListView() {
		return listView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		loading = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() > downY && !loading
				&& listener != null && isAtTop()) {
			loading = true;
			listener.onPullDownLoadMore();
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean isAtTop() {
		return listView.getChildCount() == 0
				|| (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0);
	}

	public interface OnRefreshListener {
		void onPullDownLoadMore();
	}
}
