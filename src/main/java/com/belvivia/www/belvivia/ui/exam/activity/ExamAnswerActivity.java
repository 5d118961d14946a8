/*
 * Runs a timed exam attempt. Questions arrive in the Intent and are paged horizontally one at a
 * time. The countdown comes from the plan's minute value; when it ends, or when the user confirms
 * submission, sendResult scores the answers locally and saves them through ExamModel. On success
 * it opens the result screen, finishes, and posts EXAM_REFRESH_LIST so the plan list reloads. The
 * back button and the send controls all lead to the same confirm dialog, so the screen cannot be
 * left without being asked to submit.
 */
package com.belvivia.www.belvivia.ui.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.exam.ExamPaper;
import com.belvivia.www.belvivia.bean.exam.ExamPlanBean;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.util.date.DateUtil;
import com.belvivia.www.belvivia.common.widget.BarUtils;
import com.belvivia.www.belvivia.common.widget.CustomDialog;
import com.belvivia.www.belvivia.common.widget.recyclerviewpage.ViewPagerLayoutManager;
import com.belvivia.www.belvivia.data.http.ExamModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.exam.ExamAnswerCardDialog;
import com.belvivia.www.belvivia.ui.exam.ExamConstant;
import com.belvivia.www.belvivia.ui.exam.adapter.ExamAnswerAdapter;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;

public class ExamAnswerActivity extends BaseActivity implements ExamAnswerCardDialog.OnExamCardDialogListener {

    private static final String TAG = ExamAnswerActivity.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_answer_card)
    TextView mTvAnswerCard;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.countDownTime)
    CountdownView mCountDownTime;
    @BindView(R.id.flt_guid)
    View fltGuid;
    @BindView(R.id.iv_guid)
    ImageView mIvGuid;
    ViewPagerLayoutManager mManager;
    ExamAnswerCardDialog mCardDialog;
    CustomDialog mTipsDialog;
    ExamPlanBean mPlanBean;
    String mExamPlanId;
    String mResultExamId;
    /**
     * Fields overwritten by each sendResult call and read again by its success callback.
     */
    float mAccuracy = 0f;
    int totalScore = 0;
    ExamAnswerAdapter mAdapter;
    ArrayList<ExamPaper> mList;
    /**
     * Captured once in init as a formatted timestamp and sent as the attempt's start time.
     */
    private String mStartTime;
    ExamModel<ActivityEvent> mModel;

    String mResultId;
    String mPlanID;
    boolean isThrough;


    /**
     * All six extras are read back in init under the same keys; resultExamId, examPlanId, resultId
     * and planID are only passed through to saveExamPapers.
     */
    public static void start(Context context, ExamPlanBean planBean, ArrayList<ExamPaper> paperList, String resultExamId, String examPlanId, String resultId, String planID) {
        Intent intent = new Intent(context, ExamAnswerActivity.class);
        intent.putExtra("planBean", planBean);
        intent.putExtra("paperList", paperList);
        intent.putExtra("resultExamId", resultExamId);
        intent.putExtra("examPlanId", examPlanId);
        intent.putExtra("resultId", resultId);
        intent.putExtra("planID", planID);
        context.startActivity(intent);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.exam_answer_layout;
    }

    /**
     * Empty override keeps the base status-bar setup from running while the guide overlay is up;
     * the overlay's click handler calls the base version once it is dismissed.
     */
    @Override
    protected void initBarStatus() {
    }

    @Override
    protected void init() {
        mStartTime = DateUtil.stampToDate(Calendar.getInstance().getTimeInMillis());
        Intent intent = getIntent();
        mList = intent.getParcelableArrayListExtra("paperList");
        mPlanBean = intent.getParcelableExtra("planBean");
        mResultExamId = intent.getStringExtra("resultExamId");
        mExamPlanId = intent.getStringExtra("examPlanId");

        mResultId = intent.getStringExtra("resultId");
        mPlanID = intent.getStringExtra("planID");

        initTitle();
        initRecyclerView();
        fltGuid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fltGuid.setVisibility(View.GONE);
                ExamAnswerActivity.super.initBarStatus();
                BarUtils.setStatusBarVisibility(ExamAnswerActivity.this, true);
            }
        });
        BarUtils.setStatusBarVisibility(this, false);

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    private void initTitle() {
        mCardDialog = ExamAnswerCardDialog.instance(mList);
        // The plan value is in minutes and is converted to milliseconds; for example, 30 becomes
        // 1,800,000 ms.
        mCountDownTime.start(mPlanBean.getExamination_QuestionDate() * 60 * 1000);

        mCountDownTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // The dialog has a single button, and submission happens only when it is tapped.
                DialogUtil.showSingleBtnDialog(ExamAnswerActivity.this, "", "\n时间已到，系统将自动交卷！\n", new CustomDialog.OnCustomClickListener() {
                    @Override
                    public void onClick(CustomDialog customDialog) {
                        customDialog.dismiss();
                        sendResult();
                    }
                }).show();
            }
        });
    }

    private void initRecyclerView() {
        // Horizontal paging layout, so each question fills the screen; onCardItemClick jumps
        // through it directly.
        mManager = new ViewPagerLayoutManager(this, LinearLayoutManager.HORIZONTAL);
        mAdapter = new ExamAnswerAdapter(mList, this);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.title_back, R.id.tv_answer_card, R.id.tv_send})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_answer_card:
                mCardDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.tv_send:
                onSendResult();
                break;
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCardItemClick(int position) {
        // Scrolling with offset 0 lands the chosen question flush at the start, and the card
        // closes so the question is visible.
        mManager.scrollToPositionWithOffset(position, 0);
        mCardDialog.dismiss();
    }

    @Override
    public void onSendResult() {
        String content;
        // Only the prompt text differs: a warning when some question is unanswered, a plain
        // confirmation otherwise. Both paths submit when confirmed.
        if (checkAnswerAll()) {
            content = getString(R.string.exam_no_all_answer);
        } else {
            content = getString(R.string.exam_confirm_send_result);
        }
        showTipsDialog(content);
    }

    // Returns true if at least one question has not been answered
    private boolean checkAnswerAll() {
        for (ExamPaper examPaper : mList) {
            if (!examPaper.isAnswer()) {
                return true;
            }
        }
        return false;
    }

    private void showTipsDialog(String content) {
        // Built once and reused; later calls only swap the text, so the confirm listener is never
        // duplicated.
        if (mTipsDialog == null) {
            mTipsDialog = DialogUtil.showLRDialog(this, "", "\n" + content + "\n", null, new CustomDialog.OnCustomClickListener() {
                @Override
                public void onClick(CustomDialog customDialog) {
                    mTipsDialog.dismiss();
                    sendResult();
                }
            });
        }
        mTipsDialog.setContentText("\n" + content + "\n");
        mTipsDialog.show();
    }

    private void sendResult() {
        // Reset on each call so that a repeated submission does not add scores twice.
        totalScore = 0;
        int rightCount = 0;
        StringBuilder mError = new StringBuilder();
        String mErrorSplit = "";
        StringBuilder mRight = new StringBuilder();
        String mRightSplit = "";
        StringBuilder mNot = new StringBuilder();
        String mNotSplit = "";
        if (mModel == null) {
            mModel = new ExamModel<>(this);
        }

        // Question numbers are 1-based and joined by QUESTION_SPLIT; for example, if questions 1
        // and 3 are unanswered, mNot becomes "1、3". Unanswered questions are never scored; only
        // answered, correct ones add their score.
        for (int i = 0; i < mList.size(); i++) {
            ExamPaper paper = mList.get(i);
            if (!paper.isAnswer()) {
                mNot.append(mNotSplit);
                mNot.append(i + 1);
                mNotSplit = ExamConstant.QUESTION_SPLIT;
            } else if (paper.isRight()) {
                mRight.append(mRightSplit);
                mRight.append(i + 1);
                mRightSplit = ExamConstant.QUESTION_SPLIT;
                totalScore += paper.getScore();
                rightCount++;
            } else {
                mError.append(mErrorSplit);
                mError.append(i + 1);
                mErrorSplit = ExamConstant.QUESTION_SPLIT;
            }
        }
        // Passing needs the summed score to reach the plan's pass score; an equal score also
        // passes.
        if (totalScore >= mPlanBean.getExamination_PassScore()) {
            isThrough = true;
        } else {
            isThrough = false;
        }
        // The divisor is the plan's question count, not mList.size(); for example, 8 right out of
        // 10 gives 0.8. A count of 0 yields NaN or Infinity through float division.
        mAccuracy = rightCount / (mPlanBean.getExamination_QuestionCount() * 1f);

        mModel.saveExamPapers(
                mResultExamId,
                mAccuracy,
                mError.toString(),
                mRight.toString(),
                mNot.toString(),
                totalScore,
                isThrough ? ExamConstant.RESULT_PASS : ExamConstant.RESULT_NOT,
                mStartTime,
                mExamPlanId,
                mResultId,
                mPlanID,

                new ProgressDialogSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean baseBean) {

                        // Minutes used equals total minutes minus remaining ms divided by 60000,
                        // truncated by the int cast; for example, 60 − 1,530,000/60000 = 34.5
                        // becomes 34.
                        int time = (int) (mPlanBean.getExamination_QuestionDate() - mCountDownTime.getRemainTime() / 60000f);
                        ExamResultMainActivity.start(ExamAnswerActivity.this, mList, totalScore, time, mError.toString(), isThrough);

                        finish();
                        //刷新
                        RxBus.get().post(EventType.EXAM_REFRESH_LIST, true);
                    }
                }
        );


    }

    /**
     * Back never leaves directly; it opens the same submit confirmation as the send button.
     */
    @Override
    public void onBackPressed() {
        onSendResult();
    }
}
