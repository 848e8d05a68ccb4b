/*
 * Lazily builds one shared OkHttpClient and a main-looper Handler, then enqueues a GET. The
 * outcome arrives on OkHttp's worker thread and is posted to the Handler as a ResultCallback call.
 * A network error or a non-2xx code goes to onFailure, and a readable body goes to onSuccess as
 * text.
 */
package com.belteto.global;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain OkHttp requests outside Retrofit (third-party URLs): the answer's body as text, or the
 * failure, handed to a ResultCallback on the main thread.
 */
public class OkHttpUtils {

    private static OkHttpClient client;
    private static Handler handler;

    /**
     * Synchronized so that concurrent first calls create only one client. The handler is also
     * created here, and failure() relies on it; get() always calls client() first.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
            handler = new Handler(Looper.getMainLooper());
        }
        return client;
    }

    /**
     * GETs url; a non-2xx answer counts as a failure.
     */
    public static void get(String url, final ResultCallback<String> callback) {
        Request request = new Request.Builder().url(url).get().build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failure(callback, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // The body is read into a String on the worker thread before posting, since it
                    // cannot be read once the finally block closes the response.
                    final String body = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    failure(callback, e);
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return for a non-2xx code.
                    response.close();
                }
            }
        });
    }

    private static void failure(final ResultCallback<String> callback, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }
}
