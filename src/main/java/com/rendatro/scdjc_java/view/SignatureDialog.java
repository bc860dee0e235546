/*
 * Hosts a finger-drawn signature pad in the dialog_signature layout. A clear action empties the
 * pad, and a confirm action renders the strokes onto a white bitmap for the listener. The inner
 * view records every stroke into one Path from touch events, and the same Path and Paint serve
 * both screen drawing and the exported bitmap. Confirm does not dismiss the dialog, so closing it
 * is up to the caller.
 */
package com.rendatro.scdjc_java.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.util.DpUtils;

/**
 * 手写签名对话框：确定时把签名（白底黑字）以 Bitmap 交给监听
 */
public class SignatureDialog extends Dialog {

    private SignatureView signatureView;
    private OnItemClickListener listener;

    public SignatureDialog(Context context) {
        super(context, R.style.LoginDialog);
        setContentView(R.layout.dialog_signature);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The pad is created in code and added to fl_signature at full size, so the pad, and with
        // it the bitmap, takes that frame's size.
        signatureView = new SignatureView(context);
        ((FrameLayout) findViewById(R.id.fl_signature)).addView(signatureView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.tv_sign_clear).setOnClickListener(v -> signatureView.clear());
        // Each tap renders a new bitmap at the pad's current size. Without a listener, nothing
        // happens.
        findViewById(R.id.tv_sign_sure).setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(signatureView.getBitmap());
        });
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Bitmap bitmap);
    }

    /**
     * 手写区域
     */
    private static class SignatureView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The previous touch point, which serves as the control point of the next curve.
         */
        private float lastX;
        private float lastY;

        SignatureView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(DpUtils.dpToPx(context, 3));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Starts a new subpath, so earlier strokes stay in the same Path and remain
                    // drawn.
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Curves through the last point to the midpoint between it and the current
                    // point, which smooths the line. For example, last (0,0) and current (10,20)
                    // end the segment at (5,10).
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    break;
                case MotionEvent.ACTION_UP:
                    // A straight line to the lift point closes the gap that the midpoint curves
                    // leave at the end of the stroke.
                    path.lineTo(x, y);
                    break;
                // Other actions, such as cancel, are not consumed and leave lastX and lastY
                // unchanged.
                default:
                    return false;
            }
            lastX = x;
            lastY = y;
            invalidate();
            return true;
        }

        void clear() {
            path.reset();
            invalidate();
        }

        Bitmap getBitmap() {
            // Each side is at least 1 because createBitmap rejects a size of zero, which this view
            // has before layout; in that case the result is a plain white pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
