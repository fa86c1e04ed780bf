/*
 * Stand-in for youth banner 1.x (not served by any registry), written from the app's calls:
 * builds the view of one banner image and fills it from that image's path object.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * Fills imageView from path, the element of the list given to Banner.setImages.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
