package com.galteno.clac.weidget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Labels the history chart's x axis, whose values are millisecond timestamps, with the day as
 * "M.d" in the default time zone: 3 December gives "12.3".
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

    /**
     * A float keeps a timestamp near 1.7e12 ms only to about 131 s, so a point at midnight can come
     * back a minute early. Rounding to the nearest five minutes gives back such whole times before
     * the day is taken.
     */
    private static final long ROUND_MS = 5 * 60 * 1000L;

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        long time = Math.round((double) value / ROUND_MS) * ROUND_MS;
        return new SimpleDateFormat("M.d", Locale.getDefault()).format(new Date(time));
    }
}
