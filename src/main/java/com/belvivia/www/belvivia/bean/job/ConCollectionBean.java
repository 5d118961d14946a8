/*
 * Response carrying an int coll_status plus mobile and tel strings, each exposed through a getter,
 * on top of code and msg.
 */
package com.belvivia.www.belvivia.bean.job;

import com.belvivia.www.belvivia.bean.BaseBean;

public class ConCollectionBean extends BaseBean {

    private int coll_status;
    private String mobile;
    private String tel;

    public int getColl_status() {
        return coll_status;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTel() {
        return tel;
    }
}
