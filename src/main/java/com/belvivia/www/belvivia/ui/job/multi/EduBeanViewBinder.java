/*
 * Renders a ResumeMainBean.EduBean as one education row in a multi-type list. onCreateViewHolder
 * inflates item_edu_bean and builds a holder that binds its views and wires the edit click once.
 * onBindViewHolder then passes each bean to setData. setData fills the school line and the date
 * range, and keeps the bean for the click handler.
 */
package com.belvivia.www.belvivia.ui.job.multi;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.job.ResumeMainBean;
import com.belvivia.www.belvivia.common.util.date.DateUtil;
import com.belvivia.www.belvivia.common.widget.JustifyTextView;

import me.drakeet.multitype.ItemViewBinder;

public class EduBeanViewBinder extends ItemViewBinder<ResumeMainBean.EduBean, EduBeanViewBinder.ViewHolder> {

    /**
     * May be null, and taps on the edit view then do nothing.
     */
    OnEduEditListener mOnEduEditListener;

    public EduBeanViewBinder(OnEduEditListener onEduEditListener) {
        mOnEduEditListener = onEduEditListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_edu_bean, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ResumeMainBean.EduBean eduBean) {
        holder.setData(eduBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ResumeMainBean.EduBean mEduBean;
        @BindView(R.id.view_split)
        View mViewSplit;
        @BindView(R.id.tv_action)
        JustifyTextView mTvAction;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.llt_action)
        LinearLayout mLltAction;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnEduEditListener != null) {
                        // Sends the bean stored by the latest setData, so a recycled holder
                        // reports the item it shows now, not the one it was created for.
                        mOnEduEditListener.onEduEdit(mEduBean);
                    }
                }
            });
        }

        public void setData(ResumeMainBean.EduBean data) {
            mEduBean = data;
            // Joins school, major and education with vertical bars, for example "School A |
            // Physics | Bachelor".
            mTvAction.setText(data.getSchool_name() + " | " + data.getMajor_name() + " | " + data.getEducation());
            // Each date is passed to DateUtil with the patterns yyyy-MM-dd and yyyy年MM月, and the
            // two results are joined with a hyphen.
            mTvTime.setText(DateUtil.formatDateAndTime(mEduBean.getBegindate(), "yyyy-MM-dd", "yyyy年MM月")
                    + "-"
                    + DateUtil.formatDateAndTime(mEduBean.getEnddate(), "yyyy-MM-dd", "yyyy年MM月"));
        }
    }

    public interface OnEduEditListener {
        void onEduEdit(ResumeMainBean.EduBean eduBean);
    }
}
