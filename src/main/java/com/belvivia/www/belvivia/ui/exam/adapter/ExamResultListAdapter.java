/*
 * Shows a list of ExamPaper questions as result cards in a RecyclerView, inflating one
 * exam_result_item_layout per item. onBindViewHolder passes only the position to
 * AnswerHolder.setData. setData reads the question from the adapter's mList and fills in the type,
 * number, title, score, correct answer and the user's answer. Each of the six option rows then
 * goes through setOptionText. It hides rows with empty text; otherwise it picks the tag drawable
 * and text color depending on whether the option is in the correct answer or among the user's
 * selections, and setTextRes applies them.
 */
package com.belvivia.www.belvivia.ui.exam.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.exam.ExamPaper;
import com.belvivia.www.belvivia.common.adapter.CViewHolder;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.ui.exam.ExamUtil;

import java.util.List;

public class ExamResultListAdapter extends RecyclerView.Adapter<ExamResultListAdapter.AnswerHolder> {

    /**
     * The caller's list, stored by reference rather than copied and indexed by adapter position.
     * It must be non-null, since getItemCount calls size on it.
     */
    private List<ExamPaper> mList;

    private Context mContext;
    private LayoutInflater mInflater;

    public ExamResultListAdapter(List<ExamPaper> list, Context context) {
        mList = list;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public AnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the XML layout params apply while leaving
        // RecyclerView to attach the row itself.
        return new AnswerHolder(mInflater.inflate(R.layout.exam_result_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Non-static inner class, so setData can read the enclosing adapter's mList and getItemCount
     * directly.
     */
    class AnswerHolder extends CViewHolder<ExamPaper> {


        @BindView(R.id.tv_types)
        TextView mTvTypes;
        @BindView(R.id.tv_fs)
        TextView mTvFs;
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
        @BindView(R.id.llt_root)
        LinearLayout mLltRoot;
        @BindView(R.id.tv_tagRight)
        TextView mTvTagRight;
        @BindView(R.id.tv_right_answer)
        TextView mTvRightAnswer;
        @BindView(R.id.tv_result_answer)
        TextView mTvResultAnswer;
        @BindView(R.id.tv_tagwrong)
        TextView mTvTagwrong;
        @BindView(R.id.nst_root)
        NestedScrollView mNstRoot;

        AnswerHolder(View itemView) {
            super(itemView);
        }

        public void setData(int position) {
            // data is the holder's inherited field. setOptionText reads it, so it must be assigned
            // before the option rows are filled.
            data = mList.get(position);
            // Numbering is 1-based: position 0 of a 20-item list is shown as question 1 of 20.
            int number = position + 1;
            mTvTypes.setText(data.getQuestionTypes_Name());
            CommonUtil.setTextHttpByResId(mTvNumber, R.string.exam_answer_number, number, getItemCount());
            CommonUtil.setTextByResId(mTvTitle, R.string.exam_answer_title, number, data.getQuestions_Title());
            CommonUtil.setTextByResId(mTvFs, R.string.exam_answer_fs, data.getScore());
            // The user's answer is colored with the accent color when the question is right and
            // yellow otherwise.
            CommonUtil.setTextColor(mTvResultAnswer, data.isRight() ? R.color.colorAccent : R.color.yellow);
            String resultAnswer, rightAnswer;
            // For sort codes accepted by ExamUtil.isJud, both answers go through ExamUtil.charTwz.
            // An unanswered question gets an empty string instead, which selects the first label
            // below.
            if (ExamUtil.isJud(data.getQuestionTypes_SortCode())) {
                rightAnswer = ExamUtil.charTwz(data.getQuestions_Answer());
                if (data.isAnswer()) {
                    resultAnswer = ExamUtil.charTwz(data.getResultAnswer());
                } else {
                    resultAnswer = "";
                }
            } else {
                // Other question types show both answer strings exactly as stored.
                resultAnswer = data.getResultAnswer();
                rightAnswer = data.getQuestions_Answer();
            }
            mTvRightAnswer.setText(rightAnswer);
            // An empty user answer, either unanswered or an empty stored result, selects the first
            // fixed label; anything else selects the second.
            if (TextUtils.isEmpty(resultAnswer)) {
                mTvTagwrong.setText("未作答");
            } else {
                mTvTagwrong.setText("您的答案:");
            }
            mTvResultAnswer.setText(resultAnswer);
            // Options are handled in the fixed order A to F. An option with empty text hides its
            // row, so questions with fewer than six options leave the trailing rows hidden.
            setOptionText(data.getQuestions_OptionOne(), mTvA, mTvADesc, mLltA);
            setOptionText(data.getQuestions_OptionTwo(), mTvB, mTvBDesc, mLltB);
            setOptionText(data.getQuestions_OptionThree(), mTvC, mTvCDesc, mLltC);
            setOptionText(data.getQuestions_OptionFour(), mTvD, mTvDDesc, mLltD);
            setOptionText(data.getQuestions_OptionFive(), mTvE, mTvEDesc, mLltE);
            setOptionText(data.getQuestions_OptionSix(), mTvF, mTvFDesc, mLltF);
        }


        private void setOptionText(String optionText, TextView tagView, TextView desc, LinearLayout lltRoot) {
            // Visibility is toggled on desc's parent, not on lltRoot. lltRoot only supplies the
            // tag used for matching.
            View parent = (View) desc.getParent();
            if (!TextUtils.isEmpty(optionText)) {
                desc.setText(optionText);
                parent.setVisibility(View.VISIBLE);
                // String.valueOf turns a missing tag into the text "null", so each option row
                // needs a tag for matching to work.
                String optionsName = String.valueOf(lltRoot.getTag());
                String tagText;
                int descColor, tagBg;
                boolean isSingle = ExamUtil.isSingle(data.getQuestionTypes_SortCode());
                // Membership is a substring test on the answer string. For example, with answer
                // "AC", the rows tagged A and C both count as correct. This branch is checked
                // first, so a correct option the user also picked is shown as correct, not as a
                // wrong selection.
                if (data.getQuestions_Answer().contains(optionsName)) {
                    tagText = "";
                    descColor = R.color.colorAccent;
                    tagBg = isSingle ? R.drawable.ic_result_green_check : R.drawable.ic_multi_green_check;
                } else {
                    // Only options that are not in the answer reach this point. The check looks at
                    // the values of getSelectMap, not its keys; a match shows the yellow wrong
                    // mark and hides the tag text.
                    if (data.getSelectMap().containsValue(optionsName)) {
                        tagText = "";
                        descColor = R.color.yellow;
                        tagBg = isSingle ? R.drawable.ic_circle_wrong_yellow : R.drawable.ic_round_wrong_yellow;
                    } else {
                        // An option neither correct nor selected keeps its tag as visible text on
                        // a plain background, with grey description text.
                        tagText = optionsName;
                        descColor = R.color.color_66;
                        tagBg = isSingle ? R.drawable.shape_cicle_soild_color_ee : R.drawable.shape_round_ee_bg_4dp;
                    }
                }
                setTextRes(tagView, desc, tagText, tagBg, descColor);
            } else {
                parent.setVisibility(View.GONE);
            }
        }

        /**
         * Sets the tag view's background and text, and colors the description; the color goes
         * through CommonUtil.setTextColor.
         */
        private void setTextRes(TextView tagView, TextView desc, String tagText, int tagBg, int descColor) {
            tagView.setBackgroundResource(tagBg);
            tagView.setText(tagText);
            CommonUtil.setTextColor(desc, descColor);
        }
    }
}
