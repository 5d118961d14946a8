// Stand-in for PlayerBase 3.3.x (not served for android.support): written from the app's calls.
package com.kk.taurus.playerbase.receiver;

import java.util.List;

public interface IReceiverGroup {
    GroupValue getGroupValue();

    List<BaseReceiver> getReceivers();

    interface OnGroupValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }
}
