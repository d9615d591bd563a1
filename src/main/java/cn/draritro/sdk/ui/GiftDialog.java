/*
 * Shows a gift-code dialog whose style, layout and view ids are all looked up by name in the host
 * package's resources at runtime. The constructor applies the style and calls init, which sets the
 * content view and binds the title, content, code, copy and close views. The setters write into
 * those views, so they rely on init having run. Touching outside does not cancel the dialog, and
 * tapping the close image dismisses it.
 */
package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class GiftDialog extends Dialog {

	private ImageView closeView;
	TextView copyCodeView;
	public TextView giftCodeView;
	public TextView title;
	public TextView content;

	public GiftDialog(Context context) {
		super(context, context.getResources().getIdentifier("kkk_gift_dialog", "style", context.getPackageName()));
		init(context);
	}

	public void init(Context context) {
		setContentView(context.getResources().getIdentifier("kkk_dialog_gift", "layout", context.getPackageName()));

		copyCodeView = (TextView) findViewById(context.getResources().getIdentifier("copy_code", "id", getContext()
				.getPackageName()));
		title = (TextView) findViewById(context.getResources().getIdentifier("title", "id", getContext()
				.getPackageName()));
		content = (TextView) findViewById(context.getResources().getIdentifier("content", "id", getContext()
				.getPackageName()));
		giftCodeView = (TextView) findViewById(context.getResources().getIdentifier("gift_code", "id", getContext()
				.getPackageName()));
		closeView = (ImageView) findViewById(context.getResources().getIdentifier("iv_close", "id", getContext()
				.getPackageName()));
		setCanceledOnTouchOutside(false);
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setContent(String s) {
		content.setText(s);
	}

	public void setTitle(String s) {
		title.setText(s);
	}

	public void setCode(String s) {
		giftCodeView.setText(s);
	}
	/**
	 * Despite its name, this sets the text of the copy-code view, the same view whose click
	 * listener setCopyCodeClick installs.
	 */
	public void setCloseText(String s) {
		copyCodeView.setText(s);
	}
	public void setCopyCodeClick(View.OnClickListener listener) {
		copyCodeView.setOnClickListener(listener);
	}
}
