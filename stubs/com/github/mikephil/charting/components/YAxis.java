/*
 * Stand-in for MPAndroidChart 3.x (not served by any registry), written from the app's calls:
 * a y axis, with whether it starts at zero.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean startAtZero = true;

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }
}
