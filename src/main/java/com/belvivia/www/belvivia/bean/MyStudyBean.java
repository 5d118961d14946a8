/*
 * Models a response whose public data field holds a list of DataBean study-plan entries, extending
 * BaseBean. Each entry is a plain record read and written through getters and setters. The
 * @SerializedName import shows these beans are bound by Gson, which otherwise matches JSON keys to
 * field names exactly, so fields such as PlanID and OrderComplete must keep their spelling.
 */
package com.belvivia.www.belvivia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyStudyBean extends BaseBean {

    /**
     * data is public and has no accessor, so callers read and replace it directly. It stays null
     * until assigned.
     */
    public List<DataBean> data;

    public static class DataBean {

        private String PlanID;
        private String PlanName;
        private String Plan_ExamCredit;
        /**
         * PlanStarData and PlanEndData are typed Object, so each holds whatever Gson built for
         * that key: a String, a Double for any number, a map or list, or null. Test the type
         * before casting.
         */
        private Object PlanStarData;
        private Object PlanEndData;
        private String tpimg;
        /**
         * "class" is a Java keyword and cannot be a field name, so this annotation binds the JSON
         * key "class" to classX. Without it the key is ignored and classX stays 0.
         */
        @SerializedName("class")
        private int classX;
        /**
         * completePercentage is held as text, not a number, so it must be parsed before any
         * comparison or arithmetic.
         */
        private String completePercentage;
        private String OrderComplete;

        public String getPlanID() {
            return PlanID;
        }

        public void setPlanID(String PlanID) {
            this.PlanID = PlanID;
        }

        public String getPlanName() {
            return PlanName;
        }

        public void setPlanName(String PlanName) {
            this.PlanName = PlanName;
        }

        public String getPlan_ExamCredit() {
            return Plan_ExamCredit;
        }

        public void setPlan_ExamCredit(String Plan_ExamCredit) {
            this.Plan_ExamCredit = Plan_ExamCredit;
        }

        public Object getPlanStarData() {
            return PlanStarData;
        }

        public void setPlanStarData(Object PlanStarData) {
            this.PlanStarData = PlanStarData;
        }

        public Object getPlanEndData() {
            return PlanEndData;
        }

        public void setPlanEndData(Object PlanEndData) {
            this.PlanEndData = PlanEndData;
        }

        public String getTpimg() {
            return tpimg;
        }

        public void setTpimg(String tpimg) {
            this.tpimg = tpimg;
        }

        public int getClassX() {
            return classX;
        }

        public void setClassX(int classX) {
            this.classX = classX;
        }

        public String getCompletePercentage() {
            return completePercentage;
        }

        public void setCompletePercentage(String completePercentage) {
            this.completePercentage = completePercentage;
        }

        public String getOrderComplete() {
            return OrderComplete;
        }

        public void setOrderComplete(String OrderComplete) {
            this.OrderComplete = OrderComplete;
        }
    }
}
