/*
 * Resume response combining an InfoBean of personal fields with lists of EduBean and WorkBean
 * entries. Both info and resume use the InfoBean type, so code reading either gets the same
 * getters. The outer class and all three nested classes implement Serializable, so the whole tree
 * can go into an Intent or Bundle extra. Setters exist for info, the two lists and the five
 * InfoBean fields wantjob_status, work_place, hope_position, monthly_pay_strat and
 * monthly_pay_end, so only those parts can be changed in place.
 */
package com.belvivia.www.belvivia.bean.job;

import com.belvivia.www.belvivia.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 简历：基本信息、教育经历、工作经历（保存基本信息时返回 resume）
 */
public class ResumeMainBean extends BaseBean implements Serializable {

    private InfoBean info;
    /**
     * Kept separate from info: nothing here copies one into the other, so a caller holding the
     * response from saving basic info must read getResume, not getInfo.
     */
    private InfoBean resume;
    private List<EduBean> educations;
    private List<WorkBean> works;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Replaces the whole InfoBean reference; the old object is left unchanged.
     */
    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public InfoBean getResume() {
        return resume;
    }

    public List<EduBean> getEducations() {
        return educations;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show up here.
     */
    public void setEducations(List<EduBean> educations) {
        this.educations = educations;
    }

    public List<WorkBean> getWorks() {
        return works;
    }

    /**
     * Stores the list reference as is, like setEducations.
     */
    public void setWorks(List<WorkBean> works) {
        this.works = works;
    }

    /**
     * Every field is a String, including id and age, so numeric values are held as text and any
     * arithmetic needs an explicit parse.
     */
    public static class InfoBean implements Serializable {

        private String id;
        private String status;
        private String xm;
        private String email;
        private String tel;
        private String mobile;
        private String sex;
        private String age;
        private String birth_date;
        private String work_time;
        private String highest_education;
        private String wantjob_status;
        private String work_place;
        private String hope_position;
        private String monthly_pay_strat;
        private String monthly_pay_end;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getXm() {
            return xm;
        }

        public String getEmail() {
            return email;
        }

        public String getTel() {
            return tel;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getHighest_education() {
            return highest_education;
        }

        public String getWantjob_status() {
            return wantjob_status;
        }

        /**
         * One of five InfoBean setters; the other eleven fields have getters only.
         */
        public void setWantjob_status(String wantjob_status) {
            this.wantjob_status = wantjob_status;
        }

        public String getWork_place() {
            return work_place;
        }

        public void setWork_place(String work_place) {
            this.work_place = work_place;
        }

        public String getHope_position() {
            return hope_position;
        }

        public void setHope_position(String hope_position) {
            this.hope_position = hope_position;
        }

        public String getMonthly_pay_strat() {
            return monthly_pay_strat;
        }

        public void setMonthly_pay_strat(String monthly_pay_strat) {
            this.monthly_pay_strat = monthly_pay_strat;
        }

        public String getMonthly_pay_end() {
            return monthly_pay_end;
        }

        public void setMonthly_pay_end(String monthly_pay_end) {
            this.monthly_pay_end = monthly_pay_end;
        }
    }

    /**
     * Read-only education entry: id is an int while the dates are Strings, so comparing dates
     * needs parsing first.
     */
    public static class EduBean implements Serializable {

        private int id;
        private String begindate;
        private String enddate;
        private String education;
        private String school_name;
        private String major_name;

        public int getId() {
            return id;
        }

        public String getBegindate() {
            return begindate;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getEducation() {
            return education;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getMajor_name() {
            return major_name;
        }
    }

    /**
     * Read-only work entry with the same id and date layout as EduBean, plus company_name,
     * position and describe strings.
     */
    public static class WorkBean implements Serializable {

        private int id;
        private String begindate;
        private String enddate;
        private String company_name;
        private String position;
        private String describe;

        public int getId() {
            return id;
        }

        public String getBegindate() {
            return begindate;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPosition() {
            return position;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
