/*
 * OkHttp interceptor that reports image download progress as a percentage to listeners registered
 * by URL. intercept wraps each response body. As the body is read, the wrapper counts bytes and
 * looks up the listener for the request's URL string. That listener is notified whenever the
 * whole-number percentage changes. Listeners live in a static map, so addListener must be called
 * with the exact URL string before the body is read, and removeListener should be called
 * afterwards.
 */
package com.rendatro.scdjc_java.net.progress;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 图片下载进度，按url通知监听
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * ConcurrentHashMap, because listeners are added on one thread while network threads read the
     * map.
     */
    private static final Map<String, ProgressListener> LISTENER_MAP = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        // Only one listener per URL is kept. A second add for the same URL replaces the first.
        LISTENER_MAP.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The key is the full URL string of the request, so it must match the string given to
        // addListener exactly.
        String url = request.url().toString();
        return response.newBuilder().body(new ProgressResponseBody(url, response.body())).build();
    }

    /**
     * 下载进度(百分比)
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    private static class ProgressResponseBody extends ResponseBody {

        private String url;
        private ResponseBody responseBody;
        private BufferedSource bufferedSource;

        ProgressResponseBody(String url, ResponseBody responseBody) {
            this.url = url;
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
            // Created lazily and only once, so repeated source() calls share one counting stream
            // and the count is never reset.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                    long totalBytesRead = 0;
                    // Starts at 0, so a 0% reading is never reported. Only changes are.
                    int currentProgress;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        // Resolves to the wrapper's contentLength, which is the original body's
                        // length. It is -1 when unknown.
                        long fullLength = contentLength();
                        if (bytesRead == -1) {
                            // At end of stream the count is forced to the full length, so a
                            // listener always gets a final 100 when the length is known.
                            totalBytesRead = fullLength;
                        } else {
                            totalBytesRead += bytesRead;
                        }
                        // Looked up on every read, so a listener added or removed mid-download
                        // takes effect at once.
                        ProgressListener listener = LISTENER_MAP.get(url);
                        // An unknown or zero length reports nothing, which avoids dividing by
                        // zero.
                        if (listener != null && fullLength > 0) {
                            // Example: 512 of 2048 bytes gives 100 * 512 / 2048 = 25. The callback
                            // runs on the thread reading the body, not on the main thread.
                            int progress = (int) (100 * totalBytesRead / fullLength);
                            if (progress != currentProgress) {
                                currentProgress = progress;
                                listener.onProgress(progress);
                            }
                        }
                        return bytesRead;
                    }
                });
            }
            return bufferedSource;
        }
    }
}
