package com.galteno.clac.weidget.Wheel;

/**
 * The numbers from minValue to maxValue, both included. Index 0 is minValue. With a format such
 * as "%02d" the labels are formatted by it (7 gives "07"), else they are the plain numbers.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    @Override
    public int getMaximumLength() {
        if (getItemsCount() == 0) {
            return 0;
        }
        return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
    }
}
