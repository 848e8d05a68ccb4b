// The app's image-picker module (com.ralrorix.imagespickers), rewritten from the app's callers:
// how the picker shows an image; the app passes its GlideLoader.
package com.ralrorix.imagespickers;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
