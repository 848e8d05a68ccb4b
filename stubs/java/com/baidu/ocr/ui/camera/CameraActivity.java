// Stand-in for the Baidu OCR UI's CameraActivity (card camera screen; not rebuilt).
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * It stands for the device's camera: its picture is the file named by the system property
 * "belteto.camera" (what the camera is pointed at), without it a plain placeholder photo (a solid
 * grey JPEG). It writes the picture to the path given in KEY_OUTPUT_FILE_PATH and returns RESULT_OK
 * with the KEY_CONTENT_TYPE it was given (RESULT_CANCELED when no path is given or the file cannot
 * be read or written).
 */
public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputPath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        String contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        if (outputPath != null && takePicture(new File(outputPath))) {
            Intent data = new Intent();
            data.putExtra(KEY_CONTENT_TYPE, contentType);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean takePicture(File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        String pointedAt = System.getProperty("belteto.camera");
        if (pointedAt != null) {
            try (InputStream in = new FileInputStream(pointedAt); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // The photo is written; a failed close changes nothing.
                }
            }
        }
    }
}
