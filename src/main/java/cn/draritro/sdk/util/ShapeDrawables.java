/*
 * Builds rounded-rectangle GradientDrawables, either a flat color or a top-to-bottom two-color
 * gradient, rounding the corners chosen by a location code and applying an optional alpha. Both
 * factories create the drawable, round corners through setCorners, then set alpha, and also store
 * the result in the static shape field, which each call overwrites.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawables extends View {
	/**
	 * Holds the drawable from the most recent factory call, shared by all callers.
	 */
	public static GradientDrawable shape;

	public ShapeDrawables(Context context) {
		super(context);
	}

	/*
	 * 圆角位置:
	 * 1:上
	 * 2:下
	 * 3:右
	 * 4:左
	 * 5:左上和右下
	 * 6:右上和左下
	 * 7:四角
	 * 其他:无圆角
	 */
	public static GradientDrawable createCornerGradient(int color, int location, int direction) {
		// Passing the same color twice gives a flat fill through the gradient API.
		shape = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {
				color, color
		});
		shape.setShape(GradientDrawable.RECTANGLE);
		
		shape.setGradientRadius((float) (60 * Math.sqrt(2.0)));
		
		// Corner radius in pixels; codes outside 1 to 7 match no branch and leave square corners.
		float radius = 12;
		
		if (location == 1) {
			shape = setCorners(shape, radius, radius, 0, 0);
		}
		
		if (location == 2) {
			shape = setCorners(shape, 0, 0, radius, radius);
		}
		
		if (location == 3) {
			shape = setCorners(shape, 0, radius, radius, 0);
		}
		
		if (location == 4) {
			shape = setCorners(shape, radius, 0, 0, radius);
		}
		
		if (location == 5) {
			shape = setCorners(shape, radius, 0, radius, 0);
		}
		
		if (location == 6) {
			shape = setCorners(shape, 0, radius, 0, radius);
		}
		
		if (location == 7) {
			shape = setCorners(shape, radius, radius, radius, radius);
		}
		
		// Here direction acts as the alpha, 0 to 255; 0 leaves opacity unchanged rather than
		// making it transparent.
		if (direction != 0) {
			shape.setAlpha(direction);
		}
		
		return shape;
	}
	
	public static GradientDrawable createSideGradient(int color1, int color2, int location, int alpha) {
		shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
				color1, color2
		});
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setGradientRadius((float) (60 * Math.sqrt(2.0)));
		
		float radius = 12;
		
		if (location == 1) {
			shape = setCorners(shape, radius, radius, 0, 0);
		}
		
		if (location == 2) {
			shape = setCorners(shape, 0, 0, radius, radius);
		}
		
		if (location == 3) {
			shape = setCorners(shape, 0, radius, radius, 0);
		}
		
		if (location == 4) {
			shape = setCorners(shape, radius, 0, 0, radius);
		}
		
		if (location == 5) {
			shape = setCorners(shape, radius, 0, radius, 0);
		}
		
		if (location == 6) {
			shape = setCorners(shape, 0, radius, 0, radius);
		}
		
		if (location == 7) {
			shape = setCorners(shape, radius, radius, radius, radius);
		}
		
		// As above, an alpha of 0 means opacity is left unchanged.
		if (alpha != 0) {
			shape.setAlpha(alpha);
		}
		
		return shape;
	}

	static GradientDrawable setCorners(GradientDrawable shape, float topLeftRadius, float topRightRadius, float
			bottomRightRadius, float bottomLeftRadius) {
		// Each corner takes an x and a y radius, ordered top-left, top-right, bottom-right,
		// bottom-left, so each value is written twice; location 5 thus fills indices 0, 1, 4 and
		// 5.
		shape.setCornerRadii(new float[] { topLeftRadius, topLeftRadius,
				topRightRadius, topRightRadius, 
				bottomRightRadius, bottomRightRadius, 
				bottomLeftRadius, bottomLeftRadius });
		return shape;
	}
}
