// Stand-in for the Baidu OCR SDK's OCR client (card recognition service; not rebuilt).
package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;
import java.util.UUID;

/**
 * Nothing here can read a card. initAccessTokenWithAkSk answers with a token made locally.
 * Recognition answers on the main thread with what can be got from the image file: no token yet
 * gives OCRError 110, a missing or empty file 216200, a file that is not an image 216201; otherwise
 * an ID card gives a result with no words read (empty name and number) and a bank card gives 216631
 * (no bank card detected).
 */
public class OCR {
    private static OCR instance;
    private AccessToken accessToken;

    public static synchronized OCR getInstance() {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        String ak, String sk) {
        if (ak == null || ak.length() == 0 || sk == null || sk.length() == 0) {
            postError(listener, new OCRError(216100, "empty ak or sk"));
            return;
        }
        final AccessToken token = new AccessToken(UUID.randomUUID().toString());
        accessToken = token;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(token);
            }
        });
    }

    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        OCRError error = checkImage(params.getImageFile());
        if (error != null) {
            postError(listener, error);
            return;
        }
        final IDCardResult result = new IDCardResult(params.getIdCardSide(), new Word(""), new Word(""));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        OCRError error = checkImage(params.getImageFile());
        if (error == null) {
            error = new OCRError(216631, "no bank card detected");
        }
        postError(listener, error);
    }

    private OCRError checkImage(File file) {
        if (accessToken == null) {
            return new OCRError(110, "no access token");
        }
        if (file == null || !file.isFile() || file.length() == 0) {
            return new OCRError(216200, "empty image");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return new OCRError(216201, "not an image");
        }
        return null;
    }

    private static <T> void postError(final OnResultListener<T> listener, final OCRError error) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
