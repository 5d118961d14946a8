/*
 * Payment order parameters returned by the server: seven strings with getters, added to the common
 * code and message.
 */
package com.belvivia.www.belvivia.common.pay;

import com.belvivia.www.belvivia.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单参数
 */
public class PayOrderBean extends BaseBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the field is named packageX and the annotation maps the
     * package key onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
