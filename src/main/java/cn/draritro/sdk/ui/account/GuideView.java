/*
 * Builds a three-tab guide screen: a ViewPager over three list pages made from one layout, each
 * with its own item list, adapter and hint view keyed by list number 1 to 3. selectTab recolours
 * the tabs for pager position 0 to 2. loadPage starts a PageLoadTask for a page counter and list
 * number, both during construction and when GuideScrollListener reaches a list's end.
 */
package cn.draritro.sdk.ui.account;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.adapter.GonglueListAdapter;
import cn.draritro.sdk.entry.NewsItem;
import cn.draritro.sdk.ui.BaseAccountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideView extends BaseAccountView {

	private TextView essenceTab;
	private View essenceLine;
	private TextView beginnerTab;
	private View beginnerLine;
	private TextView advancedTab;
	private View advancedLine;
	ViewPager pager;
	ArrayList<View> pages;
	Map<Integer, BaseAdapter> adapters;
	Map<Integer, List<NewsItem>> itemLists;
	Map<Integer, TextView> hintViews;
	int page1Index;
	int page2Index;
	int page3Index;

	public GuideView(Context context) {
		super(context);

		pager = null;
		pages = new ArrayList<View>();
		adapters = new HashMap<Integer, BaseAdapter>();
		itemLists = new HashMap<Integer, List<NewsItem>>();
		hintViews = new HashMap<Integer, TextView>();
		// Counters start at 1, so the first request for each list uses page 1; GuideScrollListener
		// increments before loading, so the next request uses 2.
		page1Index = 1;
		page2Index = 1;
		page3Index = 1;
		// initViews must run after the collections above exist, since initPage fills them and
		// loadPage runs at its end.
		initViews(context);
	}

	private void initViews(Context context) {
		inflater = LayoutInflater.from(context);
		// Layouts, view ids and the tab colour are looked up by name in the app's package via
		// getIdentifier, so these names must exist in the host's resources.
		inflater.inflate(
				getResources().getIdentifier("kkk_gonglue", "layout",
						context.getPackageName()), this);
		pager = (ViewPager) findViewById(getResources().getIdentifier(
				"kkk_viewpager", "id", context.getPackageName()));

		essenceTab = (TextView) findViewById(getResources().getIdentifier(
				"kkk_tv_jinghua", "id", context.getPackageName()));
		beginnerTab = (TextView) findViewById(getResources().getIdentifier(
				"kkk_tv_xinshou", "id", context.getPackageName()));
		advancedTab = (TextView) findViewById(getResources().getIdentifier(
				"kkk_tv_jinjie", "id", context.getPackageName()));

		essenceLine = findViewById(getResources().getIdentifier(
				"kkk_line_jinghua", "id", context.getPackageName()));
		beginnerLine = findViewById(getResources().getIdentifier(
				"kkk_line_xinshou", "id", context.getPackageName()));
		advancedLine = findViewById(getResources().getIdentifier(
				"kkk_line_jinjie", "id", context.getPackageName()));

		// Tab listeners get 0-based positions, unlike the 1-based list numbers given to initPage.
		essenceTab.setOnClickListener(new PageClickListener(this, 0));
		beginnerTab.setOnClickListener(new PageClickListener(this, 1));
		advancedTab.setOnClickListener(new PageClickListener(this, 2));
		View view1 = inflater.inflate(
				getResources().getIdentifier("kkk_gonglue_page", "layout",
						context.getPackageName()), null);
		View view2 = inflater.inflate(
				getResources().getIdentifier("kkk_gonglue_page", "layout",
						context.getPackageName()), null);
		View view3 = inflater.inflate(
				getResources().getIdentifier("kkk_gonglue_page", "layout",
						context.getPackageName()), null);

		// The three pages are inflated from the same layout and differ only by the list number
		// each is given.
		initPage(context, view1, 1);
		initPage(context, view2, 2);
		initPage(context, view3, 3);
		pages.add(view1);
		pages.add(view2);
		pages.add(view3);
		initPager();
		selectTab(0);
		// One PageLoadTask per list starts immediately, each for page 1.
		loadPage(page1Index, 1);
		loadPage(page2Index, 2);
		loadPage(page3Index, 3);
	}

	/**
	 * Wires one page: a fresh empty list shared by the GonglueListAdapter and the item click
	 * listener, registered under pageIndex in itemLists, adapters and hintViews.
	 */
	private void initPage(Context context, View page, int pageIndex) {
		List<NewsItem> itemList = new ArrayList<NewsItem>();
		itemLists.put(pageIndex, itemList);
		TextView hint = (TextView) page.findViewById(getResources()
				.getIdentifier("kkk_hint1", "id", getContext().getPackageName()));
		hintViews.put(pageIndex, hint);
		ListView listView = (ListView) page
				.findViewById(getResources()
						.getIdentifier("kkk_gonelue_listview", "id",
								getContext().getPackageName()));
		BaseAdapter adapter = new GonglueListAdapter(context, itemList);
		adapters.put(pageIndex, adapter);
		// The tag carries the list number so the common GuideScrollListener knows which counter to
		// advance.
		listView.setTag(pageIndex);
		listView.setAdapter(adapter);
		AdapterView.OnItemClickListener listener = new GuideItemClickListener(this, itemList);
		listView.setOnItemClickListener(listener);
		AbsListView.OnScrollListener scrollListener = new GuideScrollListener(this);
		listView.setOnScrollListener(scrollListener);
	}

	private void initPager() {
		pager.setAdapter(new GuidePagerAdapter(this));
		// 注册监听事件。当前界面的状态发生改变的时候，会通过监听器通知给程序员
		pager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	/**
	 * Highlights the tab at position 0, 1 or 2 with the kkk_gonelue_nav colour and resets the
	 * other two to black text with transparent underlines; any other value changes nothing.
	 */
	void selectTab(int page) {
		int isSelected = getContext().getResources()
				.getColor(
						getResources().getIdentifier("kkk_gonelue_nav",
								"color", getContext().getPackageName()));
		int unselected = Color.BLACK;
		int viewSelected = Color.TRANSPARENT;

		switch (page) {
		case 0:
			essenceTab.setTextColor(isSelected);
			essenceLine.setBackgroundColor(isSelected);

			beginnerTab.setTextColor(unselected);
			beginnerLine.setBackgroundColor(viewSelected);

			advancedTab.setTextColor(unselected);
			advancedLine.setBackgroundColor(viewSelected);
			break;

		case 1:
			beginnerTab.setTextColor(isSelected);
			beginnerLine.setBackgroundColor(isSelected);

			essenceTab.setTextColor(unselected);
			essenceLine.setBackgroundColor(viewSelected);

			advancedTab.setTextColor(unselected);
			advancedLine.setBackgroundColor(viewSelected);
			break;

		case 2:
			advancedTab.setTextColor(isSelected);
			advancedLine.setBackgroundColor(isSelected);

			beginnerTab.setTextColor(unselected);
			beginnerLine.setBackgroundColor(viewSelected);

			essenceTab.setTextColor(unselected);
			essenceLine.setBackgroundColor(viewSelected);
			break;
		}
	}

	@Override
	public void setActivity(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		clickListener = listener;
	}

	/**
	 * Each call creates and runs a new task and overwrites loadTask, which therefore refers only
	 * to the latest one; index is the page counter and page the list number.
	 */
	final void loadPage(int index, int page) {
		loadTask = new PageLoadTask(this, index, page);
		PageLoadTask pageLoadTask = loadTask;
		Void[] aobj = new Void[0];
		pageLoadTask.execute(aobj);
	}

	private PageLoadTask loadTask;
	AccountActivity activity;
	OnClickListener clickListener;
	LayoutInflater inflater;
}
