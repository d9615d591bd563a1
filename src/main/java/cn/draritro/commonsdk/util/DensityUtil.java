/*
 * Converts dp to physical pixels with the display density, rounding to the nearest pixel.
 */
package cn.draritro.commonsdk.util;

import android.content.Context;

/**
 * 屏幕密度工具类
 */
public class DensityUtil {

	public static int dpToPx(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) ((float) dp * density + 0.5F);
	}

}
