/*
 * Watches layout of an activity's first content child; when the visible window frame is short of
 * the root height by more than a quarter, it sets the child's height to end at the visible bottom,
 * and otherwise restores MATCH_PARENT. Call assistActivity after setContentView, since with no
 * child yet no listener is registered.
 */
package com.belvivia.www.belvivia.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 全屏/沉浸式状态栏下 adjustResize 不生效(Android issue 5497):
 * 软键盘弹出时把页面根布局的高度缩到键盘上沿, 收起时恢复
 */
public class AndroidBug5497Workaround implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContainer;
    private final View mPage;
    private int mLastBottom = -1;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        mContainer = activity.findViewById(android.R.id.content);
        mPage = ((ViewGroup) mContainer).getChildAt(0);
        if (mPage != null) {
            mPage.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mPage.getWindowVisibleDisplayFrame(visible);
        // Skips frames whose visible bottom is unchanged, so the requestLayout below is not
        // repeated for a frame already handled.
        if (visible.bottom == mLastBottom) {
            return;
        }
        mLastBottom = visible.bottom;

        int rootHeight = mContainer.getRootView().getHeight();
        // Example: root 2000 px and visible bottom 1200 leave 800 hidden, which is above 500, so
        // the keyboard counts as shown.
        boolean keyboardShown = rootHeight - visible.bottom > rootHeight / 4;
        ViewGroup.LayoutParams lp = mPage.getLayoutParams();
        if (keyboardShown) {
            int[] location = new int[2];
            mContainer.getLocationInWindow(location);
            // The height runs from the container's top in the window to the visible bottom, less
            // the page's top margin.
            int height = visible.bottom - location[1];
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                height -= ((ViewGroup.MarginLayoutParams) lp).topMargin;
            }
            lp.height = height;
        } else {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mPage.requestLayout();
    }
}
