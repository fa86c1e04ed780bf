/*
 * Stand-in for MPAndroidChart 3.x (not served by any registry), written from the app's calls:
 * the easing of a chart animation.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear
    }
}
