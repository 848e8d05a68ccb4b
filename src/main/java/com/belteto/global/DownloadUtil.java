/*
 * Downloads a URL into a file on a background thread and reports the result to a DownloadListener
 * on the Android main thread. Each downloadFile call builds its own OkHttp client and Retrofit
 * instance. It gives a DownloadInterceptor the same main-thread executor and listener, then runs
 * RemoteAPI's blocking streaming call on a new Thread. writeFile copies the body to disk. A bad
 * HTTP status or a write error ends in onFailed, and a completed copy ends in onFinish.
 */
package com.belteto.global;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 文件下载工具类
 */
public class DownloadUtil {
    private final static String TAG = DownloadUtil.class.getSimpleName();
    //超时时间 15s
    private static final int DEFAULT_TIMEOUT = 15;

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so only one
     * DownloadUtil is ever created even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final DownloadUtil INSTANCE = new DownloadUtil();
    }

    public static DownloadUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DownloadUtil() {
    }

    /**
     * Unchecked, so writeFile can pass stream errors out without declaring IOException;
     * downloadFile's worker thread catches it together with IOException.
     */
    private class DownloadException extends RuntimeException {
        public DownloadException(String errMsg, Throwable e) {
            super(errMsg, e);
        }
    }

    /**
     * Returns at once; the work runs on a new thread. Retrofit rejects a baseUrl whose path does
     * not end in "/". rUrl is resolved against baseUrl, and an absolute rUrl replaces it. listener
     * may be null, in which case results are only printed.
     */
    public void downloadFile(String baseUrl,final String rUrl, final String filePath,final DownloadListener listener) {
        // 创建一个 Executor
        final Executor executor = new MainThreadExecutor();
        // 处理 response 中的 body 转为 inputstream 进行拷贝流的过程时的进度
        DownloadInterceptor interceptor = new DownloadInterceptor(executor,listener);
        // 创建 okhttp 并设置该拦截器
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // 生成 retrofit 常规写法
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .build();
        // 定义下载文件服务
        final RemoteAPI service = retrofit.create(RemoteAPI.class);
        // 执行下载任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 动态 url 下载 同步执行
                    Response<ResponseBody> response = service
                            .downloadFileWithDynamicUrlSync(rUrl)
                            .execute();
                    // 将 body 拷贝到指定文件中  此时同样运行在子线程
                    ResponseBody body = response.body();
                    // A non-2xx reply or a missing body becomes an IOException, so a 404 reaches
                    // onFailed as the message "HTTP 404".
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Because the service method is @Streaming, the body is read from the network
                    // as writeFile copies it rather than being held in memory first.
                    final File file = writeFile(filePath,
                            body.byteStream());
                    if (listener != null) {
                        // Callbacks are posted through the Handler-based executor so the listener
                        // runs on the main thread, never on this worker thread.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFinish(file);
                            }
                        });
                    }
                } catch (final IOException | DownloadException e) {
                    if (listener != null) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailed(e.getMessage());
                            }
                        });
                    }
                    // The stack trace is printed after the failure callback is posted, whether or
                    // not a listener exists.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * fileDirName is used as the full path of the output file. An existing file is overwritten,
     * not appended. A missing parent directory makes FileOutputStream throw FileNotFoundException,
     * which is rethrown as DownloadException.
     */
    private File writeFile(String fileDirName, InputStream is) {
        if (is == null) {
            return null;
        }
        File file = new File(fileDirName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            int len = -1;
            // read can return fewer bytes than the buffer holds, so only len bytes are written; a
            // 2500-byte body is written as 1024, 1024 and 452 bytes before read returns -1.
            while ((len = is.read(bytes)) != -1) {
                fos.write(bytes, 0, len);
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new DownloadException(e.getMessage(), e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new DownloadException(e.getMessage(), e);
        } finally {
            // Both streams are closed here whether copying succeeded or not; a close failure is
            // only printed and does not change the result.
            try {
                is.close();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    /**
     * Runs each Runnable on the main looper in the order posted; execute itself returns
     * immediately without waiting for it.
     */
    private class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            handler.post(r);
        }
    }
}
