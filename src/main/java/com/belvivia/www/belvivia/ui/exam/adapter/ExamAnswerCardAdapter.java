/*
 * Builds the answer card grid: each ExamPaper gets one numbered cell, and tapping a cell reports
 * its position to the dialog listener. model selects the colouring. In M_ANSWER mode a cell shows
 * only answered or unanswered; in any other mode it shows unanswered, right or wrong.
 */
package com.belvivia.www.belvivia.ui.exam.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.exam.ExamPaper;
import com.belvivia.www.belvivia.common.adapter.CViewHolder;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.ui.exam.ExamAnswerCardDialog;
import com.belvivia.www.belvivia.ui.exam.ExamConstant;

import java.util.List;

/**
 * 功能：答题卡
 */

public class ExamAnswerCardAdapter extends RecyclerView.Adapter<ExamAnswerCardAdapter.ACViewHolder> {

    private List<ExamPaper> mList;
    private LayoutInflater mInflater;
    /**
     * May be null, in which case taps on a cell do nothing.
     */
    private ExamAnswerCardDialog.OnExamCardDialogListener mDialogListener;
    /**
     * Compared with ExamConstant.M_ANSWER to choose between two-state and three-state colouring.
     */
    private int model;

    public ExamAnswerCardAdapter(@NonNull Context context, List<ExamPaper> mList, int model,
                                 ExamAnswerCardDialog.OnExamCardDialogListener mDialogListener) {
        this.mList = mList;
        this.mDialogListener = mDialogListener;
        this.mInflater = LayoutInflater.from(context);
        this.model = model;
    }

    @NonNull
    @Override
    public ACViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ACViewHolder(mInflater.inflate(R.layout.single_text_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ACViewHolder holder, int position) {
        // The position is set before setData, which builds the cell's label from mPosition.
        holder.setPosition(position);
        holder.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    class ACViewHolder extends CViewHolder<ExamPaper> {
        @BindView(R.id.tv_Text)
        TextView textView;

        ACViewHolder(final View itemView) {
            super(itemView);
            // The listener is attached once per holder and reads mPosition when the tap happens,
            // so a recycled holder reports the position it is currently bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialogListener != null)
                        mDialogListener.onCardItemClick(mPosition);
                }
            });
        }

        @Override
        public void setData(ExamPaper examPaper) {
            super.setData(examPaper);
            // Labels are one-based, so position 0 shows "1".
            textView.setText(String.valueOf(mPosition + 1));

            // Example: in M_ANSWER mode, an answered paper gets the accent circle with white text,
            // and an unanswered one gets the ee circle with colour 66.
            if (model == ExamConstant.M_ANSWER) {
                // 只区分已答和未答
                setText(examPaper.isAnswer() ? R.drawable.shape_circle_soild_color_accent
                                : R.drawable.shape_cicle_soild_color_ee,
                        examPaper.isAnswer() ? R.color.white : R.color.color_66);
            } else {
                // 区分未答、答对和答错

                if (!examPaper.isAnswer()) {
                    // isRight is consulted only for answered papers; an unanswered paper is shown
                    // as unanswered whatever its isRight value.
                    setText(R.drawable.shape_cicle_soild_color_ee, R.color.color_66);
                } else if (examPaper.isRight()) {
                    setText(R.drawable.shape_circle_soild_color_accent, R.color.white);
                } else {
                    setText(R.drawable.shape_cicle_soild_color_yellow, R.color.white);
                }
            }
        }

        /**
         * resId is the background drawable and colorId is a colour resource id, resolved by
         * CommonUtil.setTextColor.
         */
        private void setText(int resId, int colorId) {
            textView.setBackgroundResource(resId);
            CommonUtil.setTextColor(textView, colorId);
        }
    }
}
