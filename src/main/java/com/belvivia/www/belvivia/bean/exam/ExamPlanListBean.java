/*
 * Wraps a list of ExamPlanBean entries with two integer counts, enlists and study, on top of
 * BaseBean; all members are plain getters and setters with no checks.
 */
package com.belvivia.www.belvivia.bean.exam;

import com.belvivia.www.belvivia.bean.BaseBean;

import java.util.List;

public class ExamPlanListBean extends BaseBean {

    /**
     * enlists : 161
     * study : 36
     * data : [{"Examination_Name":"最终测试","score":"未考试","Examination_PassScore":60,"Examination_QuestionDate":0,"Examination_XueFen":"10","Examination_IsRandom":"False","Examination_Count":"10","Examination_QuestionCount":5,"ExamPlan_ExamId":"19191","PlanID":"21c28506-ab99-480a-935a-9c1ee457e230"}]
     */

    private int enlists;
    private int study;
    /**
     * Plan entries in the shape shown in the sample above; null until setData is called.
     */
    private List<ExamPlanBean> data;

    public List<ExamPlanBean> getData() {
        return data;
    }

    public void setData(List<ExamPlanBean> data) {
        this.data = data;
    }

    public int getEnlists() {
        return enlists;
    }

    public void setEnlists(int enlists) {
        this.enlists = enlists;
    }

    public int getStudy() {
        return study;
    }

    public void setStudy(int study) {
        this.study = study;
    }

}
