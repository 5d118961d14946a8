/*
 * Response that adds an order_no string to the common code and message.
 */
package com.belvivia.www.belvivia.bean;

public class OpenVipBean extends BaseBean {

    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
