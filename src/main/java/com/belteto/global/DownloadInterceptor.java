/*
 * Counts the bytes as a response body is read and turns the count into a whole percent of the
 * content length. intercept swaps in DownloadResponseBody, which passes type and length through
 * and builds its buffered source once around a counting ForwardingSource.
 */
package com.belteto.global;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度拦截器：把响应体包一层，读取时按已读字节占总长度的百分比回调 DownloadListener.onProgress，
 * 回调交给构造时传入的 Executor 执行（DownloadUtil 给的是主线程）。总长度未知时不回调进度。
 */
public class DownloadInterceptor implements Interceptor {

    private Executor executor;
    private DownloadListener listener;

    public DownloadInterceptor(Executor executor, DownloadListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request goes on unchanged; only the body is replaced, so the code and headers stay
        // as received.
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new DownloadResponseBody(response.body()))
                .build();
    }

    private class DownloadResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private BufferedSource bufferedSource;

        DownloadResponseBody(ResponseBody responseBody) {
            this.responseBody = responseBody;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one counter instead of
            // starting again at zero.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // Each counting source keeps its own state. lastProgress starts at -1 so that the
                // first read is always reported, even at 0%.
                long totalBytesRead = 0L;
                int lastProgress = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // A read of -1 marks the end of the stream and must not be added, or the total
                    // would drop by one.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    long contentLength = contentLength();
                    // A length of -1 (unknown) and a length of 0 both fail the > 0 test, which
                    // also avoids dividing by zero.
                    if (listener != null && contentLength > 0) {
                        // For example, 2500 of 10000 bytes gives 25. Multiplying before dividing
                        // keeps the whole percent, and doing it in long keeps large files from
                        // overflowing.
                        final int progress = (int) (totalBytesRead * 100 / contentLength);
                        // 同一个百分比只报一次
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress);
                                }
                            });
                        }
                    }
                    return bytesRead;
                }
            };
        }
    }
}
