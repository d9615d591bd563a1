/*
 * Shows an untitled dialog with a transparent window, built from a layout and views looked up by
 * resource name at runtime. It fills in the title and content text, and exposes a progress bar and
 * an image button. The dialog handles the button's clicks itself and passes each one to a listener
 * set later, so clicks before setBtOnclickListener do nothing.
 */
package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.draritro.sdk.util.ResourceUtil;

public class UpdateDialog  extends Dialog implements View.OnClickListener {
	private View mView;

	private View.OnClickListener listener;
	public ProgressBar progressBar;
	private TextView tittle;
	private TextView content;
	public ImageView button;
	public UpdateDialog(Context context, String tittle, String content) {
		super(context);
		
		Window window = getWindow();
		// Colour 0 is fully transparent, so only the inflated layout's own drawing shows.
		window.setBackgroundDrawable(new ColorDrawable(0));

		// Must come before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mView = getFatherView(context, "kkk_notice_action", "layout");
		setContentView(mView);
		this.tittle = (TextView) ResourceUtil.findViewByName(mView, context,
				"kkk_notice_action_title", "id");
		this.content = (TextView) ResourceUtil.findViewByName(mView, context,
				"kkk_notice_action_content", "id");
		this.button = (ImageView) ResourceUtil.findViewByName(mView, context,
				"kkk_notice_action_ok", "id");
		this.progressBar = (ProgressBar) ResourceUtil.findViewByName(mView,
				context, "kkk_notice_action_progress", "id");
		// 添加相应的点击事件
		button.setOnClickListener(this);
		this.tittle.setText(tittle);
		this.content.setText(content);
	}

	public static int getId(Context con, String rName, String rType) {
		Resources res = con.getResources();
		String pkg = con.getPackageName();

		// Returns 0 when no resource of that name and type exists in the package.
		return res.getIdentifier(rName, rType, pkg);
	}

	public static View getFatherView(Context con, String layoutName,
			String layoutType) {
		LayoutInflater inflater = LayoutInflater.from(con);
		View view = null;
		int viewId = getId(con, layoutName, layoutType);
		// With no parent, the root's layout attributes have no container to apply to.
		view = inflater.inflate(viewId, null);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}

	}
	
	/** 设置按钮的监听事件 */
	public void setBtOnclickListener(View.OnClickListener l) {
		this.listener = l;
	}

	public void setProgress(int pro){
		// Read against the bar's maximum, which defaults to 100.
		progressBar.setProgress(pro);
	}
}
