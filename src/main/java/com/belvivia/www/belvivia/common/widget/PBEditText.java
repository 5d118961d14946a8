/*
 * EditText that can format typed digits as a phone number in groups of 3, 4 and 4. A text watcher
 * strips every space and reinserts them in fixed positions. setPbInputType attaches or removes
 * that watcher, and getTextWithoutSpace returns the entry with the spaces removed.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 可按格式插入空格的输入框; pbInputType 1 = 手机号(3 4 4), 0 = 不格式化
 */
public class PBEditText extends AppCompatEditText {

    public static final int TYPE_PHONE = 1;
    /**
     * Set while the watcher rewrites the text, so the edit it causes does not re-enter the
     * formatting.
     */
    private boolean mFormatting;

    private final TextWatcher mPhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mFormatting) {
                return;
            }
            String digits = s.toString().replace(" ", "");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                // Spaces go before the 4th and 8th digit, so "12345678901" becomes "123 4567
                // 8901"; any digits beyond 11 join the last group.
                if (i == 3 || i == 7) {
                    builder.append(' ');
                }
                builder.append(digits.charAt(i));
            }
            // Skips the replace when the text is already formatted, leaving the text and cursor
            // untouched.
            if (!builder.toString().equals(s.toString())) {
                mFormatting = true;
                s.replace(0, s.length(), builder);
                mFormatting = false;
            }
        }
    };

    public PBEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPbInputType(int type) {
        // Removing first keeps the watcher from being added twice when the type is set again, and
        // lets any other type turn formatting off.
        removeTextChangedListener(mPhoneWatcher);
        if (type == TYPE_PHONE) {
            addTextChangedListener(mPhoneWatcher);
        }
    }

    public String getTextWithoutSpace() {
        return getText().toString().replace(" ", "");
    }
}
