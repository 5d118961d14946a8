// Stand-in for PlayerBase 3.3.x (not served for android.support): written from the app's calls.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/** Gets every receiver event of a BaseVideoView; carries out the play requests of the covers. */
public class OnVideoViewEventHandler {
    public static final int CODE_REQUEST_PAUSE = -66001;
    public static final int CODE_REQUEST_RESUME = -66002;
    public static final int CODE_REQUEST_SEEK = -66003;
    public static final int CODE_REQUEST_REPLAY = -66004;

    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
        // Other codes do nothing here; the library's handler covers more requests.
        switch (eventCode) {
            case CODE_REQUEST_PAUSE:
                assist.pause();
                break;
            case CODE_REQUEST_RESUME:
                assist.resume();
                break;
            case CODE_REQUEST_SEEK:
                assist.seekTo(bundle.getInt(EventKey.INT_ARG1));
                break;
            case CODE_REQUEST_REPLAY:
                assist.start(0);
                break;
        }
    }
}
