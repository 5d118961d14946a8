/*
 * Screen subclass that reports layout id 0 and does nothing in init.
 */
package com.belvivia.www.belvivia.ui.question;

import com.belvivia.www.belvivia.ui.base.BaseActivity;

public class QuestionDetailsActivity extends BaseActivity{

    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    protected void init() {

    }
}
