package cn.draritro.sdk.ui.picker;

/**
 * 滚轮的数据源
 */
public interface WheelAdapter {

	/** 第 index 项 */
	Object getItem(int index);

	/** 项数 */
	int getItemsCount();

	/** 某项的位置 */
	int indexOf(Object o);
}
