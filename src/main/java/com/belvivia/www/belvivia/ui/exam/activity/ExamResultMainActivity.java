/*
 * Shows the outcome of a finished exam using values passed in the launching intent: total score,
 * minutes taken (at least 1), the number of wrong answers, and a pass or fail image and text. The
 * questions fill a five-column answer card grid. Tapping a card or the see-all button opens the
 * result list at that position, while the see-error button opens the list with only the wrong
 * questions. The wrong-question list is built from the error string on first use and then reused.
 */
package com.belvivia.www.belvivia.ui.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.exam.ExamPaper;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.exam.ExamAnswerCardDialog;
import com.belvivia.www.belvivia.ui.exam.ExamConstant;
import com.belvivia.www.belvivia.ui.exam.adapter.ExamAnswerCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExamResultMainActivity extends BaseActivity implements ExamAnswerCardDialog.OnExamCardDialogListener {

    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.tv_total_scores)
    TextView mTvTotalScores;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.btn_see_all)
    Button mBtnSeeAll;
    @BindView(R.id.btn_see_error)
    Button mBtnSeeError;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Full question list from the intent; both the card positions and the error string's question
     * numbers index into it.
     */
    private List<ExamPaper> mList;
    /**
     * Wrong questions, null until seeError first builds them; later calls reuse the same list
     * without parsing again.
     */
    private List<ExamPaper> mErrors;
    /**
     * Wrong question numbers joined by ExamConstant.QUESTION_SPLIT; null or empty means there were
     * no errors.
     */
    private String mErrorAs;

    /**
     * The extra keys written here must match the keys init reads back, or init gets defaults and
     * null.
     */
    public static void start(Context context, ArrayList<ExamPaper> list, int totalScores, int min, String errorAs,boolean isThrough) {
        Intent intent = new Intent(context, ExamResultMainActivity.class);
        intent.putExtra("list", list);
        intent.putExtra("totalScore", totalScores);
        intent.putExtra("minute", min);
        intent.putExtra("errorAs", errorAs);
        intent.putExtra("isThrough",isThrough);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.exam_answer_result_activity;
    }

    @Override
    protected void init() {
        setTitle(R.string.exam_result_title);
        Intent intent = getIntent();
        mErrorAs = intent.getStringExtra("errorAs");
        mList = intent.getParcelableArrayListExtra("list");
        int time = intent.getIntExtra("minute", 0);
        mTvTotalScores.setText(String.valueOf(intent.getIntExtra("totalScore", 0)));
        // A duration under one minute is shown as 1, so a value of 0 displays "1".
        mTvTime.setText(String.valueOf(time < 1 ? 1 : time));
        // With no error string the see-error button is disabled, so the button cannot reach
        // seeError's split. Otherwise the error count is the number of split entries, so two
        // entries show "2".
        if (TextUtils.isEmpty(mErrorAs)) {
            mBtnSeeError.setEnabled(false);
            mTvError.setText("0");
        } else {
            mBtnSeeError.setEnabled(true);
            String[] errors = mErrorAs.split(ExamConstant.QUESTION_SPLIT);
            mTvError.setText(String.valueOf(errors.length));
        }
        boolean isThrough = getIntent().getBooleanExtra("isThrough",false);
        Glide.with(this)
                .load(isThrough ? R.drawable.ic_exam_result_success : R.drawable.ic_exam_result_fail)
                .into(mIvResult);
        mTvResult.setText(isThrough ? R.string.exam_answer_success: R.string.exam_answer_fail);

        // Five cards per row. The adapter gets this activity as its listener, so card taps arrive
        // in onCardItemClick.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(new ExamAnswerCardAdapter(this, mList, ExamConstant.M_RESULT, this));
    }

    @OnClick({R.id.btn_see_all, R.id.btn_see_error})
    public void onClick(View view) {
        switch (view.getId()) {
            // See-all reuses the card path and opens the full list at the first question.
            case R.id.btn_see_all:
                onCardItemClick(0);
                break;
            case R.id.btn_see_error:
                seeError();
                break;
        }
    }

    //所有解析
    @Override
    public void onCardItemClick(int position) {
        // The tapped card index is used directly as the start position in the full result list.
        goToResultList((ArrayList) mList, position);
    }

    //查看错误
    private void seeError() {
        // Each entry is a 1-based question number, so "3" picks mList.get(2). A non-numeric entry
        // throws NumberFormatException, and a number outside the list throws
        // IndexOutOfBoundsException.
        if (mErrors == null) {
            mErrors = new ArrayList<>();
            String[] errors = mErrorAs.split(ExamConstant.QUESTION_SPLIT);
            for (String error : errors) {
                mErrors.add(mList.get(Integer.parseInt(error) - 1));
            }
        }
        // The error list always opens at its first item.
        goToResultList(mErrors, 0);
    }

    private void goToResultList(List<ExamPaper> list, int position) {
        ExamResultListActivity.start(this, (ArrayList) list, position);
    }

    @Override
    public void onSendResult() {

    }
}
