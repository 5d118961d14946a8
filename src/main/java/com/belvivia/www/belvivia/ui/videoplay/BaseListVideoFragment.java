/*
 * Base for list fragments that share one app-wide player between inline list items and a
 * fullscreen container. Visibility changes (resume, hide, user-visible hint) drive the private
 * resume and pause methods. Resume registers this fragment as a listener on AssistPlayer, installs
 * its receiver group and attaches the player either to the fullscreen container or back to the
 * list through ListPlayLogic. Pause returns to portrait, stops the current item and unregisters.
 * Orientation changes switch between the two attachments and report fullscreen state to a host
 * activity that implements OnLookPointFullListener; subclasses supply the list logic and the
 * container that init fetches.
 */
package com.belvivia.www.belvivia.ui.videoplay;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.belvivia.www.belvivia.common.widget.avplay.play.AssistPlayer;
import com.belvivia.www.belvivia.common.widget.avplay.play.ReceiverGroupManager;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.lookpoint.ListPlayLogic;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/*
 * Desc: 显示列表播放以及全屏播放
 */

public abstract class BaseListVideoFragment extends BaseFragment
        implements OnReceiverEventListener,
        OnPlayerEventListener, OnRefreshLoadmoreListener {
    public ReceiverGroup mReceiverGroup;
    /**
     * Mirrors the last configuration orientation; resume, pause and back handling all branch on
     * it.
     */
    public boolean isLandScape;
    FrameLayout mContainer;
    ListPlayLogic mListPlayLogic;
    /**
     * While true, stopItem leaves the current item playing; every resume resets it to false.
     */
    public boolean toDetail;
    /*活动对应的接口对象，用于监听全屏事件，活动需要实现此接口*/
    public OnLookPointFullListener mFullListener;

    /**
     *监听播放全屏的记录状态
     */
    public interface OnLookPointFullListener {
        void onFull(boolean full);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface gets fullscreen callbacks; otherwise
        // mFullListener stays null and onFull calls are skipped.
        if (context instanceof OnLookPointFullListener) {
            mFullListener = (OnLookPointFullListener) context;
        }
    }

    @Override
    protected void init() {
        mListPlayLogic = getListPlayLogic();
        mContainer = getVideoContainer();
        // The container stays hidden except while the player is attached fullscreen.
        mContainer.setVisibility(View.GONE);
        mReceiverGroup = ReceiverGroupManager.get()
                .getLiteReceiverGroup(getActivity());
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        Log.d(TAG, "init: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: !isHidden()" + !isHidden());
        // A fragment can be resumed while hidden or not visible to the user, so playback resumes
        // only when both checks pass.
        if (!isHidden()&&getUserVisibleHint()) {
            resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // Runs on every pause regardless of visibility, so the current item stops whenever the
        // fragment leaves the foreground.
        pause();
    }

    /**
     * 页面hide 的时候调用
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: hidden:"+hidden);
        if (!hidden) {
            resume();
        } else {
            pause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: "+isVisibleToUser);
        if (isVisibleToUser) {
            resume();
        } else {
            pause();
        }
    }

    /**
     * Returns true when back was consumed by rotating to portrait, so the caller should not close
     * the screen; the resulting configuration change moves playback back to the list.
     */
    public boolean onBackPressed() {
        if (isLandScape) {
            if (getActivity() != null)
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    private void resume() {
        // Listeners are registered even before init builds the receiver group; the null check
        // below only skips the attach step.
        AssistPlayer.get().addOnReceiverEventListener(this);
        AssistPlayer.get().addOnPlayerEventListener(this);
        if (mReceiverGroup == null) return;
        // 重置详情页播放标示
        toDetail = false;
        AssistPlayer.get().setReceiverGroup(mReceiverGroup);
        // Reattaches the shared player to whichever view matches the current orientation.
        if (isLandScape)
            attachFullScreen();
        else
            attachList();

    }

    /**
     * Forces portrait first, so the fragment is not left in fullscreen landscape while away.
     */
    private void pause() {
        if (isLandScape)
            if (getActivity() != null)
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        stopItem();
        AssistPlayer.get().removeReceiverEventListener(this);
        AssistPlayer.get().removePlayerEventListener(this);
    }

    private void stopItem() {
        if (!toDetail && mListPlayLogic != null) {
            mListPlayLogic.stopCurPosPlay();
        }
    }

    /**
     * Reports fullscreen, enables the top controller, moves the shared player into the container
     * without passing a new data source, then shows the container.
     */
    public void attachFullScreen() {
        if (mFullListener != null) mFullListener.onFull(true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        AssistPlayer.get().play(mContainer,null);
        mContainer.setVisibility(View.VISIBLE);
    }

    public void attachList() {
        // Hides the container before handing playback back to the list logic, which attachPlay
        // uses to reattach the current item.
        mContainer.setVisibility(View.GONE);
        if (mFullListener != null) mFullListener.onFull(false);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        mListPlayLogic.attachPlay();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Updated before attaching, so later resume, pause and back calls see the new orientation;
        // an undefined orientation sets it false but changes no attachment.
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attachFullScreen();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            attachList();
        }
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandScape);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        switch (eventCode){
            // request back
            case -100:
                if (getActivity()!=null){
                    getActivity().onBackPressed();
                }

                Log.d(TAG, "EVENT_CODE_REQUEST_BACK: ");
                break;
            // request toggle screen
            case -104:
                if (getActivity()!=null){
                    // Toggles from the stored orientation; sensor landscape allows either
                    // landscape side, and the resulting configuration change performs the attach.
                    getActivity().setRequestedOrientation(isLandScape ?
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
                Log.d(TAG, "EVENT_CODE_REQUEST_TOGGLE_SCREEN: ");
                break;
        }
    }


    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // playback complete
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                // Completion stops the item the same way pause does, so it is skipped while
                // toDetail is set.
                stopItem();
                Log.d(TAG, "onPlayerEvent: ");
                break;
        }
    }

    /**
     * Instance field built from the runtime class, so logs carry the concrete subclass name.
     */
    private String TAG = getClass().getSimpleName();

    protected abstract ListPlayLogic getListPlayLogic();

    protected abstract FrameLayout getVideoContainer();


}
