/*
 * Exam requests on BaseModel: the plan list, the remaining attempt count, the paper itself, and
 * submitting a result. The count and paper lookups share one query map keyed by exam-plan exam id
 * and plan id. The result is sent as a form POST. Every call subscribes the caller's handler to a
 * lifecycle-bound, main-thread stream whose non-success codes arrive as BaseException.
 */
package com.belvivia.www.belvivia.data.http;

import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.exam.ExamPapersBean;
import com.belvivia.www.belvivia.bean.exam.ExamPapersCount;
import com.belvivia.www.belvivia.bean.exam.ExamPlanListBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

public class ExamModel<E> extends BaseModel<E> {

    public ExamModel(LifecycleProvider<E> rxLife) {
        super(rxLife);
    }

    public void getExamPlan(ErrorHandlerSubscriber<ExamPlanListBean> subs) {
        getQuery(Constant.ACTION_EXAM_PLAN_LIST, null, ExamPlanListBean.class).subscribe(subs);
    }

    /**
     * 剩余考试次数
     */
    public void checkExamPapersCount(String examPlanExamId, String planId, ErrorHandlerSubscriber<ExamPapersCount> subs) {
        // Takes the same two parameters as getExamPapers, both built by examMap.
        getQuery(Constant.ACTION_CHECK_EXAM_COUNT, examMap(examPlanExamId, planId), ExamPapersCount.class).subscribe(subs);
    }

    public void getExamPapers(String examPlanExamId, String planId, ErrorHandlerSubscriber<ExamPapersBean> subs) {
        getQuery(Constant.ACTION_EXAM_PAPERS, examMap(examPlanExamId, planId), ExamPapersBean.class).subscribe(subs);
    }

    /**
     * 提交考试结果
     */
    public void saveExamPapers(String resultExamId, float accuracy, String errorNos, String rightNos,
                               String notAnsweredNos, int totalScore, int passStatus, String startTime,
                               String examPlanId, String resultId, String planId, ErrorHandlerSubscriber<BaseBean> subs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Result_ExamId", resultExamId);
        // Numbers are sent as String.valueOf text; accuracy 0.85f becomes "0.85", and passStatus 1
        // becomes "1".
        map.put("accuracy", String.valueOf(accuracy));
        map.put("error_nos", errorNos);
        map.put("right_nos", rightNos);
        map.put("noanswer_nos", notAnsweredNos);
        map.put("total_score", String.valueOf(totalScore));
        map.put("pass", String.valueOf(passStatus));
        map.put("start_time", startTime);
        map.put("ExamPlan_Id", examPlanId);
        map.put("Result_Id", resultId);
        map.put("PlanID", planId);
        // Unlike the lookups above, this goes as a form-encoded POST body rather than as query
        // parameters.
        postField(Constant.ACTION_EXAM_ADD_RESULT, map, BaseBean.class).subscribe(subs);
    }

    private Map<String, String> examMap(String examPlanExamId, String planId) {
        // A new map on each call, so no request shares a map with another.
        Map<String, String> map = new HashMap<>();
        map.put("ExamPlan_ExamId", examPlanExamId);
        map.put("PlanID", planId);
        return map;
    }
}
