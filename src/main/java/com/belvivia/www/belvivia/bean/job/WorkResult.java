/*
 * Wraps one ResumeMainBean.WorkBean, stored in a field named education, in a BaseBean subclass
 * with a plain getter and setter.
 */
package com.belvivia.www.belvivia.bean.job;

import com.belvivia.www.belvivia.bean.BaseBean;

public class WorkResult extends BaseBean {

    private ResumeMainBean.WorkBean education;

    public ResumeMainBean.WorkBean getEducation() {
        return education;
    }

    public void setEducation(ResumeMainBean.WorkBean education) {
        this.education = education;
    }
}
