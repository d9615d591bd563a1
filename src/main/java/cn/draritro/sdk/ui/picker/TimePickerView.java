package cn.draritro.sdk.ui.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器 (年月日)
 */
public class TimePickerView {
	private final Context context;
	private final DatePicker datePicker;
	private OnTimeSelectListener listener;
	private boolean cancelable = true;

	public enum Type {
		YEAR_MONTH_DAY
	}

	public TimePickerView(Context context, Type type) {
		this.context = context;
		this.datePicker = new DatePicker(context);
	}

	public void setTime(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	public void setCyclic(boolean cyclic) {
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (datePicker.getParent() != null) {
			return;
		}
		new AlertDialog.Builder(context).setView(datePicker).setCancelable(cancelable)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						Calendar calendar = Calendar.getInstance();
						calendar.clear();
						calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
						if (listener != null) {
							listener.onTimeSelect(calendar.getTime());
						}
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						((android.view.ViewGroup) datePicker.getParent()).removeView(datePicker);
					}
				}).show();
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}
}
