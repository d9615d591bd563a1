package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtil {

	public static void show(Activity activity, String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Activity activity, String msg) {
		show(activity, msg);
	}
}
