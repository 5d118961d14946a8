/*
 * Single-line notice text that cycles through an adapter's items, sliding each new line up from
 * below while the old one leaves above. setAdapter shows the first item without animation.
 * startAutoScroll then posts a repeating task every three seconds that advances the index and
 * animates the next text. Clicks report the current index and adapter to an optional listener.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.belvivia.www.belvivia.R;

/**
 * 上下滚动切换的单行文字(公告)
 */
public class AutoScrollTextView extends TextSwitcher {

    private static final long INTERVAL = 3000;
    private TextViewGroupBaseAdapter<?> mAdapter;
    private OnItemClickListener mListener;
    private int mIndex;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // Wraps to the start: with 3 items, index 2 becomes (2 + 1) % 3 = 0.
            mIndex = (mIndex + 1) % mAdapter.getCount();
            setText(mAdapter.getText(mIndex));
            // The task reposts itself, so the loop runs until stopAutoScroll removes the pending
            // callback.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_33));
                return textView;
            }
        });
        // Y offsets are fractions of the view's own height: incoming text starts one height below,
        // and outgoing text ends one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mAdapter != null && mAdapter.getCount() > 0) {
                    mListener.onItemClick(v, mIndex, mAdapter);
                }
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    public void setAdapter(TextViewGroupBaseAdapter<?> adapter) {
        stopAutoScroll();
        mAdapter = adapter;
        mIndex = 0;
        // setCurrentText switches the text without playing the slide animations; an empty adapter
        // shows an empty line.
        setCurrentText(adapter.getCount() > 0 ? adapter.getText(0) : "");
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void startAutoScroll() {
        // Removing any pending task first keeps repeated start calls from running two loops at
        // double speed.
        stopAutoScroll();
        // With one item or none there is nothing to cycle, so no task is posted.
        if (mAdapter != null && mAdapter.getCount() > 1) {
            postDelayed(mScrollTask, INTERVAL);
        }
    }

    public void stopAutoScroll() {
        removeCallbacks(mScrollTask);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, TextViewGroupBaseAdapter<?> adapter);
    }
}
