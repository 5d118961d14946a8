/*
 * Wraps one ResumeMainBean.EduBean in a BaseBean subclass; the getter and setter only read and
 * replace that field.
 */
package com.belvivia.www.belvivia.bean.job;

import com.belvivia.www.belvivia.bean.BaseBean;

public class EduResultBean extends BaseBean {

    private ResumeMainBean.EduBean education;

    public ResumeMainBean.EduBean getEducation() {
        return education;
    }

    public void setEducation(ResumeMainBean.EduBean education) {
        this.education = education;
    }
}
