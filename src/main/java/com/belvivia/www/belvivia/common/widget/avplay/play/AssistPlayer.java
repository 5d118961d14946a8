/*
 * Holds one shared BaseVideoView that is created on first play and moved between containers, so
 * playback can continue when the view changes parent. Player and receiver events from the view are
 * passed on to registered listener lists. A receiver group set before or after the view exists is
 * applied to it. stop detaches the view but keeps it, while destroy releases the view together
 * with the group and the listeners.
 */
package com.belvivia.www.belvivia.common.widget.avplay.play;

import android.os.Bundle;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表/全屏共用的单例播放器：同一个播放视图在不同容器之间移动
 */
public class AssistPlayer {
    private static AssistPlayer sInstance;
    private BaseVideoView mVideoView;
    private ReceiverGroup mReceiverGroup;
    private final List<OnPlayerEventListener> mPlayerListeners = new ArrayList<>();
    private final List<OnReceiverEventListener> mReceiverListeners = new ArrayList<>();

    /**
     * Created lazily on first call, with no locking.
     */
    public static AssistPlayer get() {
        if (sInstance == null) {
            sInstance = new AssistPlayer();
        }
        return sInstance;
    }

    public void addOnPlayerEventListener(OnPlayerEventListener listener) {
        // The contains check stops the same listener from being registered twice.
        if (!mPlayerListeners.contains(listener)) mPlayerListeners.add(listener);
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        mPlayerListeners.remove(listener);
    }

    public void addOnReceiverEventListener(OnReceiverEventListener listener) {
        if (!mReceiverListeners.contains(listener)) mReceiverListeners.add(listener);
    }

    public void removeReceiverEventListener(OnReceiverEventListener listener) {
        mReceiverListeners.remove(listener);
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        mReceiverGroup = receiverGroup;
        // Before the view exists the group is only stored, and play applies it when it creates the
        // view.
        if (mVideoView != null) mVideoView.setReceiverGroup(receiverGroup);
    }

    /**
     * 把播放视图放进 container；dataSource 不为空时从它的起始位置开始播放，为空时只移动视图继续当前播放
     */
    public void play(ViewGroup container, DataSource dataSource) {
        if (mVideoView == null) {
            mVideoView = new BaseVideoView(container.getContext());
            mVideoView.setReceiverGroup(mReceiverGroup);
            mVideoView.setOnPlayerEventListener(new OnPlayerEventListener() {
                @Override
                public void onPlayerEvent(int eventCode, Bundle bundle) {
                    // Iterates over a copy so a listener can add or remove listeners during the
                    // callback without a ConcurrentModificationException.
                    for (OnPlayerEventListener l : new ArrayList<>(mPlayerListeners)) {
                        l.onPlayerEvent(eventCode, bundle);
                    }
                }
            });
            mVideoView.setOnReceiverEventListener(new OnReceiverEventListener() {
                @Override
                public void onReceiverEvent(int eventCode, Bundle bundle) {
                    for (OnReceiverEventListener l : new ArrayList<>(mReceiverListeners)) {
                        l.onReceiverEvent(eventCode, bundle);
                    }
                }
            });
        }
        // Moving to a new container first removes the view from its old parent, since a view can
        // have only one parent.
        if (mVideoView.getParent() != container) {
            detach();
            container.addView(mVideoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A null dataSource only moves the view and leaves the current playback running.
        if (dataSource != null) {
            mVideoView.setDataSource(dataSource);
            mVideoView.start();
        }
    }

    /**
     * 停止播放并把播放视图从容器中移除
     */
    public void stop() {
        if (mVideoView != null) {
            // The view is kept, so a later play reuses it.
            mVideoView.stop();
            detach();
        }
    }

    public void destroy() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            detach();
            // Cleared so the next play builds a fresh view with the group and listeners registered
            // at that time.
            mVideoView = null;
        }
        mReceiverGroup = null;
        mPlayerListeners.clear();
        mReceiverListeners.clear();
    }

    private void detach() {
        // Does nothing when the view has no parent.
        if (mVideoView.getParent() != null) {
            ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
        }
    }
}
