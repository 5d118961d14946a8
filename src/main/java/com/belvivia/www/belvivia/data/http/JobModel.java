/*
 * Resume and job-seeking requests on BaseModel. Reads and small status changes are GETs keyed by a
 * resume id through resumeMap: fetching, the public/hidden toggle, refresh, contact count, follow,
 * and viewing another user's resume. Saving the base profile, education, work history and job
 * intention are form POSTs built from the given fields. Each method subscribes the caller's
 * handler to a lifecycle-bound stream whose non-success codes arrive as BaseException.
 * getH5ResumeDetail only builds a relative page path.
 */
package com.belvivia.www.belvivia.data.http;

import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.job.ConCollectionBean;
import com.belvivia.www.belvivia.bean.job.EduResultBean;
import com.belvivia.www.belvivia.bean.job.ResumeMainBean;
import com.belvivia.www.belvivia.bean.job.WorkResult;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

public class JobModel<E> extends BaseModel<E> {

    public JobModel(LifecycleProvider<E> rxLife) {
        super(rxLife);
    }

    /**
     * 简历详情H5页面
     */
    public static String getH5ResumeDetail(String resumeId) {
        // Returns a path, not a full URL; id 42 gives /app/resume?resumid=42. Passed through
        // commonParamsUrl, it gains BASE_URL and, when logged in, &token=..., since a ? is already
        // present.
        return "/app/resume?resumid=" + resumeId;
    }

    public void getResumeInfo(ErrorHandlerSubscriber<ResumeMainBean> subs) {
        // No parameters are sent; when the user is logged in, the HttpModule interceptor attaches
        // the token header.
        getQuery(Constant.ACTION_GET_RESUME, null, ResumeMainBean.class).subscribe(subs);
    }

    /**
     * 公开/隐藏简历
     */
    public void onoffResume(String resumeId, ErrorHandlerSubscriber<BaseBean> subs) {
        // Only resumid is sent; the target status is not a parameter.
        getQuery(Constant.ACTION_UPDATE_RESUME_STATUS, resumeMap(resumeId), BaseBean.class).subscribe(subs);
    }

    public void refreshResume(String resumeId, ErrorHandlerSubscriber<BaseBean> subs) {
        getQuery(Constant.ACTION_SAVE_RESUME_REFRESH, resumeMap(resumeId), BaseBean.class).subscribe(subs);
    }

    public void saveResumeBase(String id, String email, String tel, String mobile, String xm, String birthDate,
                               String sex, String workTime, String highestEducation,
                               ErrorHandlerSubscriber<ResumeMainBean> subs) {
        HashMap<String, String> map = new HashMap<>();
        // id names the resume being edited, and the reply is parsed back into ResumeMainBean.
        map.put("id", id);
        map.put("email", email);
        map.put("tel", tel);
        map.put("mobile", mobile);
        map.put("xm", xm);
        map.put("birth_date", birthDate);
        map.put("sex", sex);
        map.put("work_time", workTime);
        map.put("highest_education", highestEducation);
        postField(Constant.ACTION_SAVE_RESUME_BASE, map, ResumeMainBean.class).subscribe(subs);
    }

    public void saveResumeEdu(String eduId, String resumeId, String begindate, String enddate, String education,
                              String schoolName, String majorName, ErrorHandlerSubscriber<EduResultBean> subs) {
        HashMap<String, String> map = new HashMap<>();
        // The entry id and its owning resume id travel as separate keys, id and resumid.
        map.put("id", eduId);
        map.put("resumid", resumeId);
        map.put("begindate", begindate);
        map.put("enddate", enddate);
        map.put("education", education);
        map.put("school_name", schoolName);
        map.put("major_name", majorName);
        postField(Constant.ACTION_SAVE_RESUME_EDU, map, EduResultBean.class).subscribe(subs);
    }

    public void saveResumeWork(String workId, String resumeId, String begindate, String enddate, String companyName,
                               String position, String describe, ErrorHandlerSubscriber<WorkResult> subs) {
        HashMap<String, String> map = new HashMap<>();
        // Same id/resumid pairing as the education save, with the reply parsed as WorkResult.
        map.put("id", workId);
        map.put("resumid", resumeId);
        map.put("begindate", begindate);
        map.put("enddate", enddate);
        map.put("company_name", companyName);
        map.put("position", position);
        map.put("describe", describe);
        postField(Constant.ACTION_SAVE_RESUME_WORK, map, WorkResult.class).subscribe(subs);
    }

    /**
     * 保存求职意向
     */
    public void saveResumeAction(String id, String wantjobStatus, String workPlace, String hopePosition,
                                 String payStart, String payEnd, ErrorHandlerSubscriber<BaseBean> subs) {
        HashMap<String, String> map = new HashMap<>();
        // The pay range goes as two separate strings; nothing here checks that start is below end.
        map.put("id", id);
        map.put("wantjob_status", wantjobStatus);
        map.put("work_place", workPlace);
        map.put("hope_position", hopePosition);
        map.put("monthly_pay_strat", payStart);
        map.put("monthly_pay_end", payEnd);
        postField(Constant.ACTION_SAVE_RESUME_ACTION, map, BaseBean.class).subscribe(subs);
    }

    /**
     * 记录联系次数
     */
    public void updateContractTimes(String resumeId, ErrorHandlerSubscriber<BaseBean> subs) {
        getQuery(Constant.ACTION_SAVE_RESUME_CONTACT_TIMES, resumeMap(resumeId), BaseBean.class).subscribe(subs);
    }

    /**
     * @param collStatus "1" 关注 "0" 取消关注
     */
    public void saveCollected(String resumeId, String collStatus, ErrorHandlerSubscriber<BaseBean> subs) {
        Map<String, String> map = resumeMap(resumeId);
        // resumeMap returns a fresh map, so adding coll_status affects only this request.
        map.put("coll_status", collStatus);
        getQuery(Constant.ACTION_SAVE_RESUME_COLLECT, map, BaseBean.class).subscribe(subs);
    }

    /**
     * 查看他人简历的关注状态和联系方式
     */
    public void getResumeById(String resumeId, ErrorHandlerSubscriber<ConCollectionBean> subs) {
        // Parsed as ConCollectionBean, which holds the follow status and contact data for the
        // given resume.
        getQuery(Constant.ACTION_GET_OTHER_RESUME, resumeMap(resumeId), ConCollectionBean.class).subscribe(subs);
    }

    private Map<String, String> resumeMap(String resumeId) {
        // A fresh mutable HashMap on each call, which saveCollected relies on when it adds a key.
        Map<String, String> map = new HashMap<>();
        map.put("resumid", resumeId);
        return map;
    }
}
