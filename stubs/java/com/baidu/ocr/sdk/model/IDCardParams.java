// Stand-in for the Baidu OCR SDK's IDCardParams (card recognition service; not rebuilt).
package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * The image file and card side of an ID card request. The side values are the words the app's
 * upload result switch expects back ("front", "back").
 */
public class IDCardParams {
    public static final String ID_CARD_SIDE_FRONT = "front";
    public static final String ID_CARD_SIDE_BACK = "back";

    private File imageFile;
    private String idCardSide;
    private int imageQuality;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    public File getImageFile() {
        return imageFile;
    }

    public String getIdCardSide() {
        return idCardSide;
    }
}
