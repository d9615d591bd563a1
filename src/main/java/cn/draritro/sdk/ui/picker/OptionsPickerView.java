package cn.draritro.sdk.ui.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 两级联动的选项选择器 (省份, 城市), 选项以 toString() 显示
 */
public class OptionsPickerView<T> {
	private final Context context;
	private final WheelView picker1;
	private final WheelView picker2;
	private ArrayList<T> options1 = new ArrayList<T>();
	private ArrayList<ArrayList<T>> options2 = new ArrayList<ArrayList<T>>();
	private String title;
	private OnOptionsSelectListener listener;
	private AlertDialog dialog;

	public OptionsPickerView(Context context) {
		this.context = context;
		picker1 = new WheelView(context);
		picker2 = new WheelView(context);
		picker1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				fill(picker2, index < options2.size() ? options2.get(index) : new ArrayList<T>());
			}
		});
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
		this.listener = listener;
	}

	public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
		this.options1 = options1;
		this.options2 = options2;
		fill(picker1, options1);
		fill(picker2, options2.isEmpty() ? new ArrayList<T>() : options2.get(0));
	}

	public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
		picker1.setCyclic(cyclic1);
		picker2.setCyclic(cyclic2);
	}

	public void setSelectOptions(int option1, int option2, int option3) {
		picker1.setCurrentItem(option1);
		fill(picker2, option1 < options2.size() ? options2.get(option1) : new ArrayList<T>());
		picker2.setCurrentItem(option2);
	}

	private void fill(WheelView picker, ArrayList<T> items) {
		picker.setAdapter(new ArrayWheelAdapter(items));
		picker.setCurrentItem(0);
	}

	public void show() {
		LinearLayout layout = new LinearLayout(context);
		layout.addView(picker1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(picker2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		dialog = new AlertDialog.Builder(context).setTitle(title).setView(layout)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (listener != null) {
							listener.onOptionsSelect(picker1.getCurrentItem(), picker2.getCurrentItem(), 0);
						}
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						((LinearLayout) picker1.getParent()).removeAllViews();
					}
				}).show();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int option2, int options3);
	}
}
