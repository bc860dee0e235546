// Stand-in for the PhotoView attacher bundled with RongIM (io.rong.photoview): PhotoViewAttacher.
// Reports a confirmed single tap on the image (x, y as fractions of the drawn picture) or outside
// it; pinch and double tap zoom the view.
package io.rong.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private float mScale = 1f;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener == null) return false;
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                } else {
                    mPhotoTapListener.onOutsidePhotoTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles the whole view between scale 1 and 2; PhotoView steps through
                // its medium and maximum scale around the tapped point.
                setScale(mScale > 1f ? 1f : 2f);
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor())));
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    private void setScale(float scale) {
        mScale = scale;
        // Scales the ImageView itself about its centre, so a zoomed picture cannot be dragged;
        // PhotoView scales the image matrix and lets the user pan.
        mImageView.setScaleX(scale);
        mImageView.setScaleY(scale);
    }

    /** Where the drawable is drawn inside the view, or null without a drawable. */
    private RectF getDisplayRect() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable == null) return null;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (rect.isEmpty()) rect.set(0, 0, mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight(),
                mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom());
        mImageView.getImageMatrix().mapRect(rect);
        rect.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        return rect;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        return mGestureDetector.onTouchEvent(event);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
