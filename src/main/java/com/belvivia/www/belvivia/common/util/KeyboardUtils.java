/*
 * Hides the soft keyboard and watches the activity window for keyboard height changes. On every
 * global layout of the decor view, the height is derived by comparing the root view's height with
 * the bottom of the visible frame, and the listener is told only when that number changes.
 */
package com.belvivia.www.belvivia.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘: 隐藏, 监听高度变化
 */
public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // Falls back to the decor view when nothing has focus, because hiding needs a window token
        // from some attached view.
        hideSoftInput(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 窗口可见区域变化时回调软键盘高度(收起时约为0)
     */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout always reports, even a height of 0.
            private int mLastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // Example: a root height of 1920 px and a visible frame bottom of 1200 px give
                // 720. With the keyboard closed, the bottom sits near the root height and the
                // result is near 0.
                int height = decorView.getRootView().getHeight() - rect.bottom;
                if (height != mLastHeight) {
                    mLastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        });
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
