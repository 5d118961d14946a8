/*
 * Feeds a RecyclerView list of course videos. Each row shows a title, source, play count,
 * duration, thumbnail and collect toggle, inside a 16:9 box as wide as the screen. Tapping the
 * thumbnail passes the row position and a DataSource built from the item to a ListPlayLogic
 * created for this adapter. That ListPlayLogic reaches the row's views through the
 * OnViewWithPlayListener methods. Tapping the collect area asks CollectModel to toggle the item's
 * collect state, unless the login check returns early. The returned status is written back into
 * the item and reported to OnVideoStarListener.
 */
package com.belvivia.www.belvivia.ui.lookpoint;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.Collect;
import com.belvivia.www.belvivia.bean.LookPointBean;
import com.belvivia.www.belvivia.common.AuthUtil;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.DensityUtil;
import com.belvivia.www.belvivia.common.util.ImageLoader;
import com.belvivia.www.belvivia.common.util.TimeUtil;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.data.http.CollectModel;
import com.kk.taurus.playerbase.entity.DataSource;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class LookPointAdapter extends RecyclerView.Adapter<LookPointAdapter.LookViewHolder> {


    /**
     * The same list object the caller passed in. A null list counts as empty in getItemCount.
     */
    private ArrayList<LookPointBean.DataBean> mList;
    private LayoutInflater mInflater;
    private ListPlayLogic mListPlayLogic;
    private Context mContext;
    //收藏
    CollectModel<ActivityEvent> mCollect;
    /**
     * Screen width read once at construction. updateWH uses it to size every row, so it is not
     * re-read after rotation.
     */
    private int mScreenUseW;

    public LookPointAdapter(RecyclerView recyclerView,
                            ArrayList<LookPointBean.DataBean> list, Context context, OnVideoStarListener onVideoStarListener) {
        this.mList = list;
        this.mContext = context;

        mInflater = LayoutInflater.from(mContext);
        mScreenUseW = DensityUtil.getScreenW(mContext);
        // The play logic is given this adapter and the RecyclerView, so it can look up rows by
        // position.
        mListPlayLogic = new ListPlayLogic(context, recyclerView, this);
        // The context is cast to LifecycleProvider, so a context that does not implement it throws
        // ClassCastException here.
        mCollect = new CollectModel<>((LifecycleProvider) mContext);

        this.mOnVideoStarListener = onVideoStarListener;

    }

    public ListPlayLogic getListPlayLogic() {
        return mListPlayLogic;
    }

    @NonNull
    @Override
    public LookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LookViewHolder(mInflater.inflate(R.layout.look_point_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LookViewHolder holder, int position) {
        holder.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter built with null shows no rows instead of
        // failing.
        return mList == null ? 0 : mList.size();
    }

    public LookPointBean.DataBean getItem(int position) {
        // Returns null for a null list or a negative position such as -1. A position at or past
        // the size is passed to ArrayList.get unchecked.
        if (mList == null || position < 0) return null;
        return mList.get(position);
    }


    /**
     * Row holder that binds one DataBean and gives ListPlayLogic the box and container where
     * playback goes.
     */
    class LookViewHolder extends RecyclerView.ViewHolder implements ListPlayLogic.OnViewWithPlayListener {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.albumImage)
        ImageView mAlbumImage;
        @BindView(R.id.album_layout)
        RelativeLayout mAlbumLayout;
        @BindView(R.id.layoutContainer)
        FrameLayout mLayoutContainer;
        @BindView(R.id.layBox)
        RelativeLayout mLayBox;

        @BindView(R.id.tv_from)
        TextView mTvFrom;
        @BindView(R.id.tv_play_num)
        TextView mTvPlayNum;
        @BindView(R.id.titleLayout)
        RelativeLayout mTitleLayout;
        @BindView(R.id.card)
        RelativeLayout mCard;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.llt_collect)
        LinearLayout mLltCollect;

        /**
         * The item last passed to setData. Both click handlers read it, so they always act on
         * whatever item the recycled holder currently shows.
         */
        private LookPointBean.DataBean mData;

        public LookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAlbumImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The play position is updated first. Then a DataSource that starts at the
                    // item's saved getCurPos is played at the same adapter position.
                    mListPlayLogic.updatePlayPosition(getAdapterPosition());
                    DataSource dataSource = new DataSource(mData.getCourse());
                    dataSource.setTitle(mData.getCourseware_CsName());
                    dataSource.setStartPos(mData.getCurPos());
                    mListPlayLogic.playPosition(getAdapterPosition(), dataSource);
                }
            });
            //视频收藏
            mLltCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //检查登录状态
                    if (AuthUtil.checkLogin(mContext)) return;
                    mCollect.updateVideoCollects(mData.getCourseware_CsID(), new ProgressDialogSubscriber<Collect>(mContext) {
                        @Override
                        public void onNext(Collect collect) {
                            // The selected state comes from the server's reply rather than from
                            // flipping the current state locally.
                            mLltCollect.setSelected(collect.isCollStatus());
                            RxToast.normal(collect.isCollStatus() ? "收藏成功" : "取消收藏");
                            //更新数据
                            mData.setIs_coll(collect.isCollStatus() ? 1 : 0);
                            if (null!=mOnVideoStarListener) {
                                mOnVideoStarListener.onStarListener(mData,collect.isCollStatus());
                            }
                        }
                    });
                }
            });
        }

        public void setData(LookPointBean.DataBean bean) {
            mData = bean;
            // Resizes the box before any content is set. This is needed because recycled rows keep
            // their old layout params.
            updateWH(LookViewHolder.this);
            mTvTitle.setText(bean.getCourseware_CsName());
            CommonUtil.setTextByResId(mTvFrom, R.string.look_point_type_format, bean.getSource());
            CommonUtil.setTextByResId(mTvPlayNum, R.string.look_point_play_format, bean.getBrowseTimes());
            ImageLoader.load(bean.getImg(), mAlbumImage);
            // The value is multiplied by 60 * 1000 and cast to long to give milliseconds. For
            // example, 3 becomes 180000.
            long mTime = (long) (bean.getCourseware_SumDate() * 60 * 1000);

            mTvTime.setText(TimeUtil.getTime(TimeUtil.getFormat(mTime), mTime));
            // Empties the container that getPlayContainer hands to ListPlayLogic, so a recycled
            // row keeps no views added while it showed an earlier item.
            mLayoutContainer.removeAllViews();
            mLltCollect.setSelected(bean.getIs_coll() == 1);
        }

        @Override
        public View getPlayParentView() {
            // The 16:9 box resized by updateWH, reported to ListPlayLogic as the parent of the
            // play area.
            return mLayBox;
        }

        @Override
        public ViewGroup getPlayContainer() {
            return mLayoutContainer;
        }
    }

    //对父视图做出处理
    private void updateWH(LookViewHolder view) {
        ViewGroup.LayoutParams layoutParams = view.mLayBox.getLayoutParams();
        int screenW = mScreenUseW;
        // Integer division rounds down. For example, a width of 1080 gives 1080 * 9 / 16 = 607
        // (607.5 truncated).
        int h = screenW * 9 / 16;

        layoutParams.width = screenW;
        layoutParams.height = h;

        view.mLayBox.setLayoutParams(layoutParams);
    }

    /**
     * Called after each successful collect toggle with the updated item and its new status (true
     * when collected).
     */
    public interface OnVideoStarListener {
        void onStarListener(LookPointBean.DataBean mData, boolean heart);
    }
    private OnVideoStarListener mOnVideoStarListener;
}
