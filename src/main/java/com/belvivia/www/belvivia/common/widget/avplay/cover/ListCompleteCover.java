/*
 * A player cover shown when playback completes, with the title and the formatted duration; a star
 * image on it requests a replay. It hides when a new data source is set, when video rendering
 * starts, or when the star is tapped. Visibility is mirrored into the shared group flag
 * "complete_show", so an attach to a window can restore a completion recorded earlier. The data
 * source is also stored in the group under "data_source". View fields are bound in onReceiverBind
 * and unbound in onReceiverUnBind, so they are usable only between those calls.
 */
package com.belvivia.www.belvivia.common.widget.avplay.cover;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.util.TimeUtil;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;

public class ListCompleteCover extends BaseCover {

    @BindView(R.id.albumImage)
    ImageView mAlbumImage;

    @BindView(R.id.album_layout)
    RelativeLayout mAlbumLayout;

    @BindView(R.id.iv_star)
    ImageView mIvStar;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    private Unbinder unbinder;


    public ListCompleteCover(Context context) {
        super(context);
    }

    private IReceiverGroup.OnGroupValueUpdateListener mOnGroupValueUpdateListener = new IReceiverGroup.OnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{"is_has_next"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (!key.equals("is_has_next")) {
                return;
            }

        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A star click requests a replay with a null bundle; in every case the cover is then
            // hidden and the flag cleared.
            if (v.getId() == R.id.iv_star) {
                requestReplay(null);
            }

            setPlayCompleteState(false);

        }
    };


    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Binding runs after super so that getView() returns the inflated cover view; until then
        // the @BindView fields are null.
        unbinder= ButterKnife.bind(this,getView());
        mIvStar.setOnClickListener(mOnClickListener);
        getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // A completion already recorded in the shared group shows the cover again on attach.
        if (getGroupValue().getBoolean("complete_show")) {
            setPlayCompleteState(true);
        }
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Only the view is hidden here; the "complete_show" flag is left unchanged, so the next
        // attach can restore it.
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        getGroupValue().unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener);

        // The binding clears its target on unbind, so a second call on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Visibility and the group flag are always written together here, which keeps the two in step.
     */
    private void setPlayCompleteState(boolean state) {
        setCoverVisibility(state ? View.VISIBLE : View.GONE);
        getGroupValue().putBoolean("complete_show", state);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // The cast assumes the event bundle carries a DataSource under SERIALIZABLE_DATA.
                DataSource dataSource= (DataSource) bundle.getSerializable(EventKey.SERIALIZABLE_DATA);
                getGroupValue().putObject("data_source",dataSource);
                setData(dataSource);
                // A new source hides any completion screen left over from the previous one.
                setPlayCompleteState(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setPlayCompleteState(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
                setPlayCompleteState(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                // Duration is shown once per data source, the first time it is reported
                String text=mTvTime.getText().toString();
                // setData() resets mTvTime to "", so the first timer update after a source change
                // writes the duration, and later updates skip it.
                if(TextUtils.isEmpty(text)){
                    // The duration comes from INT_ARG2; TimeUtil chooses a format for that
                    // duration, and the same format is then used to build the text.
                    int duration=bundle.getInt(EventKey.INT_ARG2);
                    int format=TimeUtil.getFormat(duration);
                    String time=TimeUtil.getTime(format,duration);
                    mTvTime.setText(time);
                }
                break;
        }
    }

    private void setData(DataSource data) {
        mTvTitle.setText(data.getTitle());
        // Emptying the time text re-arms the one-time duration write in
        // PLAYER_EVENT_ON_TIMER_UPDATE.
        mTvTime.setText("");
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
       
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
       
    }

    @Override
    public View onCreateCoverView(Context context) {
        // The layout is inflated with no parent view.
        return View.inflate(context, R.layout.layout_complete_cover_list, null);
    }

    @Override
    public int getCoverLevel() {
        return 32;
    }
}
