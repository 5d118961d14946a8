/*
 * Player cover that turns touches on its view into playback controls: a tap toggles pause and
 * resume, a horizontal drag previews a seek, and a vertical drag adjusts window brightness on the
 * left half or music volume on the right. A GestureDetector picks the mode from the first scroll
 * of each gesture. The touch listener ends every gesture on up or cancel by hiding the indicator
 * boxes and sending the pending seek. Seeking is blocked when the group value KEY_SEEK_ENABLE is
 * false, and is capped by KEY_SEEK_PROGRESS together with the furthest position reported by timer
 * updates.
 */
package com.belvivia.www.belvivia.common.widget.avplay.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.util.TimeUtil;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * 手势覆盖层：单击暂停/继续，横滑快进快退，左侧竖滑调亮度，右侧竖滑调音量。
 * 快进不能超过 "KEY_SEEK_PROGRESS"（已学到的最远位置，本次播放到过的更远位置也算），"KEY_SEEK_ENABLE" 为 false 时不能拖动。
 */
public class GestureCover extends BaseCover {
    private static final int MODE_NONE = 0, MODE_SEEK = 1, MODE_VOLUME = 2, MODE_BRIGHTNESS = 3;
    /** 横向滑满一屏对应的时长 */
    private static final int SEEK_FULL_WIDTH = 2 * 60 * 1000;

    @BindView(R.id.cover_player_gesture_operation_volume_box)
    View mVolumeBox;
    @BindView(R.id.cover_player_gesture_operation_brightness_box)
    View mBrightnessBox;
    @BindView(R.id.cover_player_gesture_operation_volume_icon)
    ImageView mVolumeIcon;
    @BindView(R.id.cover_player_gesture_operation_volume_text)
    TextView mVolumeText;
    @BindView(R.id.cover_player_gesture_operation_brightness_text)
    TextView mBrightnessText;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_box)
    View mFastForwardBox;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_text_view_step_time)
    TextView mFastForwardStepTime;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time)
    TextView mFastForwardProgressTime;

    private Unbinder unbinder;
    private final AudioManager mAudioManager;
    /**
     * Holds one of the MODE constants; reset on each down and fixed by the first scroll, so a
     * gesture never switches between seek, volume and brightness.
     */
    private int mMode;
    /**
     * Values captured when a vertical drag starts; the total drag distance is applied to them, not
     * added up event by event.
     */
    private int mStartVolume;
    private float mStartBrightness;
    /**
     * Pending seek target in ms; -1 means there is nothing to send when the gesture ends.
     */
    private int mSeekTo = -1;
    /** 本次播放到过的最远位置 */
    private int mFurthest;

    public GestureCover(Context context) {
        super(context);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mMode = MODE_NONE;
                // Returning true on down is needed for the detector to deliver the later scroll
                // and tap events.
                return true;
            }

            // Fires only after the double-tap timeout passes without a second tap.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                togglePlay();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Offsets are measured from where the gesture started, not per event; dy is
                // positive when dragging upward, which raises volume or brightness.
                float dx = e2.getX() - e1.getX();
                float dy = e1.getY() - e2.getY();
                if (mMode == MODE_NONE) {
                    // More horizontal than vertical means seek; otherwise the starting half of the
                    // view decides brightness (left) or volume (right).
                    startScroll(Math.abs(dx) > Math.abs(dy), e1.getX() < getView().getWidth() / 2f);
                }
                if (mMode == MODE_SEEK) {
                    onSeekScroll(dx / getView().getWidth());
                } else if (mMode == MODE_VOLUME) {
                    onVolumeScroll(dy / getView().getHeight());
                } else {
                    onBrightnessScroll(dy / getView().getHeight());
                }
                return true;
            }
        });
        getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = detector.onTouchEvent(event);
                // End of gesture is detected here, because the detector reports no callback when a
                // scroll finishes.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onGestureEnd();
                }
                return handled;
            }
        });
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = ButterKnife.bind(this, getView());
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        unbinder.unbind();
    }

    private void togglePlay() {
        BaseVideoView player = getPlayer();
        // Resumes only from the paused state; any other non-playing state ignores the tap.
        if (player.isPlaying()) {
            requestPause(null);
        } else if (player.getState() == BaseVideoView.STATE_PAUSED) {
            requestResume(null);
        }
    }

    private void startScroll(boolean horizontal, boolean leftHalf) {
        if (horizontal) {
            mMode = MODE_SEEK;
        } else if (leftHalf) {
            mMode = MODE_BRIGHTNESS;
            mStartBrightness = getWindowBrightness();
        } else {
            mMode = MODE_VOLUME;
            mStartVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    private void onSeekScroll(float percent) {
        BaseVideoView player = getPlayer();
        int duration = player.getDuration();
        // Boolean.FALSE.equals treats a missing key as enabled; an unknown or zero duration blocks
        // seeking.
        if (Boolean.FALSE.equals(getGroupValue().get("KEY_SEEK_ENABLE")) || duration <= 0) {
            return;
        }
        int current = player.getCurrentPosition();
        // A full-width drag moves by the duration or two minutes, whichever is smaller. Example: a
        // 10-minute video at 60 s, dragged right by 25% of the width, gives 60000 + 0.25 * 120000
        // = 90000 ms.
        int target = current + (int) (percent * Math.min(duration, SEEK_FULL_WIDTH));
        // Clamped between 0 and the smaller of the duration and the seek limit; with a limit of
        // 80000 the example above becomes 80000.
        target = Math.max(0, Math.min(target, Math.min(duration, getSeekLimit())));
        mSeekTo = target;
        int format = TimeUtil.getFormat(duration);
        // Whole seconds, truncated toward zero: a backward move carries its own minus sign, while
        // -500 ms shows as +0s.
        int step = (target - current) / 1000;
        mFastForwardStepTime.setText((step >= 0 ? "+" : "") + step + "s");
        mFastForwardProgressTime.setText(TimeUtil.getTime(format, target) + "/" + TimeUtil.getTime(format, duration));
        mFastForwardBox.setVisibility(View.VISIBLE);
    }

    /**
     * 能拖到的最远位置：未设置 KEY_SEEK_PROGRESS 时不限
     */
    private int getSeekLimit() {
        Integer limit = getGroupValue().get("KEY_SEEK_PROGRESS");
        // With a limit set, the cap is the greater of the limit and mFurthest, so any position
        // already reached during this play stays reachable.
        return limit == null ? Integer.MAX_VALUE : Math.max(limit, mFurthest);
    }

    private void onVolumeScroll(float percent) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: max 15, starting at 5, dragged up half the height gives 5 + 7 = 12, shown as
        // 80%.
        int volume = Math.max(0, Math.min(max, mStartVolume + (int) (percent * max)));
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        mVolumeIcon.setImageResource(volume == 0 ? android.R.drawable.ic_lock_silent_mode
                : android.R.drawable.ic_lock_silent_mode_off);
        // A max of 0 is shown as 0% instead of dividing by zero.
        mVolumeText.setText((max == 0 ? 0 : volume * 100 / max) + "%");
        mVolumeBox.setVisibility(View.VISIBLE);
    }

    private void onBrightnessScroll(float percent) {
        // Brightness is set on the Activity's window; with any other context the drag does
        // nothing.
        if (!(getView().getContext() instanceof Activity)) return;
        // Clamped to 0.01..1; a drag over the full height spans the whole range.
        float brightness = Math.max(0.01f, Math.min(1f, mStartBrightness + percent));
        WindowManager.LayoutParams params = ((Activity) getView().getContext()).getWindow().getAttributes();
        params.screenBrightness = brightness;
        ((Activity) getView().getContext()).getWindow().setAttributes(params);
        mBrightnessText.setText((int) (brightness * 100) + "%");
        mBrightnessBox.setVisibility(View.VISIBLE);
    }

    private float getWindowBrightness() {
        if (!(getView().getContext() instanceof Activity)) return 0.5f;
        float brightness = ((Activity) getView().getContext()).getWindow().getAttributes().screenBrightness;
        // A negative window value means the window follows the system setting; 0.5 is used as the
        // starting point in that case.
        return brightness < 0 ? 0.5f : brightness;
    }

    private void onGestureEnd() {
        mVolumeBox.setVisibility(View.GONE);
        mBrightnessBox.setVisibility(View.GONE);
        mFastForwardBox.setVisibility(View.GONE);
        if (mSeekTo >= 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_ARG1, mSeekTo);
            // Cleared before the request so a later gesture without a seek does not send it again.
            mSeekTo = -1;
            requestSeek(bundle);
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // A new data source restarts the record of the furthest position.
                mFurthest = 0;
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                // Timer updates carry the current position in INT_ARG1; the largest seen feeds
                // into the seek limit.
                mFurthest = Math.max(mFurthest, bundle.getInt(EventKey.INT_ARG1));
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_gesture_cover, null);
    }
}
