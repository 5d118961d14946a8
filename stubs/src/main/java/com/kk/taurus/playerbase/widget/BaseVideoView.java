// Stand-in for PlayerBase 3.3.x BaseVideoView (not served for android.support): written from the app's calls.
// No decoder or renderer runs here: the view keeps the data source, the state, the position and the duration and
// sends the player events; the position moves only through start(int) and seekTo(int) (seeking to the end completes).
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.BaseReceiver;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.render.AspectRatio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseVideoView extends FrameLayout {
    /**
     * These numbers are not the library's player states, which include a prepared state and number
     * started as 3 there, so compare states only by these names.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_STARTED = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_COMPLETED = 5;
    /** Duration of every data source (nothing is decoded to tell the real one). */
    public static int sDefaultDuration = 60 * 60 * 1000;

    private DataSource mDataSource;
    private int mState = STATE_IDLE;
    private int mPosition;
    private int mDuration;
    private IReceiverGroup mReceiverGroup;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnReceiverEventListener mOnReceiverEventListener;
    private OnVideoViewEventHandler mEventHandler = new OnVideoViewEventHandler();

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    public void setEventHandler(OnVideoViewEventHandler handler) {
        mEventHandler = handler;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        // nothing is rendered
    }

    /** Unbinds the receivers of the old group (removing their cover views), binds the new ones. */
    public void setReceiverGroup(IReceiverGroup group) {
        if (mReceiverGroup == group) return;
        if (mReceiverGroup != null) {
            for (BaseReceiver r : mReceiverGroup.getReceivers()) {
                if (r instanceof BaseCover) removeView(((BaseCover) r).getView());
                r.unbind();
            }
        }
        mReceiverGroup = group;
        if (group == null) return;
        List<BaseCover> covers = new ArrayList<>();
        for (BaseReceiver r : group.getReceivers()) {
            r.bind(this, group.getGroupValue());
            if (r instanceof BaseCover) covers.add((BaseCover) r);
        }
        Collections.sort(covers, (a, b) -> Integer.compare(a.getCoverLevel(), b.getCoverLevel()));
        for (BaseCover c : covers) {
            addView(c.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setDataSource(DataSource dataSource) {
        mDataSource = dataSource;
        mState = STATE_INITIALIZED;
        mPosition = 0;
        mDuration = sDefaultDuration;
        Bundle bundle = new Bundle();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        firePlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
    }

    /** Starts at the data source's start position. */
    public void start() {
        start(mDataSource == null ? 0 : mDataSource.getStartPos());
    }

    public void start(int msec) {
        if (mDataSource == null) return;
        mPosition = Math.max(0, Math.min(msec, mDuration));
        mState = STATE_STARTED;
        firePlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, new Bundle());
        fireTimerUpdate();
    }

    public void pause() {
        if (mState != STATE_STARTED) return;
        mState = STATE_PAUSED;
        firePlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, new Bundle());
    }

    public void resume() {
        if (mState != STATE_PAUSED) return;
        mState = STATE_STARTED;
        firePlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, new Bundle());
    }

    /** Moves the position while started or paused; reaching the duration completes the play. */
    public void seekTo(int msec) {
        if (mState != STATE_STARTED && mState != STATE_PAUSED) return;
        mPosition = Math.max(0, Math.min(msec, mDuration));
        fireTimerUpdate();
        if (mPosition >= mDuration) {
            mState = STATE_COMPLETED;
            firePlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, new Bundle());
        }
    }

    public void stop() {
        if (mState == STATE_IDLE || mState == STATE_STOPPED) return;
        mState = STATE_STOPPED;
        mPosition = 0;
        firePlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, new Bundle());
    }

    /** Stops, forgets the data source and unbinds the receivers. */
    public void stopPlayback() {
        stop();
        mDataSource = null;
        mState = STATE_IDLE;
        setReceiverGroup(null);
    }

    public int getState() {
        return mState;
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    public int getCurrentPosition() {
        return mPosition;
    }

    public int getDuration() {
        return mDuration;
    }

    /** A receiver's event: to the other receivers, the OnReceiverEventListener and the event handler. */
    public void dispatchReceiverEvent(BaseReceiver sender, int eventCode, Bundle bundle) {
        if (mReceiverGroup != null) {
            for (BaseReceiver r : new ArrayList<>(mReceiverGroup.getReceivers())) {
                if (r != sender) r.onReceiverEvent(eventCode, bundle);
            }
        }
        if (mOnReceiverEventListener != null) mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
        if (mEventHandler != null) mEventHandler.onAssistHandle(this, eventCode, bundle);
    }

    /**
     * Timer updates go out only after start and seekTo here, whereas the library sends them at a
     * regular interval while playing.
     */
    private void fireTimerUpdate() {
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_ARG1, mPosition);
        bundle.putInt(EventKey.INT_ARG2, mDuration);
        firePlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
    }

    private void firePlayerEvent(int eventCode, Bundle bundle) {
        if (mReceiverGroup != null) {
            for (BaseReceiver r : new ArrayList<>(mReceiverGroup.getReceivers())) r.onPlayerEvent(eventCode, bundle);
        }
        if (mOnPlayerEventListener != null) mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
    }
}
