/*
 * Draws stepNum dots on one horizontal line, joined by segments. Dots up to and including
 * currentStep use the primary color, later ones the line color, and the current dot is drawn
 * larger. Both setters redraw, and nothing is drawn while stepNum is 0 or less.
 */
package com.rendatro.scdjc_java.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.util.DpUtils;

/**
 * 步骤条：stepNum 个圆点连成一线，已完成和当前步骤（从 0 开始）高亮
 */
public class StepView extends View {

    private int stepNum = 0;
    private int currentStep = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int doneColor;
    private final int todoColor;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doneColor = ContextCompat.getColor(context, R.color.colorPrimary);
        todoColor = ContextCompat.getColor(context, R.color.base_line);
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
        invalidate();
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 24 dp unless the parent demands an exact height or caps it lower.
        int height = resolveSize(DpUtils.dpToPx(getContext(), 24), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stepNum <= 0) return;
        float radius = getHeight() / 4f;
        float cy = getHeight() / 2f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        // Dot centers spread evenly between the padded edges, inset by the radius. For example, 4
        // steps with 300 px between the first and last centers give a 100 px gap.
        float gap = stepNum > 1 ? (right - left) / (stepNum - 1) : 0;
        paint.setStrokeWidth(radius / 2);
        for (int i = 0; i < stepNum; i++) {
            // A single step is centered instead.
            float cx = stepNum > 1 ? left + gap * i : getWidth() / 2f;
            paint.setColor(i <= currentStep ? doneColor : todoColor);
            // Each segment reaches back to the previous dot in this dot's color, so the segment
            // leading into the current step is highlighted as well.
            if (i > 0) canvas.drawLine(cx - gap, cy, cx, cy, paint);
            canvas.drawCircle(cx, cy, i == currentStep ? radius * 1.4f : radius, paint);
        }
    }
}
