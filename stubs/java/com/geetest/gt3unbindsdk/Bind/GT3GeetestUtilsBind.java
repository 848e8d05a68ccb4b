// Stand-in for the Geetest captcha SDK's GT3GeetestUtilsBind (captcha service; not rebuilt).
package com.geetest.gt3unbindsdk.Bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No network and no dialog: getGeetest runs the captcha through the app's GT3Listener on the
 * main thread, in this order: captchaApi1, gt3FirstResult, gt3DialogReady, gt3GetDialogResult(String),
 * then gt3GetDialogResult(true, result) when gtSetIsCustom() is true (the app checks the result with
 * its own server), else gt3SecondResult and gt3DialogSuccessResult. The result JSON carries
 * geetest_challenge, geetest_validate and geetest_seccode, made per run (random).
 */
public class GT3GeetestUtilsBind {

    public interface GT3Listener {
        void gt3CloseDialog();

        void gt3CancelDialog();

        void gt3DialogReady();

        void gt3FirstGo();

        void gt3FirstResult(JSONObject jsonObject);

        Map<String, String> captchaApi1();

        boolean gtSetIsCustom();

        void gt3GetDialogResult(String result);

        void gt3GetDialogResult(boolean status, String result);

        void gereg_21();

        void gt3GeetestStatisticsJson(JSONObject jsonObject);

        Map<String, String> gt3SecondResult();

        void gt3DialogSuccessResult(String result);

        void gt3AjaxResult(String result);

        void gt3DialogOnError(String error);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GT3Listener listener;
    private String captchaUrl;
    private String validateUrl;
    private boolean dialogTouch;
    private boolean showing;

    public GT3GeetestUtilsBind(Context context) {
        this.context = context;
    }

    /**
     * Keeps the two server addresses; the third argument is not used (the app passes null).
     */
    public void gtDologo(String captchaUrl, String validateUrl, Object unused) {
        this.captchaUrl = captchaUrl;
        this.validateUrl = validateUrl;
    }

    public void setGtListener(GT3Listener listener) {
        this.listener = listener;
    }

    public void setDialogTouch(boolean touch) {
        this.dialogTouch = touch;
    }

    public void getGeetest(Context context) {
        showing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                runCaptcha();
            }
        });
    }

    /** Closes the captcha after the app has taken its result. */
    public void gt3TestFinish() {
        showing = false;
    }

    public void cancelAllTask() {
        handler.removeCallbacksAndMessages(null);
        showing = false;
    }

    private void runCaptcha() {
        if (listener == null) {
            return;
        }
        if (captchaUrl == null || validateUrl == null) {
            showing = false;
            listener.gt3DialogOnError("gtDologo was not called");
            return;
        }
        listener.captchaApi1();
        String challenge = randomHex(16);
        try {
            JSONObject first = new JSONObject();
            first.put("success", 1);
            first.put("challenge", challenge);
            first.put("gt", randomHex(16));
            listener.gt3FirstResult(first);
            listener.gt3DialogReady();

            JSONObject result = new JSONObject();
            result.put("geetest_challenge", challenge);
            result.put("geetest_validate", randomHex(16));
            result.put("geetest_seccode", randomHex(16));
            String text = result.toString();
            listener.gt3GetDialogResult(text);
            if (listener.gtSetIsCustom()) {
                listener.gt3GetDialogResult(true, text);
            } else {
                listener.gt3SecondResult();
                showing = false;
                listener.gt3DialogSuccessResult(text);
            }
        } catch (JSONException e) {
            showing = false;
            listener.gt3DialogOnError(e.getMessage());
        }
    }

    private static String randomHex(int byteCount) {
        byte[] bytes = new byte[byteCount];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
