/*
 * Builds receiver groups of covers for the player. The list group pairs a gesture cover with a
 * completion cover and passes no group value. The course group has only a gesture cover and shares
 * the given group value. Every call creates new receivers.
 */
package com.belvivia.www.belvivia.common.widget.avplay.play;

import android.content.Context;

import com.belvivia.www.belvivia.common.widget.avplay.cover.GestureCover;
import com.belvivia.www.belvivia.common.widget.avplay.cover.ListCompleteCover;
import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/**
 * 播放器的覆盖层组合
 */
public class ReceiverGroupManager {
    private static ReceiverGroupManager sInstance;

    public static ReceiverGroupManager get() {
        if (sInstance == null) {
            sInstance = new ReceiverGroupManager();
        }
        return sInstance;
    }

    /**
     * 列表播放：手势覆盖层，播放完成的覆盖层（重播）
     */
    public ReceiverGroup getLiteReceiverGroup(Context context) {
        ReceiverGroup group = new ReceiverGroup(null);
        group.addReceiver(new GestureCover(context));
        group.addReceiver(new ListCompleteCover(context));
        return group;
    }

    /**
     * 课程播放：手势覆盖层（单击暂停/继续，横滑快进快退，左侧竖滑亮度，右侧竖滑音量）
     */
    public ReceiverGroup getReceiverGroup(Context context, GroupValue groupValue) {
        // GestureCover reads KEY_SEEK_ENABLE and KEY_SEEK_PROGRESS from this group value.
        ReceiverGroup group = new ReceiverGroup(groupValue);
        group.addReceiver(new GestureCover(context));
        return group;
    }
}
