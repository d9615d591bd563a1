/*
 * Draws an underline image inside a RelativeLayout and shows it only while one of the layout's
 * EditText children has focus. The two-argument constructor, which is the one used when inflating
 * from XML, adds the hidden underline first. Once inflation finishes, onFinishInflate gives each
 * direct EditText child a focus listener that switches the underline between VISIBLE and
 * INVISIBLE.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.draritro.sdk.util.ResourceUtil;

public class CustomRelativeLayout extends RelativeLayout {
	
	ImageView imageView;
	
	public CustomRelativeLayout(Context context) {
		super(context);
	}
	
	public CustomRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		int width_wrap = RelativeLayout.LayoutParams.WRAP_CONTENT;
		
		//设置下划线
		imageView = new ImageView(context);
		imageView.setBackgroundResource(ResourceUtil.getResourceId(context, "drawable", "kkk_login_register_org_line"));
		// INVISIBLE rather than GONE keeps the underline in layout, so showing it on focus does
		// not change measurement.
		imageView.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(width_wrap, width_wrap);
		// -1 is RelativeLayout.TRUE, so this turns the vertical-centering rule on.
		imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		this.addView(imageView, imageViewParams);
	}
	
	static ImageView access$000(CustomRelativeLayout layout) {
		return layout.imageView;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only direct children are scanned, and setting this listener replaces any focus listener
		// an EditText already had.
		for (int i = 0, count = getChildCount(); i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof EditText) {
				EditText et = (EditText) child;
				et.setOnFocusChangeListener(new OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						//获取焦点
						if (hasFocus) {
							imageView.setVisibility(View.VISIBLE);
						}
						//失去焦点
						else {
							imageView.setVisibility(View.INVISIBLE);
						}
					}
				});
			}
		}
	}
}
