/*
 * Immutable row model for an industry heading: the icon address and name to display, plus the
 * group whose courses a click on the row opens.
 */
package com.belvivia.www.belvivia.ui.enrol.multi;

import com.belvivia.www.belvivia.bean.IndustryGroupBean;

/**
 * 全部课程中带图标的行业标题
 */
public class IcHeader {
    private String icon;
    private String name;
    private IndustryGroupBean groupBean;

    public IcHeader(String icon, String name, IndustryGroupBean groupBean) {
        this.icon = icon;
        this.name = name;
        this.groupBean = groupBean;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public IndustryGroupBean getGroupBean() {
        return groupBean;
    }
}
