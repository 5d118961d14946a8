/*
 * Adapts exam plans into list rows that show the exam name and, when a plan's count is nonzero,
 * count and score text. CAdapter holds the data and calls onBindViewHolder with each model and
 * position. The holder stores both values so its row click can report them to the listener passed
 * in the constructor. Rows with a zero count show a fixed message in place of the count and hide
 * the score views.
 */
package com.belvivia.www.belvivia.ui.exam.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.exam.ExamPlanBean;
import com.belvivia.www.belvivia.common.adapter.CAdapter;
import com.belvivia.www.belvivia.common.adapter.CViewHolder;
import com.belvivia.www.belvivia.common.listener.OnItemClickListener;
import com.belvivia.www.belvivia.common.util.CommonUtil;

import java.util.Collection;

public class ExamAdapter extends CAdapter<ExamPlanBean, ExamAdapter.ViewHolder> {

    /**
     * Called directly on every row tap, so it must not be null.
     */
    private OnItemClickListener<ExamPlanBean> mListener;
    private Context mContext;

    public ExamAdapter(Context context, Collection<ExamPlanBean> data, OnItemClickListener<ExamPlanBean> listener) {
        super(data);
        mContext = context;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_home_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ExamPlanBean model, int position) {
        // The click listener reads the data and position stored here, so a tap reports the most
        // recent bind of that holder.
        holder.setData(model);
        holder.setPosition(position);
    }

    class ViewHolder extends CViewHolder<ExamPlanBean> {
        @BindView(R.id.iv_tag)
        ImageView mIvTag;
        @BindView(R.id.tv_exam_name)
        TextView mTvExamName;
        @BindView(R.id.tv_exam_count)
        TextView mTvExamCount;
        @BindView(R.id.tv_exam_max_fs)
        TextView mTvExamMaxFs;
        @BindView(R.id.tv_result)
        TextView mTvResult;
        @BindView(R.id.rlt_tips)
        LinearLayout mRltTips;
        @BindView(R.id.view_split)
        View mViewSplit;
        @BindView(R.id.tv_add_xf)
        TextView mTvAddXf;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;

        ViewHolder(final View itemView) {
            super(itemView);
            // Attached once per holder and reading data and mPosition at tap time, so after
            // recycling it reports the row currently bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClickListener(data, mPosition);
                }
            });
        }

        @Override
        public void setData(ExamPlanBean data) {
            super.setData(data);
            mTvExamName.setText(data.getExamination_Name());
            // Holders are recycled and may still carry visibility from an earlier row, so both
            // branches set the visibility of every view they change.
            if (data.getCount()==0) {
                mTvExamCount.setText(R.string.exam_item_no_tips);
                mTvExamMaxFs.setVisibility(View.GONE);
                mTvResult.setVisibility(View.GONE);
                mTvAddXf.setVisibility(View.GONE);
            } else {
                mTvExamMaxFs.setVisibility(View.VISIBLE);
                mTvResult.setVisibility(View.VISIBLE);
                // Fills formatted string resources with the attempt count and sum score, for
                // example a count of 3.
                CommonUtil.setTextByResId(mTvExamCount, R.string.exam_item_count,data.getCount());
                CommonUtil.setTextByResId(mTvExamMaxFs,R.string.exam_item_max,data.getSumScore());
                mTvAddXf.setVisibility(View.GONE);
                mTvResult.setVisibility(View.GONE);
            }
        }
    }
}
