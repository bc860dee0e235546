/*
 * Full-screen viewer for one image given by the "photo_url" extra. initViews registers a
 * download-progress callback keyed by that URL and starts a Glide load into the image view. Once
 * the image is ready, the progress view is hidden and a tap on or outside the photo closes the
 * screen. onDestroy removes the progress callback under the same URL, so the key used to register
 * and the key used to remove must match.
 */
package com.rendatro.scdjc_java.module;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.base.GlideUtil;
import com.rendatro.scdjc_java.util.StatusBarUtils;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.net.progress.ProgressInterceptor;
import com.rendatro.scdjc_java.view.SectorProgressView;

import io.rong.photoview.PhotoViewAttacher;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.progressView)
    SectorProgressView progressView;
    /**
     * attacher is created before loading. loadedAttacher is created once the drawable arrives and
     * carries the tap-to-close handling.
     */
    private PhotoViewAttacher attacher, loadedAttacher;
    private String photoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initExtras() {
       photoUrl = getIntent().getStringExtra("photo_url");
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setTranslucentStatusBar(PhotoViewActivity.this);
        // The null check stops a repeated initViews call from creating a second attacher.
        if (null == attacher) {
            attacher = new PhotoViewAttacher(ivPhoto);
        }
       // Without a URL, no callback is registered and nothing loads; onDestroy applies the same
       // check before removing.
       if(photoUrl != null){
           ProgressInterceptor.addListener(photoUrl, progress ->{
               // runOnUiThread runs the percent update on the main thread, posting it there when
               // the callback arrives on another thread.
               runOnUiThread(() -> {
                   progressView.setPercent(progress);
               });
           });
           GlideUtil.with(PhotoViewActivity.this)
                   .load(photoUrl)
                   .listener(new RequestListener<Drawable>() {
                       @Override
                       public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                           ToastUtils.showToast(PhotoViewActivity.this, "图片加载失败");
                           // Returning false leaves Glide's own failure handling in place. The
                           // progress view stays visible after a failure.
                           return false;
                       }

                       @Override
                       public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                           progressView.setVisibility(View.GONE);
                           // Tap-to-close is installed only here, so taps do not close the screen
                           // until the image has loaded.
                           loadedAttacher = new PhotoViewAttacher(ivPhoto);
                           loadedAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                               @Override
                               public void onPhotoTap(View view, float x, float y) {
                                   PhotoViewActivity.this.finish();
                               }

                               @Override
                               public void onOutsidePhotoTap() {
                                   PhotoViewActivity.this.finish();

                               }
                           });
                           // Returning false lets Glide set the drawable into ivPhoto as usual.
                           return false;
                       }
                   }).into(ivPhoto);
       }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(photoUrl != null){
            ProgressInterceptor.removeListener(photoUrl);
        }
    }
}
