/*
 * Wraps the course and study requests: course categories, the user's plans, the courses and
 * chapters of a plan, paged comments, saving a comment and reporting study progress. Each method
 * fills a string map and subscribes the caller to getQuery, postField or getQueryNoLife, which
 * deliver the reply parsed into the named bean class. The static helpers only build relative page
 * paths and send nothing.
 */
package com.belvivia.www.belvivia.data.http;

import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.ChapterDataList;
import com.belvivia.www.belvivia.bean.CourseListBean;
import com.belvivia.www.belvivia.bean.IndustryClassList;
import com.belvivia.www.belvivia.bean.LeaveMsgBean;
import com.belvivia.www.belvivia.bean.MyStudyBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

public class OnlineCourseModel<E> extends BaseModel<E> {

    public OnlineCourseModel(LifecycleProvider<E> rxLife) {
        super(rxLife);
    }


    public void getCourse(ErrorHandlerSubscriber<IndustryClassList> subs) {
        Map<String, String> map = new HashMap<>();
        // parent_id is always "0" here; callers cannot choose another value through this method.
        map.put("parent_id", "0");
        getQuery(Constant.ACTION_ONLINE_COURSE, map, IndustryClassList.class).subscribe(subs);
    }

    public void myStudy(ErrorHandlerSubscriber<MyStudyBean> subs) {
        // No parameters are sent, so null is passed in place of the map.
        getQuery(Constant.MY_TRAINING_MUST, null, MyStudyBean.class).subscribe(subs);
    }

    public void myCourseOfStudy(String planid, ErrorHandlerSubscriber<CourseListBean> subs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("PlanID", planid);
        getQuery(Constant.MY_COURSE_OF_STUDY, map, CourseListBean.class).subscribe(subs);
    }

    /**
     * page and pagesize go out as decimal text, so page 3 with pagesize 20 becomes "3" and "20".
     */
    public void getLeaveMsgData(String tcid, int page, int pagesize, ErrorHandlerSubscriber<LeaveMsgBean> subs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Evaluation_TCID", tcid);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        getQuery(Constant.ACTION_GET_TKS_EVALUATION_LIST, map, LeaveMsgBean.class).subscribe(subs);
    }

    public void saveLeaveMsg(String Evaluation_TCID, String Evaluation_TCName, String Evaluation_Content, ErrorHandlerSubscriber<BaseBean> subs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Evaluation_TCID", Evaluation_TCID);
        map.put("Evaluation_TCName", Evaluation_TCName);
        map.put("Evaluation_Content", Evaluation_Content);
        // Unlike the reads in this class, saving a comment goes through postField.
        postField(Constant.ACTION_SAVE_TKS_EVALUATION, map, BaseBean.class).subscribe(subs);

    }

    public void getChapterData(String PlanID, String CsID, ErrorHandlerSubscriber<ChapterDataList> subs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("PlanID", PlanID);
        map.put("CsID", CsID);
        getQuery(Constant.MY_COURSE_VIDEO_CHAPTER, map, ChapterDataList.class).subscribe(subs);
    }

    /**
     * Fire-and-forget form: it passes a subscriber whose onNext and onError are empty, so both the
     * reply and any failure are dropped.
     */
    public void updateStudy(String Courseware_CsID, int period, int lx, String PlanID) {
        updateStudy(Courseware_CsID, period, lx, PlanID, new ErrorHandlerSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {

            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void updateStudy(String Courseware_CsID, int period, int lx, String PlanID, ErrorHandlerSubscriber<BaseBean> subs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Courseware_CsID", Courseware_CsID);
        map.put("period", String.valueOf(period));
        map.put("lx", String.valueOf(lx));
        map.put("PlanID", PlanID);

        // Sent through getQueryNoLife rather than getQuery; period and lx go out as decimal text.
        getQueryNoLife(Constant.UPDATE_STUDY, map, BaseBean.class).subscribe(subs);
    }

    /**
     * Returns a relative path with the id appended as is, without encoding, so PlanID "12" gives
     * "/app/plandetails?PlanID=12".
     */
    public static String getEnrolPlanDetailUrl(String PlanID) {
        return "/app/plandetails?PlanID=" + PlanID;
    }

    /**
     * Built the same way, so PlanID "12" gives "/app/video?PlanID=12".
     */
    public static String getPlanDescUrl(String PlanID) {
        return "/app/video?PlanID=" + PlanID;
    }

    /**
     * Takes a courseware id instead of a plan id, so CsID "7" gives "/app/courseware?CsID=7".
     */
    public static String getCourseWareUrl(String CsID) {
        return "/app/courseware?CsID=" + CsID;
    }

}
