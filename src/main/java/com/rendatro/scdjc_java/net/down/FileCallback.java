/*
 * Saves a downloaded response body to a file in the app storage folder and reports download
 * progress while the bytes arrive. The constructor subscribes to FileLoadingBean events on RxBus,
 * so onLoading runs on the Android main thread for each progress post. onNext then copies the body
 * to disk, calls onSuccess and disposes that subscription. The subscription is made at
 * construction, before any request is observed, and rxSubscriptions is the only state progress and
 * saving share.
 */
package com.rendatro.scdjc_java.net.down;

import com.rendatro.scdjc_java.app.StoragePaths;
import com.rendatro.scdjc_java.net.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载回调
 */
public abstract class FileCallback implements Observer<ResponseBody> {

    private String destFileName;//文件名
    /**
     * Holds the progress subscription; once disposed, a CompositeDisposable disposes anything
     * added later at once, so an instance cannot watch progress again after a save.
     */
    private CompositeDisposable rxSubscriptions = new CompositeDisposable();

    public FileCallback(String destFileName) {
        this.destFileName = destFileName;
        /**
         * 订阅加载的进度条
         */
        subscribeLoadProgress();
    }

    public abstract void onSuccess(File file);

    public abstract void onLoading(long progress, long total);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseBody responseBody) {
        // A failed save skips onSuccess and goes to onError, so the caller learns the download
        // failed.
        try {
            saveFile(responseBody);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }


    //保存文件
    private File saveFile(ResponseBody body) throws Exception {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        String savePath = StoragePaths.appStorageDir + "/downlaod/";
        File file = new File(savePath);
        // mkdirs also creates any missing parent folders; a file already present under
        // destFileName is overwritten by the FileOutputStream below.
        if (!file.exists()) file.mkdirs();
        try {
            is = body.byteStream();
            file = new File(savePath, destFileName);
            fos = new FileOutputStream(file);
            // Copies in 2048-byte chunks until read returns -1; a 5000-byte body takes reads of
            // 2048, 2048 and 904 bytes.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            onSuccess(file);
            // Stops onLoading deliveries once the file is written; a save that throws never
            // reaches this line, so its subscription stays active.
            unSubscribe();
            return file;
        } finally {
            is.close();
            fos.close();
        }
    }

    private void subscribeLoadProgress() {
        Disposable disposable = RxBus.getDefault()
                .toFlowable(FileLoadingBean.class)
                .onBackpressureBuffer()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(fileLoadingBean -> onLoading(fileLoadingBean.getProgress(), fileLoadingBean.getTotal()));

        rxSubscriptions.add(disposable);
    }

    /**
     * 取消订阅，防止内存泄漏
     */
    private void unSubscribe() {
        if (!rxSubscriptions.isDisposed()) {
            rxSubscriptions.dispose();
        }
    }
}
