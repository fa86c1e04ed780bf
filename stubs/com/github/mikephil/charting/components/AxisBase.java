/*
 * Stand-in for MPAndroidChart 3.x (not served by any registry), written from the app's calls:
 * the settings shared by the x and y axes (labels, lines, colours, formatter), kept as given.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {

    private boolean enabled = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private int textColor;
    private float xOffset;
    private IAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private float gridLineWidth = 1f;
    private int gridColor;
    private float[] gridDashedLine;
    private boolean drawAxisLine = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    /**
     * @param force whether the labels are spread evenly from the lowest to the highest value
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setGridLineWidth(float width) {
        this.gridLineWidth = width;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDashedLine = new float[]{lineLength, spaceLength, phase};
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }
}
