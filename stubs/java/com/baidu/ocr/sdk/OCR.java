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

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Nothing here reads a card's print: what is written on the card is read from the picture's text
 * comment (a JPEG's COM segments), lines "key=value": "name" and "number" on an ID card, "number"
 * and "bank" on a bank card. initAccessTokenWithAkSk answers with a token made locally.
 * Recognition answers on the main thread: no token yet gives OCRError 110, a missing or empty file
 * 216200, a file that is not an image 216201; a picture with no such text is read as nothing, an ID
 * card giving a result with no words (empty name and number) and a bank card 216631 (no bank card
 * detected).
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
        Map<String, String> text = readText(params.getImageFile());
        final IDCardResult result = new IDCardResult(params.getIdCardSide(),
                new Word(valueOf(text.get("name"))), new Word(valueOf(text.get("number"))));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    public void recognizeBankCard(BankCardParams params, final OnResultListener<BankCardResult> listener) {
        OCRError error = checkImage(params.getImageFile());
        Map<String, String> text = error == null ? readText(params.getImageFile()) : null;
        if (error == null && text.isEmpty()) {
            error = new OCRError(216631, "no bank card detected");
        }
        if (error != null) {
            postError(listener, error);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("bankCardNumber", text.get("number"));
            json.put("bankName", text.get("bank"));
        } catch (JSONException e) {
            // Plain strings always fit in a JSONObject.
        }
        final BankCardResult result = new BankCardResult(text.get("number"), json.toString());
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    /** The "key=value" lines of the picture's comment segments; empty when it has none. */
    private static Map<String, String> readText(File file) {
        Map<String, String> text = new HashMap<>();
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (in.readUnsignedShort() != 0xFFD8) {
                return text;
            }
            // The segments before the image data (SOS), each a marker and a length that counts itself.
            for (int marker = in.readUnsignedShort(); marker != 0xFFDA; marker = in.readUnsignedShort()) {
                byte[] segment = new byte[in.readUnsignedShort() - 2];
                in.readFully(segment);
                if (marker == 0xFFFE) {
                    for (String line : new String(segment, StandardCharsets.UTF_8).split("\n")) {
                        int equals = line.indexOf('=');
                        if (equals > 0) {
                            text.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Not a whole JPEG: what was read stands.
        }
        return text;
    }

    private static String valueOf(String word) {
        return word == null ? "" : word;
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
