/*
 * Stand-in for MPAndroidChart 3.x (not served by any registry), written from the app's calls:
 * the legend's place, direction, form and spacing, kept as given.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    /**
     * Each enum here holds one constant; the library's LegendForm also has forms such as SQUARE
     * and CIRCLE.
     */
    public enum LegendForm {
        LINE
    }

    private boolean wordWrapEnabled;
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private LegendForm form;
    private float formSize = 8f;
    private boolean drawInside;
    private float xEntrySpace = 6f;
    private float formToTextSpace = 5f;

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        this.verticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        this.horizontalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        this.orientation = value;
    }

    public void setForm(LegendForm shape) {
        this.form = shape;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public void setDrawInside(boolean value) {
        this.drawInside = value;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public void setFormToTextSpace(float space) {
        this.formToTextSpace = space;
    }
}
