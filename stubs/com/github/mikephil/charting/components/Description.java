/*
 * Stand-in for MPAndroidChart 3.x (not served by any registry), written from the app's calls:
 * the text written in a chart's corner.
 */
package com.github.mikephil.charting.components;

public class Description {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
