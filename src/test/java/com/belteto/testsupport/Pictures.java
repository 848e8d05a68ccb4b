package com.belteto.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.robolectric.shadows.ShadowActivity;

/**
 * The image picker under Robolectric has no device images: a picture file made for the test, and
 * the picker's answer carrying it, as the picker returns it ("select_result").
 */
public class Pictures {

    /** Writes a small solid PNG to file and returns the file. */
    public static File png(File file, int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    public static File png(File file) {
        return png(file, Color.RED);
    }

    /**
     * Answers the picker the screen just opened (the last activity it started for a result) with
     * the picked file; returns the request code the screen used.
     */
    public static int pick(Activity screen, File picked) {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        shadow.receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        return opened.requestCode;
    }
}
