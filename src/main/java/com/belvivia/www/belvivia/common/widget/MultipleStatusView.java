/*
 * Frame that toggles between its first inflated child, treated as content, and an empty-state view
 * with an image, tip text and optional button. The empty view is inflated only on the first
 * showCommonEmpty call and reused afterwards. Each call refills its image, text and button.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;

/**
 * 内容/空数据 切换布局: 布局里的第一个子View是内容, 空数据视图按需加载
 */
public class MultipleStatusView extends FrameLayout {

    private View mContentView;
    private View mEmptyView;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Captured after XML inflation, so the content must be the first child in the layout. With
        // no children it stays null and only the empty view is toggled.
        mContentView = getChildAt(0);
    }

    public void showContent() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(VISIBLE);
        }
    }

    public void showCommonEmpty(int imgResId, int tipsResId) {
        showCommonEmpty(imgResId, tipsResId, 0, null);
    }

    public void showCommonEmpty(int imgResId, int tipsResId, int btnResId, OnClickListener listener) {
        if (mEmptyView == null) {
            // Inflated with this view as parent so it gets layout params, but not attached. It is
            // then added last, so it draws above the content in this FrameLayout.
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.status_empty_view, this, false);
            mEmptyView.findViewById(R.id.status_empty_btn).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            addView(mEmptyView);
        }
        ((ImageView) mEmptyView.findViewById(R.id.status_empty_img)).setImageResource(imgResId);
        ((TextView) mEmptyView.findViewById(R.id.status_empty_text)).setText(tipsResId);
        Button button = mEmptyView.findViewById(R.id.status_empty_btn);
        // A button resource of 0 hides the button. The listener is bound only when the button is
        // shown, so a listener from an earlier call stays on the hidden button.
        if (btnResId != 0) {
            button.setText(btnResId);
            button.setOnClickListener(listener);
            button.setVisibility(VISIBLE);
        } else {
            button.setVisibility(GONE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(GONE);
        }
        mEmptyView.setVisibility(VISIBLE);
    }

    public View getContentView() {
        return mContentView;
    }

    public View getEmptyView() {
        return mEmptyView;
    }
}
