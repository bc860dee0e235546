/*
 * Draws a white circle outline and a filled white pie slice for the percent last passed to
 * setPercent. setPercent clamps the value and triggers a redraw.
 */
package com.rendatro.scdjc_java.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扇形进度（图片加载百分比）
 */
public class SectorProgressView extends View {

    private int percent = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(int percent) {
        // Clamped to 0..100, so 130 becomes 100 and -5 becomes 0, and the sweep never passes a
        // full circle.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle fits the smaller padded side and is centered along the other. For example, a
        // 100 by 60 content area gives a 60 px circle starting 20 px in from the left.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left, top, left + size, top + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        canvas.drawOval(oval, paint);
        paint.setStyle(Paint.Style.FILL);
        // The slice starts at -90 degrees, the top, and sweeps clockwise 3.6 degrees per percent.
        // Passing true joins the arc to the center, which makes it a slice.
        canvas.drawArc(oval, -90, percent * 3.6f, true, paint);
    }
}
