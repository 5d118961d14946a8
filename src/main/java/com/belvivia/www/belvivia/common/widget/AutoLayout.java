/*
 * A LinearLayout that sizes itself to a fixed height-to-width ratio, taken from XML attributes or
 * from setAutoWidthAndHeight. onMeasure first takes the size the parent offers. It then derives
 * one side from the other according to the mode, and measures the children with both sides forced
 * EXACTLY.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belvivia.www.belvivia.R;

/**
 * 按设定的宽高比例调整自身大小的布局
 */
public class AutoLayout extends LinearLayout {
    private int auto_height;//参数高度
    private int auto_width;//参数宽度
    /**
     * Mode 0 keeps the height and derives the width, and mode 1 keeps the width and derives the
     * height. Any other value keeps both offered sides.
     */
    private int auto; //适配方式

    public AutoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLayout(Context context) {
        this(context, null, 0);
    }

    public AutoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    /**
     * New values take effect only the next time the view is measured.
     */
    public void setAutoWidthAndHeight(int w, int h) {
        this.auto_width = w;
        this.auto_height = h;
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AutoLayout);
        auto_height = typedArray.getInt(R.styleable.AutoLayout_auto_height, 0);
        auto_width = typedArray.getInt(R.styleable.AutoLayout_auto_width, 0);
        auto = typedArray.getInt(R.styleable.AutoLayout_auto, 0);
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 0, getDefaultSize returns the spec size for AT_MOST and EXACTLY specs
        // and 0 for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        double width = getMeasuredWidth();
        double height = getMeasuredHeight();

        switch (auto) {
            case 0: {//就高度缩放
                // Example: auto_height 9 and auto_width 16 give a ratio of 0.5625, so a 360 px
                // tall view becomes 640 px wide.
                double ratio = (double) auto_height / auto_width;
                width = height / ratio;
            }
            break;
            case 1: {//就宽度缩放
                double ratio = (double) auto_height / auto_width;
                // Example: a ratio of 0.5625 and a width of 1080 give a height of 607.5, which the
                // int cast below cuts to 607.
                height = width * ratio;
            }
            break;
        }

        super.onMeasure(
                MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
    }


}
