package com.cyverex.gameapi.module;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.util.ActionListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏内网页：铺满游戏界面的WebView，右上角一个关闭按钮。
 * 网页跳转到 rcallback:... 时把其后的内容交给游戏；http(s)在本页打开；其他地址关闭网页。
 */
public class RWebView extends WebView {
	private Activity gameActivity;
	private ActionListener listener;
	private FrameLayout layout;
	private ImageView closeBtn;

	public RWebView(Activity activity, ActionListener listener) {
		super(activity);
		this.gameActivity = activity;
		this.listener = listener;
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new RWebViewClosure(this));

		layout = new FrameLayout(activity);
		layout.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		closeBtn = new ImageView(activity);
		closeBtn.setImageResource(activity.getResources().getIdentifier("com_ray_close", "drawable", activity.getPackageName()));
		closeBtn.setOnClickListener(new RWebViewClosure3(this));
		layout.addView(closeBtn, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setCloseBtnVisible(boolean visible) {
		closeBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** rcallback:... 的内容交给游戏（ACTION_TYPE_OPEN_WEB_INAPP） */
	public void dealWithLocation(String[] cmds) {
		StringBuilder callback = new StringBuilder();
		for (int i = 1; i < cmds.length; i++) {
			callback.append(i > 1 ? ":" : "").append(cmds[i]);
		}
		JSONObject data = new JSONObject();
		try {
			data.put("callback", callback.toString());
		} catch (JSONException e) {
		}
		GameAPI.outputResponse(9020, data, listener);
	}

	/** 关闭网页 */
	@Override
	public void destroy() {
		ViewGroup parent = (ViewGroup) layout.getParent();
		if (parent != null) {
			parent.removeView(layout);
		}
		super.destroy();
	}

	static Activity access$1(RWebView view) {
		return view.gameActivity;
	}

	static ActionListener access$2(RWebView view) {
		return view.listener;
	}
}
