/*
 * Renders an ActionItem as a single row in a multi-type RecyclerView list. onCreateViewHolder
 * inflates item_action_item, and the holder binds its views once. onBindViewHolder then hands each
 * item to setData, which writes the summary line and the status text. Taps on the edit text view
 * go to the listener given to the constructor.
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

import me.drakeet.multitype.ItemViewBinder;

public class ActionItemViewBinder extends ItemViewBinder<ActionItem, ActionItemViewBinder.ViewHolder> {
    /**
     * May be null, and taps on the edit view are then ignored. The holder reads it when the tap
     * happens, not when the holder is built.
     */
    OnActionEditListener mListener;

    public ActionItemViewBinder(OnActionEditListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_action_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ActionItem actionItem) {
        holder.setData(actionItem);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_split)
        View mViewSplit;
        @BindView(R.id.tv_action)
        TextView mTvAction;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.llt_action)
        LinearLayout mLltAction;
        @BindView(R.id.tv_qz_status)
        TextView mTvQzStatus;

        ActionItem actionItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onActionEdit();
                    }
                }
            });
        }

        public void setData(ActionItem data) {
            actionItem = data;
            // Builds "position | place | start-end元"; for example, Sales, Beijing, 5000 and 8000
            // give "Sales | Beijing | 5000-8000元". mInfoBean must not be null, and string
            // concatenation prints any null value as the word null.
            mTvAction.setText(data.mInfoBean.getHope_position() + " | " + data.mInfoBean.getWork_place() + " | " + data.mInfoBean.getMonthly_pay_strat() + "-" + data.mInfoBean.getMonthly_pay_end() + "元");
            mTvQzStatus.setText(data.mInfoBean.getWantjob_status());
        }
    }

    public interface OnActionEditListener {
        void onActionEdit();
    }
}
