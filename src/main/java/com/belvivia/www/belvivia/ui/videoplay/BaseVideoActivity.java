/*
 * Base activity for a single video screen. It keeps the screen on, takes its video view from the
 * subclass, and sizes it 16:9 at screen width in portrait or to the full window in landscape. A
 * receiver group and an event handler turn overlay requests (back, rotate, pause, stop, restart
 * with a new source) into calls on the view. Lifecycle callbacks pause the view, resume it unless
 * the user paused it, and stop playback on destroy.
 */
package com.belvivia.www.belvivia.ui.videoplay;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belvivia.www.belvivia.common.util.DensityUtil;
import com.belvivia.www.belvivia.common.widget.avplay.play.ReceiverGroupManager;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public abstract class BaseVideoActivity extends BaseActivity implements OnPlayerEventListener {
    public static final int TAG_COURSE=1;
    public static final int TAG_TEACHER=2;
    private static final String TAG = "BaseVideoActivity";
    protected BaseVideoView mVideoView;
    private ReceiverGroup mReceiverGroup;
    private boolean isLandscape;
    protected boolean userPause;

    @Override
    protected void init() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The returned view must already have layout params, meaning it sits in a parent, because
        // updateVideo changes them straight away.
        mVideoView=setVideoView();
        initPlay();
    }

    private void initPlay() {
        updateVideo(false);
        mVideoView.setOnPlayerEventListener(this);
        mVideoView.setEventHandler(mOnEventAssistHandler);
        mVideoView.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT);

        mReceiverGroup = ReceiverGroupManager.get().getReceiverGroup(this,null);
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next",false);
        mVideoView.setReceiverGroup(mReceiverGroup);

    }
    /**
     * Usable only after init, because mReceiverGroup is created in initPlay.
     */
    protected void setSeekBarEnable(boolean flag){
        mReceiverGroup.getGroupValue().putBoolean("KEY_SEEK_ENABLE",flag);
    }
    protected void setSeekBarMax(int max){
        mReceiverGroup.getGroupValue().putInt("KEY_SEEK_PROGRESS",max);
    }


    @Override
    protected void initBarStatus() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Not recorded as a user pause, so onResume starts playback again.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a user pause, returning to the activity keeps the video paused until the player
        // itself reports a resume.
        if (!userPause){
            mVideoView.resume();
        }
    }

    protected abstract BaseVideoView setVideoView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait; a second back closes the activity.
        if(isLandscape){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            //改为横屏
            isLandscape=true;
            updateVideo(true);
        }else {
            isLandscape=false;
            updateVideo(false);
        }
        mReceiverGroup.getGroupValue().putBoolean("isLandscape",isLandscape);
    }

    private void updateVideo(boolean flag){
        ViewGroup.LayoutParams params=mVideoView.getLayoutParams();
        if(flag){
            params.width=ViewGroup.LayoutParams.MATCH_PARENT;
            params.height=ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            params.width= DensityUtil.getScreenW(this);
            // Integer math truncates: a 1080-pixel-wide screen gives 1080*9/16 = 607 (607.5
            // truncated).
            params.height=params.width*9/16;
        }

        mVideoView.setLayoutParams(params);
    }



    private void replay(int vid){
        mVideoView.start(vid);
    }

    private OnVideoViewEventHandler mOnEventAssistHandler=new OnVideoViewEventHandler(){
        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            switch (eventCode){
                // request back
                case -100: onBackPressed(); break;
                // request toggle screen
                case -104:
                    // The orientation request triggers onConfigurationChanged, which resizes the
                    // view and updates the group value.
                    setRequestedOrientation(isLandscape
                            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    break;
                // request pause
                case -66001: userPause=true;break;
                // request stop
                case -111:
                    mVideoView.stop(); break;
                case -106:
                    break;
                // request restart with the given data source
                case -520:
                    // Expects the bundle to carry a DataSource under this key; playback restarts
                    // from that source's start position.
                    DataSource data= (DataSource) bundle.getSerializable(EventKey.SERIALIZABLE_DATA);
                    mVideoView.setDataSource(data);
                    mVideoView.start(data.getStartPos());
                    break;
            }
        }
    };

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode){
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                // Clears the user-pause flag on any resume, so later onResume calls resume
                // playback again.
                userPause=false;
                break;
        }
        if(bundle!=null){
            bundle.toString();
        }
    }
}
