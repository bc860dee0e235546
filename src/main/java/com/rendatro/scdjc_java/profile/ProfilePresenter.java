/*
 * Drives the profile screen through MainContract.MainView. It maps an auth status code to a
 * message and runs a version check, a name change, an avatar upload and a file download. The three
 * RetrofitHelper calls share one shape: showLoading, the request through handleResult and
 * rxSchedulerHelper, then hideLoading ahead of the result or error callback. The download instead
 * uses RetrofitManager.downService, runs on the io scheduler and reports progress, completion and
 * failure through FileCallback overrides.
 */
package com.rendatro.scdjc_java.profile;

import android.util.Log;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.mvp.contract.main.MainContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.down.FileCallback;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MultipartBody;

/*
 * 我的界面
 */
public class ProfilePresenter extends BasePresenter<MainContract.MainView>
        implements MainContract.MainPresenter<MainContract.MainView> {

    private RetrofitHelper retrofitHelper;

    /**
     * Package-private, so only code in this package, such as ProfilePresenterFactory, can
     * construct it.
     */
    ProfilePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 实名认证状态
     */
    public void showAuthStatus(int auth) {
        // Each known code goes through showError, even 101; any other value matches no case and
        // nothing is shown.
        switch (auth) {
            case -1:
                view.showError("认证失败");
                break;
            case 0:
                view.showError("未认证");
                break;
            case 100:
                view.showError("认证中");
                break;
            case 101:
                view.showError("已认证");
                break;
        }
    }

    /**
     * This starts a version check. showLoading is called before the request, and hideLoading runs
     * on both the success and the error path.
     */
    public void checkVersion() {
        //检查更新
        view.showLoading();
        addDisposable(retrofitHelper
                .getVersion()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(versionData -> {
                    view.hideLoading();
                    view.showVersion(versionData);
                }, throwable -> {
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }));
    }

    /**
     * 修改用户名
     */
    public void updateName(String name) {
        // The same pattern applies: showLoading before the request, and hideLoading in both
        // handlers.
        view.showLoading();
        addDisposable(retrofitHelper
                .updateName(name)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(loginData -> {
                    view.hideLoading();
                    // The returned login data is passed to showLogin.
                    view.showLogin(loginData);
                }, throwable -> {
                    view.hideLoading();
                    view.showNameUpdateError(throwable.getMessage());
                }));
    }

    /**
     * 修改头像
     */
    public void updateAvatar(MultipartBody.Part part) {
        // Uses the same loading bracket as the two requests above; the multipart part is sent
        // exactly as given.
        view.showLoading();
        addDisposable(retrofitHelper
                .updateAvatar(part)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(loginData -> {
                    view.hideLoading();
                    // Unlike updateName, the returned data goes to saveLogin rather than
                    // showLogin.
                    view.saveLogin(loginData);
                }, throwable -> {
                    view.hideLoading();
                    view.showAvatarUpdateError(throwable.getMessage());
                }));
    }

    public void downloadFile(String url, final String destFileDir) {
        // Neither handleResult nor rxSchedulerHelper is applied here; only
        // subscribeOn(Schedulers.io()) sets the thread, and this chain adds no observeOn.
        RetrofitManager.downService()
                .download(url)
                .subscribeOn(Schedulers.io())
                .subscribe(new FileCallback(destFileDir) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposed with the others when the view detaches.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("zs", "请求成功");
                        view.onDownloadFinished();
                    }

                    @Override
                    public void onLoading(long progress, long total) {
                        Log.e("zs", progress + "----" + total);
                        // progress is a long, so 100 * progress is computed as a long before the
                        // cast; 512 of 2048 gives 51200 / 2048 = 25, and 1000 of 3000 truncates to
                        // 33.
                        int percent = (int) (100 * progress / total);
                        view.showDownloadProgress(percent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zs", "请求失败");
                        // Only the message is forwarded; no error code is passed on this path.
                        view.onDownloadFailed(e.getMessage());
                    }
                });
    }
}
