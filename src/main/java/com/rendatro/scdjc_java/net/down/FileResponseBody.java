/*
 * Wraps a response body so that each read from its source posts the running byte count on RxBus as
 * a FileLoadingBean, which FileCallback listens for. Content type and length are taken from the
 * wrapped body.
 */
package com.rendatro.scdjc_java.net.down;

import com.rendatro.scdjc_java.net.RxBus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 文件下载的时候获取进度
 */
public class FileResponseBody extends ResponseBody {

    Response originalResponse;

    public FileResponseBody(Response originalResponse) {
        this.originalResponse = originalResponse;
    }


    @Override
    public MediaType contentType() {
        return originalResponse.body().contentType();
    }

    @Override
    public long contentLength() {
        return originalResponse.body().contentLength();
    }

    @Override
    public BufferedSource source() {
        return Okio.buffer(new ForwardingSource(originalResponse.body().source()) {
            long bytesReaded = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1 and adds nothing, so the last event repeats the final
                // count; each source() call starts its own count at zero.
                bytesReaded += bytesRead != -1 ? bytesRead : 0;
                /**
                 * 发送进度数据
                 */
                RxBus.getDefault().post(new FileLoadingBean(contentLength(), bytesReaded));
                return bytesRead;
            }
        });
    }
}
