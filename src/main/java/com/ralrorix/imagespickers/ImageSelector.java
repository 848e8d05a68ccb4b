// The app's image-picker module (com.ralrorix.imagespickers), rewritten from the app's callers.
package com.ralrorix.imagespickers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * open() starts the picking screen for the config's request code; the picked paths come back to
 * the caller's onActivityResult as data.getStringArrayListExtra("select_result").
 */
public class ImageSelector {
    public static final String EXTRA_RESULT = "select_result";

    /** The config of the picking screen now open (a config holds views and a loader). */
    private static ImageConfig current;

    public static void open(Activity activity, ImageConfig config) {
        if (activity == null || config == null) {
            return;
        }
        current = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class),
                config.getRequestCode());
    }

    static ImageConfig currentConfig() {
        return current;
    }

    /** Shows the picked images in the config's container, if it has one. */
    static void showInContainer(ImageConfig config, List<String> paths) {
        LinearLayout container = config.getContainer();
        if (container == null) {
            return;
        }
        Context context = container.getContext();
        container.removeAllViews();
        container.setOrientation(LinearLayout.VERTICAL);
        int perRow = config.getRowImageCount();
        int width = config.getContainerWidth() > 0 ? config.getContainerWidth()
                : context.getResources().getDisplayMetrics().widthPixels;
        int size = width / perRow;
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < paths.size(); i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                container.addView(row);
            }
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(gap, gap, gap, gap);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            config.getLoader().displayImage(context, paths.get(i), image);
        }
    }
}
