package com.belteto.commonlibs.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Image helpers: resized loading, a JPEG copy for recognition, a content Uri's file path, a
 * bitmap from a URL and a down-sampled preview.
 */
public class ImageUtils {

    /**
     * A width or height of 0 loads the image at the view's own size.
     */
    public static void load(Context context, Uri uri, ImageView imageView, int width, int height) {
        if (width > 0 && height > 0) {
            Glide.with(context).load(uri).override(width, height).into(imageView);
        } else {
            Glide.with(context).load(uri).into(imageView);
        }
    }

    /**
     * Writes a JPEG copy (longest side at most 1280 px) next to the file, keeping the original's
     * text comments; the original path when it can't be read or written.
     */
    public static String compressPhoto(String path) {
        Bitmap bitmap = decodeSampled(path, 1280);
        if (bitmap == null) {
            return path;
        }
        File out = new File(path + "_compress.jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        byte[] bytes = jpeg.toByteArray();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The comments go right after the JPEG's start marker.
            stream.write(bytes, 0, 2);
            stream.write(comments(path));
            stream.write(bytes, 2, bytes.length - 2);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }

    /** A JPEG's comment segments (COM) as they stand in the file; none for any other file. */
    private static byte[] comments(String path) {
        ByteArrayOutputStream comments = new ByteArrayOutputStream();
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            if (in.readUnsignedShort() == 0xFFD8) {
                // The segments before the image data (SOS), each a marker and a length that counts itself.
                for (int marker = in.readUnsignedShort(); marker != 0xFFDA; marker = in.readUnsignedShort()) {
                    int length = in.readUnsignedShort();
                    byte[] segment = new byte[length - 2];
                    in.readFully(segment);
                    if (marker == 0xFFFE) {
                        comments.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) (length >> 8), (byte) length});
                        comments.write(segment);
                    }
                }
            }
        } catch (IOException e) {
            // Not a whole JPEG: the comments found so far stand.
        }
        return comments.toByteArray();
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return uri.getPath();
    }

    /**
     * Blocking download; call it off the main thread. Null when the URL can't be read.
     */
    public static Bitmap returnBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static void setBitmapCompress(String path, ImageView imageView) {
        Bitmap bitmap = decodeSampled(path, 480);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    private static Bitmap decodeSampled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
