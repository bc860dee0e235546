/*
 * Draws a TextView's plain String text justified, stretching each line except the last to the
 * view's inner width by drawing its characters one at a time with equal extra spacing. onDraw
 * walks the view's Layout line by line and passes each line to drawScaledText. Text that is not a
 * String is drawn by the normal TextView path.
 */
package com.rendatro.scdjc_java.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.rendatro.scdjc_java.R;

public class AlignTextView extends AppCompatTextView {

		/**
		 * When true and the layout has exactly one line, that line is justified; otherwise a lone
		 * line counts as the last line and is drawn unstretched.
		 */
		private boolean            alignOnlyOneLine;

		public AlignTextView(Context context) {
				this(context, null);
		}

		public AlignTextView(Context context, AttributeSet attrs) {
				this(context, attrs, 0);
		}

		public AlignTextView(Context context, AttributeSet attrs, int defStyle) {
				super(context, attrs, defStyle);
				init(context, attrs);
		}

		private void init(Context context, AttributeSet attrs) {
				TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
				alignOnlyOneLine = ta.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine, false);
				ta.recycle();
		}

		@Override
		protected void onDraw(Canvas canvas) {
				CharSequence textCharSequence = getText();
				// Non-String text, such as spanned text, goes to the superclass unchanged.
				if ( ! (textCharSequence instanceof String)) {
						super.onDraw(canvas);
				}
				else {
						String text = (String)textCharSequence;
						Layout layout = getLayout();
						// 每行文字的左边X轴坐标
						final float lineXPos = getPaddingLeft();
						final int lineCount = layout.getLineCount();
						for (int i = 0; i < lineCount; i ++) {
								// 每行文字的基线Y轴坐标
								float lineYPos = layout.getLineBaseline(i) + getPaddingTop();
								int start = layout.getLineStart(i);
								int end = layout.getLineEnd(i);
								final String origin = text.substring(start, end);
								TextPaint p = getPaint();
								// Natural width of this line in the view's paint; drawScaledText
								// spreads the remaining width over the gaps.
								final float textWidth = StaticLayout.getDesiredWidth(text, start, end, p);
								if (alignOnlyOneLine == false || layout.getLineCount() != 1) {
										if (i == lineCount - 1) {
												// The last line is drawn unjustified from its start
												// to the end of the text, and break ends the loop.
												canvas.drawText(text.substring(start), lineXPos, lineYPos, p);
												break;
										}
										else {
												drawScaledText(canvas, origin, lineYPos, textWidth);
										}
								}
								else {
										drawScaledText(canvas, origin, lineYPos, textWidth);
								}
						}
				}
		}

		private void drawScaledText(Canvas canvas, String line, float lineStartYPos, float textWidth) {
				if (line.length() < 1) {
						return;
				}
				else {
						// x坐标的微调，以使左右对齐
						float x = getPaddingLeft();
						final boolean endWithReturn = line.charAt(line.length() - 1) == '\n';
						final int gapCount = line.length() - 1;
						// A line ending in a newline closes a paragraph and a one-character line
						// has no gaps, so both are drawn as is.
						if (endWithReturn || gapCount == 0) {
								canvas.drawText(line, x, lineStartYPos, getPaint());
						}
						else {
								// Free width shared by the gaps between characters, e.g. width
								// 300, paddings 10 and 10, text width 200, 5 characters:
								// (300-200-20)/4 = 20 per gap.
								final float d = (getMeasuredWidth() - textWidth - getPaddingLeft() - getPaddingRight()) / gapCount;
								for (int i = 0; i < line.length(); i ++) {
										String c = String.valueOf(line.charAt(i));
										float cw = StaticLayout.getDesiredWidth(c, getPaint());
										canvas.drawText(c, x, lineStartYPos, getPaint());
										// Each character advances x by its own measured width plus
										// the gap, so the last character ends at the right
										// padding.
										x += cw + d;
								}
						}
				}
		}

}
