/*
 * Hosts an account center with four tab pages (hot list, gift panel, guide, account) in one center
 * container, with a tab bar along the bottom. showView pushes pages onto a view stack and popView
 * removes them. The system back key, the back button and the close button decide in a similar
 * order: first web history, then a pending open_view result, then popping a page or finishing.
 * onCreate needs a live KkkService session and copies its fields into the static userInfo. It then
 * binds views, builds the pages, loads the tab icons and selects the starting tab, and a
 * UserInfoTask loads user data in the background.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.entry.UserInfo2;
import cn.draritro.sdk.ui.BaseAccountView;
import cn.draritro.sdk.ui.account.AccountView;
import cn.draritro.sdk.ui.account.GiftPanel;
import cn.draritro.sdk.ui.account.GuideView;
import cn.draritro.sdk.ui.account.HotspotListView;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.LogStatistics;

import java.util.List;
import java.util.Stack;
import java.util.concurrent.Executors;

public class AccountActivity extends Activity implements View.OnClickListener {
	/**
	 * Returns the activity most recently created; it is null until the first onCreate assigns it.
	 */
	public static AccountActivity getInstance() {
		return instance;
	}
	// 单例
	private static AccountActivity instance;
	// 静态数据
	public static List<BaseAccountView.OnRefreshView> sharedList = null;
	/**
	 * Built fresh in each onCreate from the session; the back and close paths read
	 * getRealNameStatus from it when openView is 1.
	 */
	public static UserInfo2 userInfo = null;

	UserInfoTask loadTask;

	Dialog dialog;

	/**
	 * Read from the "open_view" extra, defaulting to 0, which applyOpenView treats as "open
	 * nothing"; 1 opens the real-name view and 2 the recharge limit view.
	 */
	private int openView;

	private String extendData;

	/**
	 * 标题
	 */
	public TextView titleView;
	private Button hotButton;
	private Button giftButton;
	private Button strategyButton;
	private Button accountButton;
	/**
	 * On/off icon pairs for the four tabs, filled by loadDrawables; setCompoundDrawables only
	 * draws a drawable whose bounds are set, hence setDrawableBounds.
	 */
	private Drawable hotsOnIcon,hotsOffIcon;
	private Drawable giftsOnIcon,giftsOffIcon;
	private Drawable strategyOnIcon,strategyOffIcon;
	private Drawable accountOnIcon,accountOffIcon;
	/**
	 * Stays 0 until bindViews reads the color resource; updateTabStyle uses it for the selected
	 * tab's text.
	 */
	private int navColor = 0; // 导航那个的颜色
	public static void start(Activity activity, int page_index) {
		startWithPage(activity, page_index, 0, null);
	}

	public static void startWithPage(Activity activity, int page_index,
			int open_view, String extend) {
		Intent intent = new Intent(activity, AccountActivity.class);
		intent.putExtra("page_index", page_index);
		// Extras are only added when meaningful; onCreate then falls back to 0 for open_view and
		// leaves extendData null.
		if (open_view != 0) {
			intent.putExtra("open_view", open_view);
		}
		if (!TextUtils.isEmpty(extend)) {
			intent.putExtra("extend", extend);
		}
		// Request code 0 lets the caller receive the "code" result set by finishWithResult.
		activity.startActivityForResult(intent, 0);
	}
	/**
	 * The top entry is the page shown in centerView; popView finishes the activity rather than pop
	 * the last entry.
	 */
	private Stack viewStack = new Stack();
	private LinearLayout rootLayout;
	private LinearLayout bottomLayout;
	private Button backButton;
	private ImageView closeButton;
	private RelativeLayout centerView;
	private HotspotListView hotView;
	private GiftPanel giftView;
	private GuideView strategyView;
	AccountView accountPage;
	/**
	 * Indexed by tab number 0–3 as used by selectTab; index 3 is also restored when returning to
	 * the account page.
	 */
	private String[] tabTitles = { "热点", "礼包", "攻略", "账号" };
	private View currentView;
	private void setDrawableBounds(Drawable drawable)
	{
		// Bounds use the drawable's minimum size, so icons keep their natural dimensions.
		int width = drawable.getMinimumWidth();  
        int height = drawable.getMinimumHeight();
		drawable.setBounds(0, 0, width,height );
	}
	/**
	 * 根据index切换页面并更新底栏
	 */
	private void selectTab(int index) {
		// An index outside 0–3 matches no case, so the page and tab styling stay unchanged and
		// only the bottom bar is shown.
		switch (index) {
		case 0:
			showView(hotView);
			updateTabStyle(index);
			LogStatistics.incrementAccountLog(this, 0);
			break;
		case 1:
			showView(giftView);
			updateTabStyle(index);
			LogStatistics.incrementAccountLog(this, 1);
			break;
		case 2:
			showView(strategyView);
			updateTabStyle(index);
			LogStatistics.incrementAccountLog(this, 2);
			break;
		case 3:
			showView(accountPage);
			updateTabStyle(index);
			LogStatistics.incrementAccountLog(this, 3);
			break;
		}
		// Sub-pages can hide the bar via hideBottom, so every tab switch makes it visible again.
		showBottom();
	}

	/**
	 * 更新底栏样式
	 */
	private void updateTabStyle(int index) {
		// All four tabs are reset to the off state first, so only the tab picked below ends up
		// highlighted.
		hotButton.setTextColor(Color.BLACK);
		hotButton.setCompoundDrawables(null, hotsOffIcon, null, null);
		giftButton.setTextColor(Color.BLACK);
		giftButton.setCompoundDrawables(null, giftsOffIcon, null, null);
		strategyButton.setTextColor(Color.BLACK);
		strategyButton.setCompoundDrawables(null, strategyOffIcon, null, null);
		accountButton.setTextColor(Color.BLACK);
		accountButton.setCompoundDrawables(null, accountOffIcon, null, null);

		switch (index) {
			case 0:
				titleView.setText(tabTitles[index]);
				hotButton.setTextColor(navColor);
				hotButton.setCompoundDrawables(null, hotsOnIcon, null, null);
				break;
			case 1:
				titleView.setText(tabTitles[index]);
				giftButton.setTextColor(navColor);
				giftButton.setCompoundDrawables(null, giftsOnIcon, null, null);
				break;
			case 2:
				titleView.setText(tabTitles[index]);
				strategyButton.setTextColor(navColor);
				strategyButton.setCompoundDrawables(null, strategyOnIcon, null, null);
				break;
			case 3:
				titleView.setText(tabTitles[index]);
				accountButton.setTextColor(navColor);
				accountButton.setCompoundDrawables(null, accountOnIcon, null, null);
				break;
		}
	}

	private void bindViews() {
		// IDs are resolved by name at runtime, so the "kkk_account" layout must define each of
		// these names for findViewById to find the views.
		int id = getResources().getIdentifier("kkk_parent", "id",
				getPackageName());
		rootLayout = (LinearLayout) findViewById(id);
		id = getResources().getIdentifier("kkk_center_view", "id",
				getPackageName());
		centerView = (RelativeLayout) findViewById(id);
		// 标题
		id = getResources().getIdentifier("kkk_title", "id", getPackageName());
		titleView = (TextView) findViewById(id);
		
		id = getResources().getIdentifier("kkk_btn_hot", "id", getPackageName());
		hotButton=(Button) findViewById(id);
		
		id = getResources().getIdentifier("kkk_btn_libao", "id", getPackageName());
		giftButton=(Button) findViewById(id);
		
		id = getResources().getIdentifier("kkk_btn_gonglue", "id", getPackageName());
		strategyButton=(Button) findViewById(id);
		
		id = getResources().getIdentifier("kkk_btn_account", "id", getPackageName());
		accountButton=(Button) findViewById(id);
		
		id = getResources().getIdentifier("kkk_account_bottom", "id",
				getPackageName());
		bottomLayout = (LinearLayout) findViewById(id);

		id = getResources().getIdentifier("kkk_back", "id", getPackageName());
		backButton = (Button) findViewById(id);

		id = getResources().getIdentifier("kkk_close", "id", getPackageName());
		closeButton = (ImageView) findViewById(id);

		// This activity is the single click listener; onClick tells the sources apart by comparing
		// view references.
		hotButton.setOnClickListener(this);
		giftButton.setOnClickListener(this);
		strategyButton.setOnClickListener(this);
		accountButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		
		navColor = getResources().getColor(
				getResources().getIdentifier("kkk_gonelue_nav", "color",
						getPackageName()));
	}

	private void initPages() {
		// Each page receives this activity through setActivity after construction.
		hotView = new HotspotListView(this);
		accountPage = new AccountView(this);
		strategyView = new GuideView(this);
		giftView = new GiftPanel(this);
		giftView.setOnClickListener(this);

		hotView.setActivity(this);
		accountPage.setActivity(this);
		strategyView.setActivity(this);
		giftView.setActivity(this);

		// The hot page goes into centerView before selectTab runs, so the container is filled even
		// if the requested index matches no tab.
		currentView = hotView;
		showView(hotView);
		// 更新title
		titleView.setText(tabTitles[0]);

	}
	
	private void loadDrawables()
	{
		hotsOnIcon=getResources().getDrawable(getResources().getIdentifier("kkk_home_hots_on", "drawable", getPackageName()));
		giftsOnIcon=getResources().getDrawable(getResources().getIdentifier("kkk_home_gifts_on", "drawable", getPackageName()));
		strategyOnIcon=getResources().getDrawable(getResources().getIdentifier("kkk_home_gonglue_on", "drawable", getPackageName()));
		accountOnIcon=getResources().getDrawable(getResources().getIdentifier("kkk_home_account_on", "drawable", getPackageName()));
		
		hotsOffIcon=getResources().getDrawable(getResources().getIdentifier("kkk_home_hots_off", "drawable", getPackageName()));
		giftsOffIcon=getResources().getDrawable(getResources().getIdentifier("kkk_home_gifts_off", "drawable", getPackageName()));
		strategyOffIcon=getResources().getDrawable(getResources().getIdentifier("kkk_home_gonglue_off", "drawable", getPackageName()));
		accountOffIcon=getResources().getDrawable(getResources().getIdentifier("kkk_home_account_off", "drawable", getPackageName()));
		
		
		setDrawableBounds(hotsOnIcon);
		setDrawableBounds(giftsOnIcon);
		setDrawableBounds(strategyOnIcon);
		setDrawableBounds(accountOnIcon);
		
		setDrawableBounds(hotsOffIcon);
		setDrawableBounds(giftsOffIcon);
		setDrawableBounds(strategyOffIcon);
		setDrawableBounds(accountOffIcon);
	}

	/**
	 * The result is always RESULT_CANCELED; callers tell outcomes apart by the "code" extra.
	 */
	public void finishWithResult(int code) {
		Intent data = new Intent();
		data.putExtra("code", code);
		setResult(Activity.RESULT_CANCELED, data);
		finish();
	}

	public void showView(View view) {
		// Only one page is attached at a time; the previous page stays on the stack but gives up
		// focus.
		centerView.removeAllViews();
		if (viewStack.size() > 0) {
			((View) viewStack.peek()).clearFocus();
		}
		viewStack.push(view);
		// 当前页
		currentView = view;
		centerView.addView(view);
		view.requestFocus();
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	public View popView() {
		// Going back needs at least two entries so one is left to show; with a single entry the
		// activity finishes and null is returned.
		if (viewStack.size() > 1) {
			try {
				// The page being left is refreshed before it is popped; any exception is printed
				// and the pop still goes ahead.
				if (currentView instanceof BaseAccountView) {
					((BaseAccountView) currentView).refreshView();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			((View) viewStack.pop()).clearFocus();
			View view = (View) viewStack.peek();
			currentView = view;
			centerView.removeAllViews();
			centerView.addView(view);
			view.requestFocus();
			// 更新title
			if (currentView == accountPage) {
				setTitleText(tabTitles[3]);
				accountPage.refreshView();
			}
			return view;
		} else {
			finish();
			return null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {

	}

	// 是否已处理 open_view 跳转
	private boolean pendingResult = false;


	/**
	 * 回退按钮调用
	 */
	@Override
	public void onBackPressed() {
		// On the account web page, the first step goes back through the browsing history, and only
		// falls through once there is none.
		if(AccountView.webViewPage!=null&&currentView==AccountView.webViewPage){
			if(accountPage.webViewPage.webView.canGoBack()){
				accountPage.webViewPage.webView.goBack();
				return;
			}
		}
		// Once applyOpenView has jumped to a page, back ends the activity. For open_view 1 with
		// real-name status 1, it finishes with result code 0; otherwise it finishes without
		// setting a result.
		if (pendingResult) {
			switch (openView) {
			case 1:
				if (AccountActivity.userInfo.getRealNameStatus() == 1) {
					finishWithResult(0);
				} else {
					super.finish();
				}
				break;
			default:
				super.finish();
				break;
			}
		} else {
			// On a tab's root page the default back behavior runs.
			if (((currentView == hotView) || (currentView == accountPage))||(currentView==strategyView)||currentView==giftView) {
				super.onBackPressed();
				return;
			} else if(accountPage.userInfoUpdateView!=null&&accountPage.userInfoUpdateView.pvOptions!=null&&accountPage.userInfoUpdateView.pvOptions.isShowing()){
				accountPage.userInfoUpdateView.pvOptions.dismiss();
				return;
			}
			if(accountPage!=null&&accountPage.menuClicked){
				accountPage.menuClicked=false;
				titleView.setText(tabTitles[3]);
			}
			// Leaving after the email view was shown starts a fresh user info load before popping.
			if(accountPage.emailViewShown){
				loadTask=new UserInfoTask(this);
				loadTask.execute();
			}
			popView();
			showBottom();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == hotButton) {
			selectTab(0);
		} else if (v ==giftButton ) {
			selectTab(1);
		}else if (v == strategyButton ) {
			selectTab(2);
		}else if (v == accountButton) {
			selectTab(3);
		}else if(v==backButton){
			// Mirrors onBackPressed but skips the picker, menu and email handling, and finishes
			// directly on tab root pages.
			if(AccountView.webViewPage!=null&&currentView==AccountView.webViewPage){
				if(accountPage.webViewPage.webView.canGoBack()){
					accountPage.webViewPage.webView.goBack();
					return;
				}
			}
			if (pendingResult) {
				switch (openView) {
				case 1:
					if (AccountActivity.userInfo.getRealNameStatus() == 1) {
						finishWithResult(0);
					} else {
						super.finish();
					}
					break;
				default:
					super.finish();
					break;
				}
			} else {
				if (((currentView == hotView) || (currentView == accountPage))||(currentView==strategyView)||currentView==giftView) {
					super.finish();
					return;
				}
				popView();
				showBottom();
			}
			
		}else if(v==closeButton){
			if (pendingResult) {
				switch (openView) {
				case 1:
					if (AccountActivity.userInfo.getRealNameStatus() == 1) {
						finishWithResult(0);
					} else {
						super.finish();
					}
					break;
				default:
					super.finish();
					break;
				}
			} else {
				// On the web page with history left, close pops the web page instead of finishing;
				// otherwise it finishes.
				if(AccountView.webViewPage!=null&&currentView==AccountView.webViewPage){
					if(accountPage.webViewPage.webView.canGoBack()){
						popView();
						showBottom();
						return;
					}
				}
				super.finish();
			}
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is assigned before the session check, so getInstance returns this activity
		// even when it finishes at once.
		instance = this;
		// Cleared so applyOpenView can act once for this creation.
		pendingResult = false;
		int id = this.getResources().getIdentifier("kkk_account", "layout",this.getPackageName());
		this.setContentView(id);
		// Without a session the activity finishes before any views are bound or userInfo is
		// rebuilt.
		if (KkkService.session == null) {
			finish();
		} else {
			openView = getIntent().getIntExtra("open_view", 0);
			if (getIntent().hasExtra("extend")) {
				extendData = getIntent().getStringExtra("extend");
			}

			userInfo = new UserInfo2();
			userInfo.setUserName(KkkService.session.userName);
			userInfo.setPassword(KkkService.session.password);
			userInfo.setMobile(KkkService.session.mobile);
			userInfo.setEmail(KkkService.session.email);
			userInfo.setSessionId(KkkService.session.sessionId);
			userInfo.setRealNameStatus(KkkService.session.regType);
			userInfo.setLimit(KkkService.session.realNameState);
			userInfo.setRechargeLimitState(KkkService.session.rechargeLimitState);
			// Order matters: bindViews provides titleView and centerView for initPages, and
			// loadDrawables must come before selectTab because updateTabStyle sets those icons.
			bindViews();
			initPages();
			loadDrawables();
			int currentPage = getIntent().getIntExtra("page_index", 0);
			selectTab(currentPage);
			loadTask=new UserInfoTask(this);
			// The first load runs on a new cached thread pool, while later loads use execute()
			// with the default executor.
			loadTask.executeOnExecutor(Executors.newCachedThreadPool());
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(loadTask!=null){
			// Cancels only the task last stored in loadTask, passing true so a running task may be
			// interrupted.
			loadTask.cancel(true);
		}
	}

	/**
	 * 按 open_view 打开指定的账号页面，只执行一次
	 */
	public void applyOpenView() {
		// Runs once: an openView of 0 or an earlier call does nothing. A value other than 1 or 2
		// still sets pendingResult but opens no page.
		if (openView != 0 && !pendingResult) {
			pendingResult = true;
			switch (openView) {
			case 1:
				if (accountPage != null) {
					accountPage.showRealNameView(extendData);
				}
				break;
			case 2:
				if (accountPage != null) {
					accountPage.showRechargeLimit();
				}
				break;
			}
		}
	}

	/** 重新获取用户信息 */
	public void refreshUserInfo() {
		// Replaces the loadTask reference, so onDestroy cancels only this newest load.
		loadTask = new UserInfoTask(this);
		loadTask.execute();
	}

	/** 刷新账号页面 */
	public void refreshView() {
		if (accountPage != null) {
			accountPage.refreshView();
		}
	}

	public Dialog showProgress() {
		return DialogHelper.showProgress(this, "", false);
	}

	public void onAccountHidden() {
		if (accountPage != null) {
			accountPage.showPasswordAmend();
		}
	}

	public void hideBottom() {
		// The visibility checks make hideBottom and showBottom safe to call repeatedly with no
		// redundant changes.
		if (bottomLayout.getVisibility() == View.VISIBLE) {
			bottomLayout.setVisibility(View.GONE);
		}
	}

	public void showBottom() {
		if (bottomLayout.getVisibility() == View.GONE) {
			bottomLayout.setVisibility(View.VISIBLE);
		}
	}
}
