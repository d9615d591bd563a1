package com.peltetra.framework.java;

/**
 * 悬浮工具条的位置。
 */
public enum ToolBarPlaceEnum {
	kToolBarTopBottomLeft(5);

	private final int place;

	ToolBarPlaceEnum(int place) {
		this.place = place;
	}

	public int getPlace() {
		return place;
	}
}
