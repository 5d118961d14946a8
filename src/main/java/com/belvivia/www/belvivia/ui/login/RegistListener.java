/*
 * Callbacks the registration step fragments use to report to their host activity. onNext switches
 * from one fragment class to another, onNextOne and onNextTwo pass each step's entries, and
 * onComplete passes the chosen image path.
 */
package com.belvivia.www.belvivia.ui.login;

import android.support.v4.app.Fragment;

/**
 * 注册三个步骤的Fragment与RegisterActivity之间的回调
 */
public interface RegistListener {

    void onNext(Class<? extends Fragment> current, Class<? extends Fragment> temp);

    void onNextOne(String mobile, String smsYzm, String pwd);

    void onNextTwo(String name, String sfz, String companyName, String province, String city, String area,
                   String userType, String userTypeId, String age, String email, int sex);

    void onComplete(String imgPath);
}
