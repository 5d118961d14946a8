/*
 * Scrolls a given ScrollView down to the bottom edge of a given layout whenever the soft keyboard
 * opens, so views near that edge stay visible above it. It relies on KeyboardUtils to report
 * keyboard height changes for the whole activity window.
 */
package com.belvivia.www.belvivia.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * 软键盘弹出时把外层ScrollView滚到底, 让输入框和按钮露出来
 */
public class KeyboardLayout extends FrameLayout {

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void keyBardInit(Activity activity, final KeyboardLayout layout, final ScrollView scrollView) {
        KeyboardUtils.registerSoftInputChangedListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Heights of 200 px or less count as keyboard closed, which also skips small
                // nonzero values reported while the keyboard is down.
                if (height > 200) {
                    // Posting defers the scroll until the current layout pass has run, so
                    // getBottom reflects the resized window.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, layout.getBottom());
                        }
                    });
                }
            }
        });
    }
}
