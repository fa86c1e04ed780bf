package com.galteno.clac.weidget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galteno.clac.model.Banner;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner's pictures. Each image the banner is given is a model Banner, whose pic is
 * the picture's URL.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(((Banner) path).pic).into(imageView);
    }
}
