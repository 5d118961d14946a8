package com.belvivia.www.belvivia.ui.enrol.multi;

import com.belvivia.www.belvivia.bean.IndustryGroupBean;

/**
 * Holds one catalogue row of two sub-groups. EnrolActivity fills groupBean1 from an even index and
 * groupBean2 from the next one. groupBean2 is null when an odd count leaves the last row with one
 * group, and TextBeanViewBinder then hides its text.
 */
public class TextBean {
    IndustryGroupBean groupBean1;
    IndustryGroupBean groupBean2;

    public TextBean(IndustryGroupBean groupBean1, IndustryGroupBean groupBean2) {
        this.groupBean1 = groupBean1;
        this.groupBean2 = groupBean2;
    }

    public IndustryGroupBean getGroupBean1() {
        return groupBean1;
    }

    public void setGroupBean1(IndustryGroupBean groupBean1) {
        this.groupBean1 = groupBean1;
    }

    public IndustryGroupBean getGroupBean2() {
        return groupBean2;
    }

    public void setGroupBean2(IndustryGroupBean groupBean2) {
        this.groupBean2 = groupBean2;
    }
}
