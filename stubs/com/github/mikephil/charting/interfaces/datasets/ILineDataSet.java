/*
 * Stand-in for MPAndroidChart 3.x (not served by any registry), written from the app's calls:
 * what a chart reads of one line: its label, colour, width and points.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    String getLabel();

    int getColor();

    float getLineWidth();

    int getEntryCount();

    Entry getEntryForIndex(int index);
}
