/*
 * Shows a list of exam questions, one per RecyclerView item, and records the options the user
 * taps. Binding an item fills in the question type, its "n of total" position, the title and the
 * score, and shows up to six option rows, hiding any row whose option text is empty. Taps are
 * stored on the item's ExamPaper through addSelect and removeSelect. Single-choice and judgement
 * questions keep one selected row, while multi-choice questions toggle each row. On each rebind,
 * initSelected rebuilds the rows' selected state from the ExamPaper, so that state survives view
 * recycling.
 */
package com.belvivia.www.belvivia.ui.exam.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.exam.ExamPaper;
import com.belvivia.www.belvivia.common.adapter.CViewHolder;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.ui.exam.ExamConstant;
import com.belvivia.www.belvivia.ui.exam.ExamUtil;

import java.util.List;

/**
 * 功能：试题作答的适配器
 */

public class ExamAnswerAdapter extends RecyclerView.Adapter<ExamAnswerAdapter.AnswerHolder> {

    /**
     * The list is neither copied nor null-checked; getItemCount calls size() on it directly, so it
     * must be non-null.
     */
    private List<ExamPaper> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    public ExamAnswerAdapter(List<ExamPaper> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public AnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated without attaching it to parent, because RecyclerView adds the item
        // view itself.
        return new AnswerHolder(mInflater.inflate(R.layout.exam_answer_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerHolder holder, int position) {
        // Only the position is passed; the holder reads its own ExamPaper from mList.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class AnswerHolder extends CViewHolder<ExamPaper> {
        @BindView(R.id.tv_types)
        TextView mTvTypes;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_A)
        TextView mTvA;
        @BindView(R.id.tv_A_desc)
        TextView mTvADesc;
        @BindView(R.id.llt_A)
        LinearLayout mLltA;
        @BindView(R.id.tv_B)
        TextView mTvB;
        @BindView(R.id.tv_B_desc)
        TextView mTvBDesc;
        @BindView(R.id.llt_B)
        LinearLayout mLltB;
        @BindView(R.id.tv_C)
        TextView mTvC;
        @BindView(R.id.tv_C_desc)
        TextView mTvCDesc;
        @BindView(R.id.llt_C)
        LinearLayout mLltC;
        @BindView(R.id.tv_D)
        TextView mTvD;
        @BindView(R.id.tv_D_desc)
        TextView mTvDDesc;
        @BindView(R.id.llt_D)
        LinearLayout mLltD;
        @BindView(R.id.tv_E)
        TextView mTvE;
        @BindView(R.id.tv_E_desc)
        TextView mTvEDesc;
        @BindView(R.id.llt_E)
        LinearLayout mLltE;
        @BindView(R.id.tv_F)
        TextView mTvF;
        @BindView(R.id.tv_F_desc)
        TextView mTvFDesc;
        @BindView(R.id.llt_F)
        LinearLayout mLltF;
        @BindView(R.id.tv_fs)
        TextView mTvFS;
        @BindView(R.id.llt_root)
        LinearLayout mLltRoot;

        AnswerHolder(View itemView) {
            super(itemView);
        }

        /**
         * data must be assigned first, because onClick, initSelected and setSelected all read it;
         * p is one-based, so position 0 of 10 items shows as item 1 of 10.
         */
        public void setData(int position) {
            data = mList.get(position);
            int p = position + 1;
            mTvTypes.setText(data.getQuestionTypes_Name());
            CommonUtil.setTextHttpByResId(mTvNumber,R.string.exam_answer_number, p, getItemCount());
            CommonUtil.setTextByResId(mTvTitle, R.string.exam_answer_title, p, data.getQuestions_Title());

            CommonUtil.setTextByResId(mTvFS, R.string.exam_answer_fs, data.getScore());

            // Options one to six map in order onto rows A to F; for example, a judgement question
            // with only two non-empty options leaves rows C to F hidden.
            setOptionText(data.getQuestions_OptionOne(), mTvADesc);
            setOptionText(data.getQuestions_OptionTwo(), mTvBDesc);
            setOptionText(data.getQuestions_OptionThree(), mTvCDesc);
            setOptionText(data.getQuestions_OptionFour(), mTvDDesc);
            setOptionText(data.getQuestions_OptionFive(), mTvEDesc);
            setOptionText(data.getQuestions_OptionSix(), mTvFDesc);

            // This must run after the setOptionText calls, because initSelected skips rows those
            // calls have just set to GONE.
            initSelected();
        }

        /**
         * Hides or shows the description's parent view, taken to be the option row; null or empty
         * text counts as empty, and a hidden row keeps its old text.
         */
        private void setOptionText(String optionText, TextView view) {
            View parent = (View) view.getParent();
            if (!TextUtils.isEmpty(optionText)) {
                view.setText(optionText);
                parent.setVisibility(View.VISIBLE);
            } else {
                parent.setVisibility(View.GONE);
            }
        }

        /**
         * The question type picks the behaviour: judgement and single share one path, multi
         * toggles the tapped row, and any other type ignores the tap. Example: on a multi
         * question, tapping an unselected row B calls setSelected(B, true), which adds B.
         */
        @OnClick({R.id.llt_A, R.id.llt_B, R.id.llt_C, R.id.llt_D, R.id.llt_E, R.id.llt_F})
        protected void onClick(View view) {
            switch (data.getQuestionTypes_SortCode()) {
                case ExamConstant.A_JUD:
                case ExamConstant.A_SINGLE:
                    setSingleSelected(view);
                    break;
                case ExamConstant.A_MULTI:
                    setSelected(view, !view.isSelected());
                    break;
                default:
                    break;
            }
        }

        /**
         * Only visible LinearLayout children of mLltRoot are treated as option rows. Each row's
         * first child gets a background chosen by the question type, and the row's selected state
         * is read back from data by the row's id.
         */
        private void initSelected() {
            for (int i = 0; i < mLltRoot.getChildCount(); i++) {
                View childView = mLltRoot.getChildAt(i);
                if (childView.getVisibility() == View.GONE) continue;
                if (childView instanceof LinearLayout) {

                    ((LinearLayout) childView).getChildAt(0).setBackgroundResource(ExamUtil.getAnswerBgDrawable(data.getQuestionTypes_SortCode()));

                    childView.setSelected(data.queryAnswerById(childView.getId()));
                }
            }
        }

        /**
         * The tapped row is always set to selected, so tapping it again keeps it selected and
         * records it again. Other rows are cleared only if they are currently selected, which
         * avoids needless removeSelect calls, and hidden rows are skipped.
         */
        private void setSingleSelected(View view) {
            for (int i = 0; i < mLltRoot.getChildCount(); i++) {
                View childView = mLltRoot.getChildAt(i);

                if (childView.getVisibility() == View.GONE) {
                    continue;
                }
                if (childView instanceof LinearLayout) {
                    if (childView.getId() == view.getId()) {
                        setSelected(childView, true);
                    } else if (childView.isSelected()) {
                        setSelected(childView, false);
                    }
                }
            }
        }

        /**
         * A selection is keyed by the row's view id, and the value stored is the row's tag as a
         * string; a row with no tag stores the text "null".
         */
        private void setSelected(View v, boolean b) {
            v.setSelected(b);
            if (b) {
                data.addSelect(v.getId(), String.valueOf(v.getTag()));
            } else data.removeSelect(v.getId());
        }
    }
}
