package com.belteto.commonlibs.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrorix.imagespickers.ImageLoader;

/**
 * Shows an image (a URL or a local path) with Glide; the image picker uses it for its thumbnails
 * and the screens call it directly to show uploaded images.
 */
public class GlideLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
