/*
 * Wraps one list of IndustryGroupBean trees; getList returns the stored list itself, null until
 * set.
 */
package com.belvivia.www.belvivia.bean;

import java.util.List;

public class IndustryClassList extends BaseBean {

    private List<IndustryGroupBean> list;

    public List<IndustryGroupBean> getList() {
        return list;
    }

    public void setList(List<IndustryGroupBean> list) {
        this.list = list;
    }
}
