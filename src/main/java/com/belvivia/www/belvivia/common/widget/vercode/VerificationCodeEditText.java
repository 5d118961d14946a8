/*
 * A numeric code field that caps input at six digits and paints the digits itself. Each digit sits
 * centered in one of six equal cells above a short underline: filled cells get the accent color
 * and empty ones R.color.color_99. A text watcher forwards every change to the registered listener
 * and reports completion once the length reaches six. Drawing and notification both read the
 * current text, so the only extra state is the listener.
 */
package com.belvivia.www.belvivia.common.widget.vercode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.belvivia.www.belvivia.R;

/**
 * 6位数字验证码输入框: 每位一个格子(下划线), 输满后回调 onInputCompleted
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction {

    private static final int FIGURES = 6;
    private OnVerificationCodeChangedListener mListener;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at most six characters, so the completion check can
        // test for equality; without it, pasting seven digits would never make the length exactly
        // six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
        // Clearing the background removes the stock EditText underline, so only the six drawn cell
        // lines show.
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no listener registered, changes are silently ignored.
                if (mListener != null) {
                    mListener.onVerCodeChanged(s, start, before, count);
                    // This fires on every change that leaves exactly six characters, so deleting a
                    // digit and typing it again reports completion a second time.
                    if (s.length() == FIGURES) {
                        mListener.onInputCompleted(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }

    /**
     * super.onDraw is never called, so the stock TextView text rendering is replaced and
     * everything visible comes from the loop below.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        TextPaint textPaint = new TextPaint(getPaint());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Example: a 300px wide view gives 50px cells, and each underline is inset 6.25px on both
        // sides.
        float cell = (float) getWidth() / FIGURES;
        float gap = cell / 8;
        // The underline thickness is 2dp, converted to pixels with the screen density.
        float lineHeight = getResources().getDisplayMetrics().density * 2;
        // Centers the glyphs vertically. Ascent is negative, so height 100, ascent -30 and descent
        // 8 give (100 - 8 + 30) / 2 = 61.
        float baseline = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
        for (int i = 0; i < FIGURES; i++) {
            float left = i * cell;
            mLinePaint.setColor(ContextCompat.getColor(getContext(), i < text.length() ? R.color.colorAccent : R.color.color_99));
            canvas.drawRect(left + gap, getHeight() - lineHeight, left + cell - gap, getHeight(), mLinePaint);
            if (i < text.length()) {
                // Draws only character i, centered in its cell because the paint is
                // center-aligned.
                canvas.drawText(text, i, i + 1, left + cell / 2, baseline, textPaint);
            }
        }
    }
}
