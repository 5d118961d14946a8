/*
 * Response base class holding a status code and a message, which subclasses extend with their
 * payload.
 */
package com.belvivia.www.belvivia.bean;

/**
 * 返回数据的公共部分：code = 1 成功，msg 提示信息
 */
public class BaseBean {

    private int code;
    private String msg;

    public BaseBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
