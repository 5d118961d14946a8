/*
 * RecyclerView adapter over a chapter list supplied by the caller. Each row shows a video or
 * document icon chosen by the item's type, and the chapter name in the accent colour while that
 * item is playing. It also shows a status label looked up from the item's status code. Clicks go
 * to the caller's listener with the model and its current adapter position. The adapter keeps the
 * caller's list reference, so the caller must notify it after changing that list.
 */
package com.belvivia.www.belvivia.ui.learn;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.ChapterDataList;
import com.belvivia.www.belvivia.common.Constant;

import java.util.List;

/**
 * 章节列表：视频/文档标记、名称（正在学的高亮）、学习状态
 */
public class ListCourseAdapter extends RecyclerView.Adapter<ListCourseAdapter.ViewHolder> {
    /**
     * Indexed by the item's zt code: 0 not studied, 1 studying, 2 finished. Any other value throws
     * ArrayIndexOutOfBoundsException in onBindViewHolder.
     */
    private static final String[] STATUS = {"未学", "学习中", "已学完"};
    private Context mContext;
    private List<ChapterDataList.DataBean> mList;
    private OnCourseClickLister mListener;

    public interface OnCourseClickLister {
        void onCourseClick(ChapterDataList.DataBean model, int position);
    }

    public ListCourseAdapter(Context context, List<ChapterDataList.DataBean> list, OnCourseClickLister listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ChapterDataList.DataBean model = mList.get(position);
        // Any type other than Constant.MEDIA_VIDEO gets the document icon.
        holder.mImgFlag.setImageResource(model.lx == Constant.MEDIA_VIDEO ? R.drawable.ic_video_flag : R.drawable.ic_file_flag);
        holder.mTvName.setText(model.Courseware_CsName);
        holder.mTvName.setTextColor(ContextCompat.getColor(mContext, model.isPlay ? R.color.colorAccent : R.color.color_33));
        holder.mTvStatus.setText(STATUS[model.zt]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves since the bind. It is
                // NO_POSITION (-1) if the item has already been removed.
                mListener.onCourseClick(model, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImgFlag;
        TextView mTvName;
        TextView mTvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            mImgFlag = itemView.findViewById(R.id.img_flag);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
