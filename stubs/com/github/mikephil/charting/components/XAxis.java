/*
 * Stand-in for MPAndroidChart 3.x (not served by any registry), written from the app's calls:
 * the x axis, with where its labels go.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
