/*
 * Shows an exam plan's details next to the signed-in user's avatar and name, and loads the exam
 * paper when the start button is tapped. init reads the plan from the intent, creates the model
 * and fills the views, and the click handler depends on both the plan and the model. After the
 * paper arrives under a progress dialog, the answer screen opens with the response's questions and
 * ids, and this screen finishes so that back navigation skips it.
 */
package com.belvivia.www.belvivia.ui.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.exam.ExamPapersBean;
import com.belvivia.www.belvivia.bean.exam.ExamPlanBean;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.ImageLoader;
import com.belvivia.www.belvivia.data.http.ExamModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class ExamStartActivity extends BaseActivity {

    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_exam_name)
    TextView mTvExamName;
    @BindView(R.id.tv_exam_standard)
    TextView mTvExamStandard;
    @BindView(R.id.tv_total_scores)
    TextView mTvTotalScores;
    @BindView(R.id.tv_pass_standard)
    TextView mTvPassStandard;
    @BindView(R.id.btn_start_exam)
    TextView mTvStartExam;

    /**
     * Created in init with this activity; onViewClicked uses it, so clicks must come after init.
     */
    ExamModel<ActivityEvent> mModel;

    private ExamPlanBean mPlanBean;

    /**
     * init reads the plan back under the same "planBean" key.
     */
    public static void start(Context context, ExamPlanBean planBean) {
        Intent intent = new Intent(context, ExamStartActivity.class);
        intent.putExtra("planBean", planBean);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.exam_start_activity;
    }

    @Override
    protected void init() {
        mPlanBean = getIntent().getParcelableExtra("planBean");
        mModel = new ExamModel<>(this);
        setDataUpView(mPlanBean);
    }

    private void setDataUpView(ExamPlanBean bean) {
        mPlanBean = bean;
        // Depends on GlobalParams.sUser being set before this screen opens.
        ImageLoader.loadHeadCircle(GlobalParams.sUser.getFaceImg(), mImgHead);
        mTvName.setText(GlobalParams.sUser.getUser_Name());
        mTvExamName.setText(bean.getExamination_Name());
        // Question count and duration are shown as whole numbers, so 50 and 60 give "50题/60分钟".
        // The pass score is printed with no decimals and rounded half up, so 59.5 shows "60分及格".
        mTvExamStandard.setText(String.format("%d题/%d分钟",
                bean.getExamination_QuestionCount(), bean.getExamination_QuestionDate()));
        mTvTotalScores.setText(String.format("%s分", bean.getScore()));
        mTvPassStandard.setText(String.format("%.0f分及格", bean.getExamination_PassScore()));
    }

    @OnClick(R.id.btn_start_exam)
    public void onViewClicked() {


        // The request is keyed by the plan's exam id and plan id, and a progress dialog stays up
        // while it runs.
        mModel.getExamPapers(mPlanBean.getExamPlan_ExamId(), mPlanBean.getPlanID(), new ProgressDialogSubscriber<ExamPapersBean>(this) {
            @Override
            public void onNext(ExamPapersBean examPapersBean) {
                ExamAnswerActivity.start(ExamStartActivity.this, mPlanBean, (ArrayList) examPapersBean.getData(),
                        examPapersBean.getResult_ExamId(),examPapersBean.getExamPlan_Id(),
                        examPapersBean.getResult_Id(),examPapersBean.getPlanID());
                // Finishing after starting the answer screen removes this screen from the back
                // stack.
                ExamStartActivity.this.finish();
            }
        });


    }
}
