// Stand-in for SmartRefreshLayout 1.0.x (not served for android.support): written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Wraps its first child. Pulling the content down at its top refreshes, pulling it up at its end loads more;
 * with auto load-more on, scrolling an inner RecyclerView to its end loads more too.
 * A small spinner shows at the top while refreshing and at the bottom while loading.
 * A refresh leaves the no-more-data state as it is: the app clears it itself.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private View mContent;
    private ProgressBar mProgress;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private final int mTouchSlop;
    private final int mTrigger;
    private float mDownY;
    private float mStartY;
    private int mDragDir; // 1 pull down (refresh), -1 pull up (load more), 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 48dp pull starts a refresh or load here, while the library compares the pull
        // against its header or footer height.
        mTrigger = (int) (48 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        // This one small spinner stands in for both states and moves between top and bottom; the
        // library shows its own header and footer views, and this stub adds none.
        mProgress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        listenScrolls(mContent);
    }

    private void listenScrolls(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadmore && !recyclerView.canScrollVertically(1)) {
                        autoLoadmore();
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listenScrolls(group.getChildAt(i));
            }
        }
    }

    // ---- gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                checkDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(ev)) {
                    // The content follows the finger at half the distance and nothing shows above
                    // or below it, unlike the library, which slides its header or footer into
                    // view.
                    float offset = (ev.getY() - mStartY) / 2;
                    mContent.setTranslationY(mDragDir > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDir != 0) {
                    float offset = mContent.getTranslationY();
                    mContent.animate().translationY(0).setDuration(200).start();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (mDragDir > 0 && offset >= mTrigger) {
                            autoRefresh();
                        } else if (mDragDir < 0 && -offset >= mTrigger) {
                            autoLoadmore();
                        }
                    }
                }
                mDragDir = 0;
                break;
        }
        return true;
    }

    private boolean checkDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragDir = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDir == 0 && mContent != null
                && !mRefreshing && !mLoading) {
            float dy = ev.getY() - mDownY;
            float x = ev.getX() - mContent.getLeft();
            float y = ev.getY() - mContent.getTop();
            if (dy > mTouchSlop && mEnableRefresh && !canScroll(mContent, -1, x, y)) {
                mDragDir = 1;
            } else if (dy < -mTouchSlop && mEnableLoadmore && !mNoMoreData && !canScroll(mContent, 1, x, y)) {
                mDragDir = -1;
            }
            mStartY = ev.getY();
        }
        return mDragDir != 0;
    }

    /** Whether the views under (x, y) (in view's coordinates) can still scroll that way (a collapsing app bar counts). */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                if (child instanceof AppBarLayout && (direction < 0 ? child.getTop() < 0
                        : child.getTop() > -((AppBarLayout) child).getTotalScrollRange())) {
                    return true;
                }
                float cx = x + view.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + view.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- API ----

    /** Starts a refresh as a pull-down would; the listener runs on the next main-loop turn. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        updateProgress();
        // No header animation runs before the callback here, unlike the library's autoRefresh,
        // which first pulls its header open.
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh();
                }
            }
        });
        return true;
    }

    /** Starts loading more as a pull-up at the end would; the listener runs on the next main-loop turn. */
    public boolean autoLoadmore() {
        if (!mEnableLoadmore || mNoMoreData || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        updateProgress();
        post(new Runnable() {
            @Override
            public void run() {
                if (mLoadmoreListener != null) {
                    mLoadmoreListener.onLoadmore(SmartRefreshLayout.this);
                } else {
                    finishLoadmore();
                }
            }
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        // The spinner goes away at once here, while the library's no-argument finishRefresh keeps
        // the refresh showing for a short minimum time before closing.
        mRefreshing = false;
        updateProgress();
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
        updateProgress();
    }

    public void finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        mNoMoreData = true;
    }

    public void setLoadmoreFinished(boolean finished) {
        mNoMoreData = finished;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadmore(boolean enabled) {
        mEnableLoadmore = enabled;
    }

    public void setEnableAutoLoadmore(boolean enabled) {
        mEnableAutoLoadmore = enabled;
    }

    /** No bounce animation in this stand-in. */
    public void setEnableOverScrollBounce(boolean enabled) {
    }

    /** No over-scroll drag in this stand-in. */
    public void setEnableOverScrollDrag(boolean enabled) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
    }

    private void updateProgress() {
        if (mProgress == null) {
            return;
        }
        ((LayoutParams) mProgress.getLayoutParams()).gravity =
                Gravity.CENTER_HORIZONTAL | (mLoading ? Gravity.BOTTOM : Gravity.TOP);
        mProgress.setVisibility(mRefreshing || mLoading ? VISIBLE : GONE);
        mProgress.requestLayout();
    }
}
