/*
 * Converts a dp value to whole pixels using the display's density.
 */
package cn.draritro.sdk.util;

import android.content.Context;

public class DensityUtil {
	/**
	 * 根据分辨率从dp转成px
	 * @param dpValue dp值
	 */
	public static int dp2px(Context context, int dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 =
		// 5px.
		return (int) (dpValue * density + 0.5f);
	}
}
