/*
 * Builds a non-cancellable notice popup entirely in code: a header bar with a title and a close
 * button, then a board holding a notice heading, a scrollable body, a divider and a confirm
 * button. The constructor builds every view once. Sizes come from the current screen dimensions
 * and orientation. The views callers change later are kept in fields. After construction, callers
 * set the heading and body through setNoticeTitle and setNoticeContent, and give both buttons one
 * listener through setButtonListener. The buttons react only through that listener. Images come
 * from drawables looked up by name in the host app's package at run time.
 */
package cn.draritro.commonsdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class NoticeDialog extends Dialog {

	TextView titleView;
	/**
	 * Both buttons are created in SetupViews during construction, so setButtonListener can use
	 * them right away.
	 */
	Button confirmButton;
	Button cancelButton;
	/**
	 * Holds the listener last passed to setButtonListener; both buttons share it, so it has to
	 * tell them apart by the clicked View.
	 */
	View.OnClickListener buttonListener;
	RelativeLayout headerLayout;
	TextView noticeTitleView;
	TextView noticeContentView;
	
	protected NoticeDialog(Context context) {
		super(context);
		// A transparent window background hides the default dialog frame, so only the drawable
		// backgrounds of the built views show.
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		SetupViews();
	}
	
	private void SetupViews() {
		// This must come before setContentView at the end of this method, because Android rejects
		// window features requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Back press and outside touches do not close the dialog, so closing is left to the
		// caller.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		
		//获取屏幕尺寸参数
		int width = getContext().getResources().getDisplayMetrics().widthPixels;
		int height = getContext().getResources().getDisplayMetrics().heightPixels;
		
		//获取屏幕方向
		int direct = getContext().getResources().getConfiguration().orientation;
		
		//根据屏幕方向及尺寸进行宽高设定
		int popWidth = 4 * width / 5;
		// The popup is 4/5 of the screen width and the body scroll area is 1/3 of the screen
		// height, with integer division rounding down; on a 1080x1920 portrait screen that gives
		// 864 by 640 pixels.
		int popHeight = 1 * height / 3;
		// This raw-pixel header height is kept only when the orientation is neither landscape nor
		// portrait; the branches below replace it with a dp value.
		int heightPadding = 50;
		
		// Landscape adds 50 pixels to the scroll height and uses a 60dp header, so a 1920x1080
		// screen gets a 410-pixel scroll area; portrait keeps the 1/3 height with a 55dp header.
		if (Configuration.ORIENTATION_LANDSCAPE == direct){
			popHeight += 50;
			heightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getContext().getResources().getDisplayMetrics());;
		}else if (Configuration.ORIENTATION_PORTRAIT == direct ){
			heightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getContext().getResources().getDisplayMetrics());;
		}
		
		// The root column wraps its children, each popWidth wide, so the popup width follows the
		// screen.
		LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		rootLayoutParams.gravity = Gravity.CENTER;
		LinearLayout rootLayout = new LinearLayout(getContext());
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setLayoutParams(rootLayoutParams);
		
		//标题相关
		RelativeLayout.LayoutParams headLayoutParams = new RelativeLayout.LayoutParams(popWidth, heightPadding);
		headerLayout = new RelativeLayout(getContext());
		// A name missing from the host package gives id 0, which leaves the view without a
		// background instead of failing.
		headerLayout.setBackgroundResource(getContext().getResources().getIdentifier("kkk_board_post_title", "drawable", getContext().getPackageName()));
		
		titleView = new TextView(getContext());
		titleView.setText("游戏公告");
		titleView.setTextSize(25);
		titleView.setTextColor(Color.parseColor("#e8e8e8"));
		titleView.setGravity(Gravity.CENTER);
		headerLayout.addView(titleView);
		// headLayoutParams is popWidth by heightPadding, so the title fills the header and is
		// centered in it; the same object also sizes the header inside rootLayout.
		titleView.setLayoutParams(headLayoutParams);
		
		
		// The close button is a 35dp square pinned to the header's right edge; its 8-pixel margins
		// are not scaled by density.
		int closeBtnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getContext().getResources().getDisplayMetrics());
		RelativeLayout.LayoutParams cancelBtnLayoutParams = new RelativeLayout.LayoutParams(closeBtnWidth, closeBtnWidth);
		cancelBtnLayoutParams.topMargin = 8;
		cancelBtnLayoutParams.rightMargin = 8;
		cancelBtnLayoutParams.bottomMargin = 8;
		cancelBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cancelButton = new Button(getContext());
		// The selector drawable gives the close button its look and pressed state; the button has
		// no text.
		cancelButton.setBackgroundResource(getContext().getResources().getIdentifier("kkk_board_cancelbtn_selector", "drawable", getContext().getPackageName()));
		headerLayout.addView(cancelButton, cancelBtnLayoutParams);
		
		
		
		
		RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lineLayoutParams.topMargin = 8;
		// The line sits at the bottom center of the header, and its size comes from the drawable
		// because it wraps content.
		lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lineLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ImageView lineView = new ImageView(getContext());
		lineView.setBackgroundResource(getContext().getResources().getIdentifier("kkk_board_line", "drawable", getContext().getPackageName()));
		lineView.setLayoutParams(lineLayoutParams);
		headerLayout.addView(lineView);
		
		rootLayout.addView(headerLayout, headLayoutParams);
		//标题结束
		
		
		//公告内容
		
		LinearLayout.LayoutParams daihaoLayoutParams = new LinearLayout.LayoutParams(popWidth, LayoutParams.WRAP_CONTENT);
		
		// The board stacks the notice heading above the content block, all on the post background.
		LinearLayout noticeBoard = new LinearLayout(getContext());
		noticeBoard.setBackgroundResource(getContext().getResources().getIdentifier("kkk_board_post_bg", "drawable", getContext().getPackageName()));
		noticeBoard.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout.LayoutParams noticeTitleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		noticeTitleLayoutParams.gravity = Gravity.CENTER;
		noticeTitleLayoutParams.setMargins(8, 8, 8, 8);
		
		noticeTitleView = new TextView(getContext());
		noticeTitleView.setTextSize(20);
		// Shown until setNoticeTitle replaces it.
		noticeTitleView.setText("34区停机维护公告");
		// Single line keeps a long heading from wrapping and growing the board.
		noticeTitleView.setSingleLine(true);
		noticeTitleView.setTextColor(Color.parseColor("#fd7774"));
		noticeBoard.addView(noticeTitleView, noticeTitleLayoutParams);
		
		//内容
		RelativeLayout contentLayout = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		
		// The body sits in a box of fixed height popHeight, so a long notice scrolls instead of
		// growing the dialog.
		RelativeLayout.LayoutParams scrollviewParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,popHeight);
		scrollviewParams.leftMargin = 25;
		scrollviewParams.rightMargin = 25;
		ScrollView scrollView = new ScrollView(getContext());
		// Id 1 is the anchor the divider's BELOW rule points to; ids 1 and 2 must stay distinct
		// within contentLayout, or the vertical stacking breaks.
		scrollView.setId(1);
		scrollView.setBackgroundResource(getContext().getResources().getIdentifier("kkk_board_post_contant_bg", "drawable", getContext().getPackageName()));
		scrollView.setLayoutParams(scrollviewParams);
		
		//公告内容
		RelativeLayout.LayoutParams noticeContentTitleLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		noticeContentTitleLayoutParams.topMargin = 15;
		noticeContentTitleLayoutParams.leftMargin = 15;
		noticeContentTitleLayoutParams.rightMargin = 15;
		noticeContentView = new TextView(getContext());
		// Initial body text, shown until setNoticeContent replaces it.
		noticeContentView.setText("亲爱的小伙伴们，游戏将于今天（11月10日）7：00-20：00进行停机维护，届时将可能出现无法登录的现象，维护结束后，则可回复登录及游戏体验。给你带来的不便敬请谅解，更多畅爽体验，之后为您呈上。");
		noticeContentView.setTextColor(Color.parseColor("#a27e7e"));
		noticeContentView.setPadding(8, 5, 8, 5);
		noticeContentView.setLayoutParams(noticeContentTitleLayoutParams);
		// The auto-link mask applies only to text set afterwards. The initial body is not
		// linkified, but text from setNoticeContent gets clickable web, email, phone and map
		// links.
		noticeContentView.setAutoLinkMask(Linkify.ALL);
		
		//滚动
		scrollView.addView(noticeContentView);
		//scrollview
		contentLayout.addView(scrollView, scrollviewParams);
		
		RelativeLayout.LayoutParams dividerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The divider is placed directly under the scroll view through id 1.
		dividerLayoutParams.addRule(RelativeLayout.BELOW, 1);
		dividerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		ImageView dividerLayout = new ImageView(getContext());
		// Id 2 anchors the confirm button below the divider.
		dividerLayout.setId(2);
		dividerLayout.setBackgroundResource(getContext().getResources().getIdentifier("kkk_board_line", "drawable", getContext().getPackageName()));
		dividerLayout.setLayoutParams(dividerLayoutParams);
		contentLayout.addView(dividerLayout);
		
		// 15dp converted to pixels gives the confirm button's gap below the divider.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,getContext().getResources().getDisplayMetrics());
		
		RelativeLayout.LayoutParams btnRelativeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		btnRelativeParams.addRule(RelativeLayout.BELOW, 2);
		btnRelativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		btnRelativeParams.topMargin = padding;
		
		//确定按钮
		confirmButton = new Button(getContext());
		// The confirm button has no text; its label and pressed state come from the selector
		// drawable.
		confirmButton.setBackgroundResource(getContext().getResources().getIdentifier("kkk_board_btn_selector", "drawable", getContext().getPackageName()));
		
		contentLayout.addView(confirmButton,btnRelativeParams);
		//contentLayout
		noticeBoard.addView(contentLayout, contentLayoutParams);
		//noticeBoard
		rootLayout.addView(noticeBoard, daihaoLayoutParams);
		//rootLayout
		setContentView(rootLayout);
		
	}

	/**
	 * Puts one listener on both the confirm and the close button. Until this is called, clicks on
	 * them do nothing, and a later call replaces the listener on both.
	 */
	public void setButtonListener(View.OnClickListener buttonListener) {
		this.buttonListener = buttonListener;
		confirmButton.setOnClickListener(this.buttonListener);
		cancelButton.setOnClickListener(this.buttonListener);
	}

	public void setNoticeTitle(String noticeTitle) {
		// Null or empty clears the heading to blank rather than keeping the built-in text.
		if (TextUtils.isEmpty(noticeTitle)) {
			noticeTitleView.setText("");
		} else {
			noticeTitleView.setText(noticeTitle);
		}
		
	}

	public void setNoticeContent(String noticeContent) {
		// The body follows the same rule: null or empty leaves an empty scroll area, and any other
		// text is linkified by the auto-link mask.
		if (TextUtils.isEmpty(noticeContent)) {
			noticeContentView.setText("");
		} else {
			noticeContentView.setText(noticeContent);
		}
		
	}

	private View.OnClickListener dismissListener = new DismissClickListener(this);

	
}
