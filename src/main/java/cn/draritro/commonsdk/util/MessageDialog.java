/*
 * Builds a small message dialog entirely in code: a white, padded vertical layout holding the
 * given text and one orange button labelled cancel. All sizes are given in dp and converted to
 * pixels through DensityUtil. The window background is made transparent so only the white layout
 * is drawn, and the button and an emptied back-key handler leave the button as the only way the
 * user closes it.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

public class MessageDialog extends Dialog {

	private LinearLayout root;// 根布局
	private StateListDrawable buttonBackground;
	public Activity activity;

	MessageDialog(Activity activity, String content) {
		super(activity);
		this.activity = activity;
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Must come before setContentView at the end of the constructor; Android rejects window
		// features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);

		root.setBackgroundColor(Color.WHITE);
		int padding = DensityUtil.dpToPx(activity, 10);
		root.setPadding(padding, padding, padding, padding);

		TextView textView = new TextView(activity);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(16);
		textView.setText(content);
		LayoutParams layoutParams = new LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = DensityUtil.dpToPx(activity, 5);
		layoutParams.rightMargin = DensityUtil.dpToPx(activity, 20);
		layoutParams.leftMargin = DensityUtil.dpToPx(activity, 20);
		layoutParams.bottomMargin = DensityUtil.dpToPx(activity, 5);
		root.addView(textView, layoutParams);

		Button button = new Button(activity);
		if (buttonBackground == null) {
			buttonBackground = CommonSdkUtils.createStateListDrawable(
					activity, 0xFFFF7E00, 0xFFE27000, 7);
		}
		button.setBackgroundDrawable(buttonBackground);

		layoutParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		button.setText("取消");
		button.setTextColor(Color.WHITE);
		button.setTextSize(18);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.topMargin = DensityUtil.dpToPx(activity, 13);
		layoutParams.bottomMargin = DensityUtil.dpToPx(activity, 10);
		// Padding widens the button by 20 dp on each side and 5 dp top and bottom around its
		// label.
		button.setPadding(DensityUtil.dpToPx(activity, 20),
				DensityUtil.dpToPx(activity, 5),
				DensityUtil.dpToPx(activity, 20),
				DensityUtil.dpToPx(activity, 5));
		// 添加点击事件
		button.setOnClickListener(new CancelClickListener());
		root.addView(button, layoutParams);

		setContentView(root);
	}

	class CancelClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Uses cancel rather than dismiss, so a cancel listener set on the dialog also runs
			// before it closes.
			MessageDialog.this.cancel();
		}

	}

	/**
	 * Left empty so the back key never closes the dialog.
	 */
	@Override
	public void onBackPressed() {

	}

}
