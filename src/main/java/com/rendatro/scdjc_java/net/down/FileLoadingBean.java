/*
 * Snapshot of a file download, holding the total size and the bytes received so far, both in
 * bytes.
 */
package com.rendatro.scdjc_java.net.down;

/**
 * 文件下载进度
 */
public class FileLoadingBean {
    /**
     * 文件大小
     */
    private long total;
    /**
     * 已下载大小
     */
    private long progress;

    public FileLoadingBean(long total, long progress) {
        this.total = total;
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public long getProgress() {
        return progress;
    }
}
