/*
 * Shows a modal dialog with a text field, built entirely from layout, style and view resources
 * looked up by name at runtime. The constructor runs init, which finds every view and locks the
 * dialog. Callers then set the title and button texts, attach click listeners and pick between the
 * single action button and the two-button bottom row, and finally read the typed text through
 * getLimit. Touching outside and the back key are both ignored, so only the listeners callers
 * attach can close it.
 */
package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SetLimitDialog extends Dialog {

	public EditText etContentView;
	public TextView tvTitleView;
	public TextView tvActionView;
	private ImageView closeView;
	private LinearLayout llActionView;
	public TextView bottomLeftView;
	public TextView bottomRightView;

	public SetLimitDialog(Context context) {
		// The style is found by name, and getIdentifier returns 0 when no such resource exists in
		// the package.
		super(context, context.getResources().getIdentifier("kkk_gift_dialog",
				"style", context.getPackageName()));
		init(context);
	}

	/**
	 * 获取输入的金额
	 */
	public String getLimit(){
		// Returns the raw text without checking it, so callers get an empty string when nothing
		// was typed and must parse or validate it themselves.
		return etContentView.getText().toString();
	}
	
	public void init(Context context) {
		// Every view below is found by resource name. A missing id makes getIdentifier return 0,
		// findViewById then returns null, and the later calls on that field fail.
		setContentView(context.getResources().getIdentifier(
				"kkk_set_limit_dialog", "layout", context.getPackageName()));
		tvTitleView = (TextView) findViewById(context.getResources()
				.getIdentifier("tv_title", "id", getContext().getPackageName()));
		 etContentView = (EditText) findViewById(context
					.getResources().getIdentifier("tv_content", "id",
							getContext().getPackageName()));

		tvActionView = (TextView) findViewById(context.getResources()
				.getIdentifier("tv_action", "id", getContext().getPackageName()));
		closeView = (ImageView) findViewById(context.getResources()
				.getIdentifier("iv_close", "id", getContext().getPackageName()));
		llActionView = (LinearLayout) findViewById(context.getResources()
				.getIdentifier("ll_action", "id", getContext().getPackageName()));
		bottomLeftView = (TextView) findViewById(context.getResources()
				.getIdentifier("tv_left", "id", getContext().getPackageName()));

		bottomRightView = (TextView) findViewById(context.getResources()
				.getIdentifier("tv_right", "id", getContext().getPackageName()));

		// The close icon starts hidden and only appears after showCloseImage is called.
		closeView.setVisibility(View.GONE);
		setCanceledOnTouchOutside(false);

		// Returning true for KEYCODE_BACK consumes both the down and the up event, so the back key
		// never cancels the dialog. All other keys keep their default handling.
		setOnKeyListener(new OnKeyListener() {

			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				} else {
					return false;
				}
			}
		});
	}

	public void setAction(String act) {
		tvActionView.setText(act);
	}

	public void setAction(String act, String actRight) {
		bottomLeftView.setText(act);
		bottomRightView.setText(actRight);
	}

	public void setActionClick(View.OnClickListener listener) {
		tvActionView.setOnClickListener(listener);
	}

	public void setBottomActionClick(View.OnClickListener listenerL,
			View.OnClickListener listenerR) {
		bottomLeftView.setOnClickListener(listenerL);
		bottomRightView.setOnClickListener(listenerR);
	}

	public void setTitle(String title) {
		tvTitleView.setText(title);
	}

	/**
	 * Swaps the single action button for the two-button row, which setAction(String, String) and
	 * setBottomActionClick fill in.
	 */
	public void showBottomAction() {
		tvActionView.setVisibility(View.GONE);
		llActionView.setVisibility(View.VISIBLE);
	}

	public void showCloseImage() {
		closeView.setVisibility(View.VISIBLE);
	}
}
