/*
 * Response holding a list of course entries; each DataBean implements Serializable and exposes
 * only getters for its fields.
 */
package com.belvivia.www.belvivia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Implementing Serializable lets an entry go into an Intent or Bundle extra; every field is an
     * int or a String, and both are serializable.
     */
    public static class DataBean implements Serializable {

        private String Courseware_CsID;
        private String Courseware_CsName;
        private String PlanID;
        private int period;
        private String completePercentage;
        private int lx;
        private int zt;
        /**
         * The JSON key is the Java keyword class, so the field is named classX and the annotation
         * maps the key back onto it for Gson.
         */
        @SerializedName("class")
        private int classX;
        private int last;

        public String getCourseware_CsID() {
            return Courseware_CsID;
        }

        public String getCourseware_CsName() {
            return Courseware_CsName;
        }

        public String getPlanID() {
            return PlanID;
        }

        public int getPeriod() {
            return period;
        }

        public String getCompletePercentage() {
            return completePercentage;
        }

        public int getLx() {
            return lx;
        }

        public int getZt() {
            return zt;
        }

        public int getClassX() {
            return classX;
        }

        public int getLast() {
            return last;
        }
    }
}
