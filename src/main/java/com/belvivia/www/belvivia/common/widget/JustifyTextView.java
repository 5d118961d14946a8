/*
 * TextView that turns on inter-word justification where the platform supports it; on older
 * versions it behaves as a plain TextView.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.text.Layout;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端对齐的TextView(Android 8.0 起由系统排版)
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
