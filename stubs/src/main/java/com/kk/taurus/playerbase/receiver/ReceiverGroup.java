// Stand-in for PlayerBase 3.3.x (not served for android.support): written from the app's calls.
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.List;

public class ReceiverGroup implements IReceiverGroup {
    private final GroupValue mGroupValue;
    private final List<BaseReceiver> mReceivers = new ArrayList<>();

    public ReceiverGroup(GroupValue groupValue) {
        mGroupValue = groupValue == null ? new GroupValue() : groupValue;
    }

    public void addReceiver(BaseReceiver receiver) {
        // Unlike the library, no key is taken and duplicates are kept.
        mReceivers.add(receiver);
    }

    @Override
    public GroupValue getGroupValue() {
        return mGroupValue;
    }

    @Override
    public List<BaseReceiver> getReceivers() {
        return mReceivers;
    }
}
