/*
 * Image button that draws its content description as centred text over the icon, after the normal
 * image has been drawn; an empty description leaves just the icon.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.belvivia.www.belvivia.R;

/**
 * 只靠图标表意的按钮: 在图标上写出它的 contentDescription(如"扫码"、"收藏"), 图标是纯色占位时也能看出它做什么
 */
public class WordImageButton extends AppCompatImageButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_33));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (TextUtils.isEmpty(word)) {
            return;
        }
        // 字号不超过12sp, 且整行不超出按钮宽度的九成
        float maxSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        // Splits 90% of the width evenly among the characters, treating each one as about as wide
        // as the text size. Example: 40px wide with 2 characters gives 18px, below 12sp at a
        // scaled density of 3 (36px).
        mPaint.setTextSize(Math.min(maxSize, getWidth() * 0.9f / word.length()));
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // The baseline is placed so the glyph box, with a negative ascent and positive descent,
        // sits centred vertically in the button.
        canvas.drawText(word.toString(), getWidth() / 2f, (getHeight() - metrics.ascent - metrics.descent) / 2f, mPaint);
    }
}
