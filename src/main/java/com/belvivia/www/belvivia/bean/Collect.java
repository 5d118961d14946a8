/*
 * Response for a favorite action carrying two flags, coll and collStatus, each read through a
 * boolean getter.
 */
package com.belvivia.www.belvivia.bean;

public class Collect extends BaseBean {

    /**
     * 是否已收藏
     */
    private boolean coll;
    /**
     * 操作后的收藏状态
     */
    private boolean collStatus;

    public boolean isColl() {
        return coll;
    }

    public boolean isCollStatus() {
        return collStatus;
    }
}
