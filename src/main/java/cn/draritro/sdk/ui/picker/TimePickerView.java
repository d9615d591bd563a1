package cn.draritro.sdk.ui.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器 (年月日)
 */
public class TimePickerView {
	private static final int START_YEAR = 1900;
	private static final int END_YEAR = 2100;
	private final Context context;
	private final LinearLayout timePicker;
	private final WheelView wvYear;
	private final WheelView wvMonth;
	private final WheelView wvDay;
	private OnTimeSelectListener listener;
	private boolean cancelable = true;

	public enum Type {
		YEAR_MONTH_DAY
	}

	public TimePickerView(Context context, Type type) {
		this.context = context;
		this.timePicker = new LinearLayout(context);
		wvYear = addWheel(START_YEAR, END_YEAR);
		wvMonth = addWheel(1, 12);
		wvDay = addWheel(1, 31);
		// 年月变了, 日的项数跟着变
		WheelView.OnItemSelectedListener monthChanged = new WheelView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				setDays(wvDay.getCurrentItem());
			}
		};
		wvYear.setOnItemSelectedListener(monthChanged);
		wvMonth.setOnItemSelectedListener(monthChanged);
	}

	private WheelView addWheel(int from, int to) {
		WheelView wheel = new WheelView(context);
		wheel.setAdapter(new ArrayWheelAdapter(numbers(from, to)));
		timePicker.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return wheel;
	}

	private static ArrayList<Integer> numbers(int from, int to) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = from; i <= to; i++) {
			list.add(i);
		}
		return list;
	}

	private void setDays(int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		wvDay.setAdapter(new ArrayWheelAdapter(numbers(1, days)));
		wvDay.setCurrentItem(Math.min(day, days - 1));
	}

	public void setTime(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
		wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
		setDays(calendar.get(Calendar.DAY_OF_MONTH) - 1);
	}

	public void setCyclic(boolean cyclic) {
		wvYear.setCyclic(cyclic);
		wvMonth.setCyclic(cyclic);
		wvDay.setCyclic(cyclic);
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (timePicker.getParent() != null) {
			return;
		}
		new AlertDialog.Builder(context).setView(timePicker).setCancelable(cancelable)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						Calendar calendar = Calendar.getInstance();
						calendar.clear();
						calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(),
								wvDay.getCurrentItem() + 1);
						if (listener != null) {
							listener.onTimeSelect(calendar.getTime());
						}
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						((android.view.ViewGroup) timePicker.getParent()).removeView(timePicker);
					}
				}).show();
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}
}
