// Stand-in for PlayerBase 3.3.x (not served for android.support): written from the app's calls.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/** A receiver hears the player events of the BaseVideoView it is bound to and sends receiver events to it. */
public abstract class BaseReceiver {
    private BaseVideoView mPlayer;
    private GroupValue mGroupValue;

    public final void bind(BaseVideoView player, GroupValue groupValue) {
        mPlayer = player;
        mGroupValue = groupValue;
        onReceiverBind();
    }

    public final void unbind() {
        onReceiverUnBind();
        mPlayer = null;
    }

    public void onReceiverBind() {
    }

    public void onReceiverUnBind() {
    }

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    protected final GroupValue getGroupValue() {
        return mGroupValue;
    }

    protected final BaseVideoView getPlayer() {
        return mPlayer;
    }

    /** To the other receivers, the OnReceiverEventListener and the event handler of the player. */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mPlayer != null) mPlayer.dispatchReceiverEvent(this, eventCode, bundle);
    }

    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.CODE_REQUEST_RESUME, bundle);
    }

    /** bundle: EventKey.INT_ARG1 = target position (ms). */
    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.CODE_REQUEST_SEEK, bundle);
    }

    protected final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.CODE_REQUEST_REPLAY, bundle);
    }
}
