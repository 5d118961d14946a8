/*
 * Wraps a list of TksMsg entries. Each entry is one evaluation with its content, star value, date,
 * author and an Evaluation_TCID/Evaluation_TCName pair. The accessors only store and return
 * values, and getList hands back the stored list itself, null until set.
 */
package com.belvivia.www.belvivia.bean;

import java.util.List;

public class LeaveMsgBean extends BaseBean {

    private List<TksMsg> list;

    public List<TksMsg> getList() {
        return list;
    }

    public void setList(List<TksMsg> list) {
        this.list = list;
    }

    /**
     * TksMsg is static, so entries can be created without a LeaveMsgBean instance; unlike some
     * other beans here, it is not Serializable.
     */
    public static class TksMsg {

        private String Evaluation_ID;
        private String Evaluation_Content;
        /**
         * Evaluation_Star is a String, so a rating needs parsing first. Integer.parseInt("4")
         * gives 4, while an empty or null value throws NumberFormatException.
         */
        private String Evaluation_Star;
        /**
         * The date is raw text, so sorting by string comparison is correct only if every value
         * uses one fixed-width format.
         */
        private String Evaluation_Date;
        private String Evaluation_UserID;
        private String Evaluation_UserName;
        /**
         * deletemark is lower case here, unlike DeleteMark in the other beans, so its accessors
         * are getDeletemark and setDeletemark.
         */
        private String deletemark;

        private String Evaluation_TCID;
        private String Evaluation_TCName;

        public String getEvaluation_ID() {
            return Evaluation_ID;
        }

        public void setEvaluation_ID(String evaluation_ID) {
            Evaluation_ID = evaluation_ID;
        }

        public String getEvaluation_Content() {
            return Evaluation_Content;
        }

        public void setEvaluation_Content(String evaluation_Content) {
            Evaluation_Content = evaluation_Content;
        }

        public String getEvaluation_Star() {
            return Evaluation_Star;
        }

        public void setEvaluation_Star(String evaluation_Star) {
            Evaluation_Star = evaluation_Star;
        }

        public String getEvaluation_Date() {
            return Evaluation_Date;
        }

        public void setEvaluation_Date(String evaluation_Date) {
            Evaluation_Date = evaluation_Date;
        }

        public String getEvaluation_UserID() {
            return Evaluation_UserID;
        }

        public void setEvaluation_UserID(String evaluation_UserID) {
            Evaluation_UserID = evaluation_UserID;
        }

        public String getEvaluation_UserName() {
            return Evaluation_UserName;
        }

        public void setEvaluation_UserName(String evaluation_UserName) {
            Evaluation_UserName = evaluation_UserName;
        }

        public String getDeletemark() {
            return deletemark;
        }

        public void setDeletemark(String deletemark) {
            this.deletemark = deletemark;
        }

        public String getEvaluation_TCID() {
            return Evaluation_TCID;
        }

        public void setEvaluation_TCID(String evaluation_TCID) {
            Evaluation_TCID = evaluation_TCID;
        }

        public String getEvaluation_TCName() {
            return Evaluation_TCName;
        }

        public void setEvaluation_TCName(String evaluation_TCName) {
            Evaluation_TCName = evaluation_TCName;
        }
    }
}
