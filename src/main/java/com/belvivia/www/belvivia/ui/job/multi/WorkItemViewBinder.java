/*
 * Shows one work-experience entry (ResumeMainBean.WorkBean) as a row in a MultiType list, and
 * passes taps on the row's edit text to a listener given at construction. onCreateViewHolder
 * inflates item_work_item and builds a ViewHolder, which binds its views with ButterKnife and
 * installs its click handler once. onBindViewHolder then hands each item to setData, which stores
 * it, so the click handler reports whichever item the holder shows at the moment of the tap.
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
import com.belvivia.www.belvivia.common.widget.JustifyTextView;

import me.drakeet.multitype.ItemViewBinder;

public class WorkItemViewBinder extends ItemViewBinder<ResumeMainBean.WorkBean, WorkItemViewBinder.ViewHolder> {

    /**
     * May be null; edit taps are then ignored.
     */
    OnWorkEditListener mOnWorkEditListener;

    public WorkItemViewBinder(OnWorkEditListener onWorkEditListener) {
        mOnWorkEditListener = onWorkEditListener;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row gets its layout params.
        View root = inflater.inflate(R.layout.item_work_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ResumeMainBean.WorkBean workItem) {
        holder.setData(workItem);
    }

    public interface OnWorkEditListener {
        void onWorkEdit(ResumeMainBean.WorkBean workItem);

    }


    /**
     * Inner, not static, so the click handler can reach the outer binder's mOnWorkEditListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_split)
        View mViewSplit;
        @BindView(R.id.tv_zw)
        JustifyTextView mTvZw;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.llt_action)
        LinearLayout mLltAction;
        @BindView(R.id.tv_job_time)
        TextView mTvJobTime;
        @BindView(R.id.tv_ms)
        JustifyTextView mTvMs;

        /**
         * The item most recently bound; it stays null until setData first runs.
         */
        ResumeMainBean.WorkBean workItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Installed once per holder, not on each bind, and it reads workItem only when the tap
            // happens, so a recycled holder reports its current item.
            mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnWorkEditListener != null) {
                        mOnWorkEditListener.onWorkEdit(workItem);
                    }
                }
            });
        }

        public void setData(ResumeMainBean.WorkBean workItem) {
            this.workItem = workItem;
            // A position of "Engineer" and a company name of "X" show as "Engineer | X".
            mTvZw.setText(workItem.getPosition() + " | " + workItem.getCompany_name());
            // Begin date A and end date B show as "A-B".
            mTvJobTime.setText(workItem.getBegindate() + "-" + workItem.getEnddate());
            mTvMs.setText(workItem.getDescribe());
        }
    }
}
