package com.galteno.clac.weidget.Wheel;

/**
 * Told when a drag on a WheelView starts and when the wheel has settled on an item.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
