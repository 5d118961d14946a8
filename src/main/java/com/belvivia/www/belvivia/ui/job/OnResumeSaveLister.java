/*
 * Callbacks through which resume-editing steps report each section's fields as strings: base
 * details, education, work and the saveResumeAction group. onNext asks the host to move on to the
 * given fragment.
 */
package com.belvivia.www.belvivia.ui.job;

import android.support.v4.app.Fragment;

public interface OnResumeSaveLister {
    void saveBase(String email, String tel, String mobile, String xm, String birth_date, String sex, String work_time, String highest_education);

    void saveResumeEdu(String begindate, String enddate, String education, String school_name, String major_name);

    void saveResumeWork(String begindate, String enddate, String company_name, String position, String describe);

    void saveResumeAction(String qzStatus,String workPlace,String qwzw,String startMoney,String endMoney);

    void onNext(Fragment fragment);
}
