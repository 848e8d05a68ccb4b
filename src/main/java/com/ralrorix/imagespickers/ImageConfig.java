// The app's image-picker module (com.ralrorix.imagespickers), rewritten from the app's callers:
// what ImageSelector.open shows and returns, built with ImageConfig.Builder.
package com.ralrorix.imagespickers;

import android.graphics.Color;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ImageConfig {
    private final ImageLoader loader;
    private final int steepToolBarColor;
    private final int titleBgColor;
    private final int titleSubmitTextColor;
    private final int titleTextColor;
    private final boolean mutiSelect;
    private final int maxSize;
    private final ArrayList<String> pathList;
    private final String filePath;
    private final boolean showCamera;
    private final int requestCode;
    private final LinearLayout container;
    private final int rowImageCount;
    private final boolean containerFlag;
    private final int containerWidth;

    private ImageConfig(Builder builder) {
        loader = builder.loader;
        steepToolBarColor = builder.steepToolBarColor;
        titleBgColor = builder.titleBgColor;
        titleSubmitTextColor = builder.titleSubmitTextColor;
        titleTextColor = builder.titleTextColor;
        mutiSelect = builder.mutiSelect;
        maxSize = builder.maxSize;
        pathList = builder.pathList;
        filePath = builder.filePath;
        showCamera = builder.showCamera;
        requestCode = builder.requestCode;
        container = builder.container;
        rowImageCount = builder.rowImageCount;
        containerFlag = builder.containerFlag;
        containerWidth = builder.containerWidth;
    }

    public ImageLoader getLoader() {
        return loader;
    }

    public int getSteepToolBarColor() {
        return steepToolBarColor;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public int getTitleSubmitTextColor() {
        return titleSubmitTextColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /** The paths already chosen, shown as selected (a copy). */
    public ArrayList<String> getPathList() {
        return new ArrayList<>(pathList);
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public LinearLayout getContainer() {
        return container;
    }

    public int getRowImageCount() {
        return rowImageCount;
    }

    public boolean getContainerFlag() {
        return containerFlag;
    }

    public int getContainerWidth() {
        return containerWidth;
    }

    public static class Builder {
        private final ImageLoader loader;
        private int steepToolBarColor = Color.rgb(0x30, 0x30, 0x30);
        private int titleBgColor = Color.rgb(0x30, 0x30, 0x30);
        private int titleSubmitTextColor = Color.WHITE;
        private int titleTextColor = Color.WHITE;
        private boolean mutiSelect = true;
        private int maxSize = 9;
        private ArrayList<String> pathList = new ArrayList<>();
        private String filePath = "/temp";
        private boolean showCamera;
        private int requestCode = 1002;
        private LinearLayout container;
        private int rowImageCount = 3;
        private boolean containerFlag;
        private int containerWidth;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        /** Status bar colour of the picking screen. */
        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        /** true: pick several and confirm; false: the first image tapped is the result. */
        public Builder mutiSelect(boolean muti) {
            mutiSelect = muti;
            return this;
        }

        public Builder mutiSelectMaxSize(int max) {
            maxSize = Math.max(1, max);
            return this;
        }

        /** Paths picked earlier; they start selected. */
        public Builder pathList(ArrayList<String> paths) {
            pathList = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
            return this;
        }

        /** Folder for camera photos, under the app's external files folder (or its files folder). */
        public Builder filePath(String path) {
            filePath = path;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public Builder requestCode(int code) {
            requestCode = code;
            return this;
        }

        /**
         * A layout that shows the picked images as thumbnails once the picker returns: rowImageCount
         * per row across width pixels. flag is kept only (the app passes false).
         */
        public Builder setContainer(LinearLayout container, int rowImageCount, boolean flag, int width) {
            this.container = container;
            this.rowImageCount = Math.max(1, rowImageCount);
            this.containerFlag = flag;
            this.containerWidth = width;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
