/*
 * Holds the resume info bean that ActionItemViewBinder shows as one row.
 */
package com.belvivia.www.belvivia.ui.job.multi;

import com.belvivia.www.belvivia.bean.job.ResumeMainBean;

//求职意向
public class ActionItem {
    public ResumeMainBean.InfoBean mInfoBean;

    public ActionItem(ResumeMainBean.InfoBean infoBean) {
        mInfoBean = infoBean;
    }
}
