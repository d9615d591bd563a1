/*
 * Wheel adapter backed by an ArrayList, answering item lookups, counts and index searches straight
 * from the list.
 */
package cn.draritro.sdk.ui.picker;

import java.util.ArrayList;

/**
 * 数组形式的WheelAdapter
 * 
 */
public class ArrayWheelAdapter implements WheelAdapter {

    /** 默认长度 */
    public static final int DEFAULT_LENGTH = 4;

    private ArrayList items;
    private int length;

    /**
     * 构造方法
     * 
     * @param data 数据集合
     */
    public ArrayWheelAdapter(ArrayList data) {
        this(data, DEFAULT_LENGTH);
    }

    public ArrayWheelAdapter(ArrayList data, int length) {
        this.items = data;
        this.length = length;
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indexes such as -1 or size() return an empty string instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        // Matches with equals, returns the first index for duplicates and -1 when absent.
        return items.indexOf(o);
    }
}
