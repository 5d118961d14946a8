/*
 * Shows a dialog whose window starts just below an anchor view and fills the rest of the screen
 * downward, with the subclass's content placed in a FrameLayout. getBundle records the anchor's
 * bottom edge as the "topY" argument. onCreateView reads it back and caps the content at 65% of
 * the screen height after its first layout, and onStart moves the window to that offset. A hosting
 * Context that implements OnDialogDismiss is held between onAttach and onDetach and told when the
 * dialog closes.
 */
package com.belvivia.www.belvivia.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.util.DensityUtil;

/**
 * Description: 用来实现从层级View下面的弹窗样式 其他的样式不兼容
 * <p>
 * 逻辑
 * 1.默认是全屏 充满父窗口
 * 2.通过anchor获取到要展示view 的 bottom 值 然后给这个dialog的y方向设置相对应的值
 * 3.长度默认为屏幕高度 - top 值  ,然后要求同学返回的view 能够自适应高度   ,如果 超出屏幕的 65%就设置成65%
 */

public abstract  class BasePopDialogFragment extends DialogFragment {

    private static final String TAG = "BasePopDialogFragment";
    public int topY;
    public int screenHeight;

    /**
     * Stores the anchor's bottom in window coordinates: an anchor whose top is at y=200 with
     * height 48 gives topY 248. Arguments built any other way lack "topY", so onCreateView reads 0
     * and the window sits at the screen top.
     */
    @NonNull
    public static Bundle getBundle(View anchor) {
        int[] ints = new int[2];
        anchor.getLocationInWindow(ints);
        int top = ints[1];
        Bundle bundle = new Bundle();
        bundle.putInt("topY", top + anchor.getHeight());
        return bundle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDialogDismiss) {
            mOnDialogDismiss = (OnDialogDismiss) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference means a dismissal after detach notifies nobody.
        mOnDialogDismiss = null;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog);
        // Both values are in pixels; on a 1920-pixel screen maxHeight is (int)(1920 * 0.65) =
        // 1248.
        screenHeight = DensityUtil.getScreenH(getContext());
        maxHeight = (int) (screenHeight * 0.65);
    }

    public int maxHeight;

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        topY = getArguments().getInt("topY");
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.base_pop_dialog_layout, container, false);
        View bottom_view = view.findViewById(R.id.bottom_view);
        // Taps on the layout's bottom_view close the dialog.
        bottom_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flt_container);
        // The view a subclass returns must not already have a parent, since addView rejects a
        // child that has one.
        final View contentView = getContentView(view);
        frameLayout.addView(contentView);
        // Runs after the first layout pass: content taller than maxHeight is set to exactly
        // maxHeight, and the listener removes itself so that resize does not trigger it again.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                int mWidth = contentView.getWidth();
                int mHeight = contentView.getHeight();
                if (mHeight > maxHeight) {
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    layoutParams.height = maxHeight;
                    contentView.setLayoutParams(layoutParams);

                }
                Log.d(TAG, "onGlobalLayout: width = " + mWidth + "   height = " + mHeight);
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        return view;
    }

    protected  abstract View getContentView(ViewGroup view) ;

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        if (win != null) {
            // A transparent background leaves only the inflated layout visible.
            win.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.TOP;
            params.x = 0;
            params.y = topY;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window is as tall as the space below the anchor: with screenHeight 1920 and topY
            // 248 it is 1672 pixels.
            params.height = screenHeight - topY;
            win.setAttributes(params);
        }
    }

    OnDialogDismiss mOnDialogDismiss;

    /**
     * Fires on each dismissal, including the bottom_view tap, but only while a host is attached.
     */
    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDialogDismiss != null) {
            mOnDialogDismiss.onDialogFragmentDismiss();
        }
    }
}
