/*
 * Stand-in for youth banner 1.x (not served by any registry), written from the app's calls:
 * the callback that a Banner calls when its shown image is clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * @param position index of the clicked image in the list given to setImages, from 0
     */
    void OnBannerClick(int position);
}
