/*
 * Status-bar helpers that let content extend under the status bar, set the bar's colour and icon
 * shade, toggle it, and offset layouts by its height. The margin and padding helpers tag each
 * view, so the height is added at most once and only subtracted after being added.
 */
package com.belvivia.www.belvivia.common.widget;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belvivia.www.belvivia.R;

/**
 * 状态栏工具: 内容铺到状态栏下, 状态栏颜色由窗口绘制, 需要时给内容加上状态栏高度的上边距
 */
public class BarUtils {

    private static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform dimen by name; when it is absent the height is 0 and the offset
        // helpers change nothing.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * @param alpha 调用方均传 0(不加深), 颜色按原样使用
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while translucent status is set, and it also needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Existing flags are kept. LAYOUT_FULLSCREEN lets content draw beneath the status bar,
        // which is why the margin and padding helpers may be needed.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        if (isLightMode) {
            // Light mode asks for dark status-bar icons, suited to light backgrounds.
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);
    }

    public static void setStatusBarVisibility(Activity activity, boolean isVisible) {
        if (isVisible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void addMarginTopEqualStatusBarHeight(View view) {
        // The tag turns a second call into a no-op, so the margin never grows by two bar heights.
        if (view == null || Boolean.TRUE.equals(view.getTag(R.id.bar_margin_added))) {
            return;
        }
        // The cast requires layout params that support margins, such as those of a FrameLayout or
        // LinearLayout child.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin += getStatusBarHeight();
        view.setLayoutParams(lp);
        view.setTag(R.id.bar_margin_added, true);
    }

    public static void subtractMarginTopEqualStatusBarHeight(View view) {
        // Only undoes a margin this class added, using the current bar height.
        if (view == null || !Boolean.TRUE.equals(view.getTag(R.id.bar_margin_added))) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin -= getStatusBarHeight();
        view.setLayoutParams(lp);
        view.setTag(R.id.bar_margin_added, false);
    }

    public static void addRootPadding(View view) {
        if (Boolean.TRUE.equals(view.getTag(R.id.bar_padding_added))) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(),
                view.getPaddingRight(), view.getPaddingBottom());
        view.setTag(R.id.bar_padding_added, true);
    }
}
