/*
 * A pull-to-load list of hotspot entries. Construction inflates the layout and wires the adapter,
 * click listener and pull-down listener, then starts loading page 1. PageFetchTask fetches the
 * page numbered by `page` in the background and merges it into `items`, which the adapter shares.
 * It appends or prepends according to `prepend`, then advances `page`. RefreshHandler closes the
 * pull-refresh state.
 */
package cn.draritro.sdk.ui.account;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.adapter.HotspotListAdapter;
import cn.draritro.sdk.entry.Hotspot;
import cn.draritro.sdk.pull.listview.XCPullToLoadMoreListView;
import cn.draritro.sdk.ui.BaseAccountView;

import java.util.ArrayList;
import java.util.List;

public class HotspotListView extends BaseAccountView {

	XCPullToLoadMoreListView listView;
	Context context;
	ListView contentList;
	HotspotListAdapter adapter;
	/**
	 * The adapter gets this same list, so tasks add to it directly and then only need to notify
	 * the adapter.
	 */
	List<Hotspot> items = new ArrayList<Hotspot>();
	/**
	 * PageFetchTask increments this after every result, empty or not: the first load asks for 1
	 * and the next pull asks for 2.
	 */
	int page = 1; // 当前页数
	private PageFetchTask loadTask;
	/**
	 * False for the first load. PullRefreshListener sets it to true before each pull-down load so
	 * that new items go to the head of the list.
	 */
	boolean prepend; // 是否向前添加
	AccountActivity activity;

	public HotspotListView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * 开始加载
	 */
	final void startLoad() {
		// A fresh task is built on each call because an AsyncTask instance can only be executed
		// once.
		loadTask = new PageFetchTask(this);
		loadTask.execute();
	}

	TextView hintView;

	public View rootView;

	@Override
	public void setActivity(AccountActivity activity) {
		this.activity = activity;

	}

	private void initView(Context context) {

		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);

		// Layout and view ids are looked up by name at runtime through getIdentifier, which yields
		// 0 when the name is not found.
		int viewResId = getResources().getIdentifier("kkk_hotspot", "layout",
				context.getPackageName());

		rootView = inflater.inflate(viewResId, this);
		// 加载布局
		int listResId = getResources().getIdentifier("kkk_list", "id",
				context.getPackageName());

		listView = (XCPullToLoadMoreListView) rootView
				.findViewById(listResId);

		if (hintView == null) {
			int hintResId = getResources().getIdentifier("kkk_hint1", "id",
					this.context.getPackageName());
			hintView = (TextView) rootView.findViewById(hintResId);
		}

		contentList = listView.getListView();// 得到listview的引用

		// 添加数据
		adapter = new HotspotListAdapter(getContext(), items);
		adapter.setListener(new HotspotItemListener(this));
		contentList.setAdapter(adapter);
		// Keeps the list scrolled to its last position, the same place the loader scrolls to after
		// appending.
		contentList.setSelection(adapter.getCount());
		listView.setOnRefreshListener(new PullRefreshListener(this));
		// 设置监听事件 加载第一页
		prepend = false;
		startLoad();
	}

	/**
	 * Field initializers run after super() and before the constructor body, so this handler exists
	 * before initView starts the first load.
	 */
	Handler handler = new RefreshHandler(this);

}
