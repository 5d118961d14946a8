/*
 * Plays video inside a RecyclerView row and stops it once that row scrolls mostly out of view. The
 * caller records the playing row with updatePlayPosition and starts it with playPosition, which
 * does not record the position itself. A scroll listener checks that row on every vertical scroll
 * and calls stopCurPosPlay, which stops the shared AssistPlayer and resets the position to -1. A
 * row takes part only if its ViewHolder implements OnViewWithPlayListener.
 */
package com.belvivia.www.belvivia.ui.lookpoint;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belvivia.www.belvivia.common.widget.avplay.play.AssistPlayer;
import com.kk.taurus.playerbase.entity.DataSource;

/**
 * 列表播放：在条目的容器中播放，播放条目滑出屏幕一半以上时停止
 */
public class ListPlayLogic {
    private RecyclerView mRecyclerView;
    /**
     * -1 means nothing is playing, and both the scroll check and attachPlay do nothing while it is
     * negative.
     */
    private int mPlayPosition = -1;

    public interface OnViewWithPlayListener {
        View getPlayParentView();

        ViewGroup getPlayContainer();
    }

    public ListPlayLogic(Context context, RecyclerView recyclerView, LookPointAdapter adapter) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy == 0 || mPlayPosition < 0) return;
                OnViewWithPlayListener holder = getHolder(mPlayPosition);
                // No holder means the row is not laid out on screen any more, so playback stops.
                if (holder == null) {
                    stopCurPosPlay();
                    return;
                }
                View parent = holder.getPlayParentView();
                Rect rect = new Rect();
                // Playback stops when the row is fully off screen or less than half of it shows.
                // For example, a 400 px row stops once fewer than 200 px are visible.
                if (!parent.getLocalVisibleRect(rect) || rect.height() < parent.getHeight() / 2) {
                    stopCurPosPlay();
                }
            }
        });
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void updatePlayPosition(int position) {
        mPlayPosition = position;
    }

    public void playPosition(int position, DataSource dataSource) {
        OnViewWithPlayListener holder = getHolder(position);
        if (holder != null) {
            AssistPlayer.get().play(holder.getPlayContainer(), dataSource);
        }
    }

    public void stopCurPosPlay() {
        AssistPlayer.get().stop();
        mPlayPosition = -1;
    }

    /**
     * 从全屏回到列表时，把播放视图放回当前播放的条目
     */
    public void attachPlay() {
        if (mPlayPosition < 0) return;
        OnViewWithPlayListener holder = getHolder(mPlayPosition);
        if (holder != null) {
            AssistPlayer.get().play(holder.getPlayContainer(), null);
        }
    }

    private OnViewWithPlayListener getHolder(int position) {
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        return holder instanceof OnViewWithPlayListener ? (OnViewWithPlayListener) holder : null;
    }
}
