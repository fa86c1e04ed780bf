package com.galteno.clac.weidget.Wheel;

/**
 * The items a WheelView shows, by index from 0.
 */
public interface WheelAdapter {

    int getItemsCount();

    /**
     * The label of the item at index, or null when index is out of range.
     */
    String getItem(int index);

    /**
     * The length of the longest label, used to size the wheel's width.
     */
    int getMaximumLength();
}
