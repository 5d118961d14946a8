/*
 * Requests payment data for an existing order number, with one method per payment service, each
 * sending the number as order_no.
 */
package com.belvivia.www.belvivia.data.http;

import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.pay.PayOrderBean;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

public class PayModel<E> extends BaseModel<E> {
    public PayModel(LifecycleProvider<E> rxLife) {
        super(rxLife);
    }

    public void getAlipay(String order_no, ErrorHandlerSubscriber<String> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("order_no", order_no);
        // Calls getQuery without a bean class, and the subscriber takes a String, so the Alipay
        // reply reaches it as a raw string; the WeChat reply below is parsed into PayOrderBean.
        getQuery(Constant.ALIPAY_ORDER, map).subscribe(subscriber);
    }

    public void getWxpay(String order_no, ErrorHandlerSubscriber<PayOrderBean> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("order_no", order_no);
        getQuery(Constant.WX_PAY_ORDER, map, PayOrderBean.class).subscribe(subscriber);
    }
}
