package com.belvivia.www.belvivia.ui.job;

import android.support.v4.app.Fragment;

public interface OnResumeSaveLister {
    void saveBase(String name, String sex, String age, String jy, String destinional, String mobile, String email, String city);

    void saveResumeEdu(String schoolName, String majorName, String edm, String startTime, String endTime);

    void saveResumeWork(String companyName, String unitsName, String jobName, String startTime, String monthNumber);

    void saveResumeAction(String type,String name,String content,String startTime,String endTime);

    void onNext(Fragment fragment);
}
