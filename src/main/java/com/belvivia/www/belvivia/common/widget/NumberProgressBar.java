/*
 * Draws a horizontal progress bar in three parts, left to right between the paddings: a filled
 * bar, the percentage text, then an unfilled bar. setMax and setProgress store a value and
 * invalidate, so onDraw recomputes every position on each redraw. The view's height comes from the
 * text's font metrics, not from the thinner bar.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.belvivia.www.belvivia.R;

/**
 * 带百分比文字的水平进度条: 已完成段 + 百分比 + 未完成段
 */
public class NumberProgressBar extends View {

    private int mMax = 100;
    private int mProgress;
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar thickness and the gap on each side of the text, converted from dp to pixels once in the
     * constructor.
     */
    private final float mBarHeight;
    private final float mTextOffset;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBarHeight = 2 * density;
        mTextOffset = 3 * density;
        int accent = ContextCompat.getColor(context, R.color.colorAccent);
        mReachedPaint.setColor(accent);
        mUnreachedPaint.setColor(ContextCompat.getColor(context, R.color.colo_f6));
        mTextPaint.setColor(accent);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the text's line height plus vertical padding, so the percentage always fits
        // and the bar is centred within it.
        int height = (int) (mTextPaint.descent() - mTextPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer percentage; a max of 0 or less shows 0% instead of dividing by zero. Example:
        // progress 37 of max 200 gives 3700 / 200 = 18%.
        String text = (mMax > 0 ? mProgress * 100 / mMax : 0) + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The filled part spans only the width left after reserving the text and a gap on each
        // side, so the text never runs past the right padding. Example: a 300px track, 30px text
        // and 6px gaps give 300 - 30 - 12 = 258, so half progress ends 129px after left.
        float reachedEnd = left + (right - left - textWidth - 2 * mTextOffset) * (mMax > 0 ? (float) mProgress / mMax : 0);
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - mBarHeight / 2, reachedEnd, centerY + mBarHeight / 2, mReachedPaint);
        }
        float textStart = reachedEnd + mTextOffset;
        // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline just
        // enough to centre the glyphs vertically.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        // At full progress unreachedStart works out exactly to right, so no unfilled bar is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mBarHeight / 2, right, centerY + mBarHeight / 2, mUnreachedPaint);
        }
    }
}
