/*
 * Carries the identifiers of one exam attempt together with its list of ExamPaper questions, on
 * top of BaseBean. Every member is a plain getter or setter, so each value is whatever was last
 * set.
 */
package com.belvivia.www.belvivia.bean.exam;

import com.belvivia.www.belvivia.bean.BaseBean;

import java.util.List;

public class ExamPapersBean extends BaseBean {

    /**
     * Result_ExamId : 27524317  考试id
     * ExamPlan_Id : 2527602
     * Result_Id : 179616        考试方案Id
     * PlanID : 26ab61a7-9cf3-4ea0-87b1-58c2f55ce1c9
     */

    private String Result_ExamId; //考试id
    private String ExamPlan_Id;
    private String Result_Id; //考试方案Id
    private String PlanID;
    /**
     * Question list for the attempt; null until setData is called, and the getter returns that
     * same list.
     */
    private List<ExamPaper> data;

    public List<ExamPaper> getData() {
        return data;
    }

    public void setData(List<ExamPaper> data) {
        this.data = data;
    }

    public String getResult_ExamId() {
        return Result_ExamId;
    }

    public void setResult_ExamId(String result_ExamId) {
        Result_ExamId = result_ExamId;
    }

    public String getExamPlan_Id() {
        return ExamPlan_Id;
    }

    public void setExamPlan_Id(String examPlan_Id) {
        ExamPlan_Id = examPlan_Id;
    }

    public String getResult_Id() {
        return Result_Id;
    }

    public void setResult_Id(String result_Id) {
        Result_Id = result_Id;
    }

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String planID) {
        PlanID = planID;
    }
}
