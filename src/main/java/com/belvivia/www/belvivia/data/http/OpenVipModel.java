/*
 * Handles the membership purchase flow: creating an order for a plan, reading the membership
 * description, listing orders, reading one order, saving invoice details and reporting a finished
 * payment. Reads go through getQuery with the caller's subscriber, while saveInvoice posts through
 * postField. savePaySuccess takes no subscriber from the caller: it sends through getQueryNoLife
 * and, when a reply arrives, posts LEARN_REFRESH_LIST on RxBus so listeners of that tag can
 * reload.
 */
package com.belvivia.www.belvivia.data.http;

import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.InvoiceList;
import com.belvivia.www.belvivia.bean.OpenVip;
import com.belvivia.www.belvivia.bean.OpenVipBean;
import com.belvivia.www.belvivia.bean.OrderInfo;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class OpenVipModel<T> extends BaseModel<T> {
    public OpenVipModel(LifecycleProvider<T> rxLifecycle) {
        super(rxLifecycle);
    }

    public void createOrder(String plan_id, ErrorHandlerSubscriber<OpenVipBean> subs) {
        Map<String, String> map = new HashMap<>();
        map.put("PlanID", plan_id);
        getQuery(Constant.ACTION_OPEN_VIP, map, OpenVipBean.class).subscribe(subs);
    }

    public void saveInvoice(int invoice_type, String order_no, String unit_name, String tax_number,
                            String accept_name, String telphone, String province, String city, String area,
                            String district, ErrorHandlerSubscriber<BaseBean> subs) {
        HashMap<String, String> map = new HashMap<>();
        // invoice_type and order_no are sent for every type; with INVOICE_NO they are the only two
        // fields.
        map.put("invoice_type", String.valueOf(invoice_type));
        map.put("order_no", order_no);

        // invoice type 0 sends no invoice details; type 2 also carries the unit title and tax number
        if (invoice_type != Constant.INVOICE_NO) {
            if (invoice_type == Constant.INVOICE_COMPANY) {
                map.put("invoice_title", unit_name);
                map.put("invoice_orgcode", tax_number);
            }
            map.put("accept_name", accept_name);
            // zip is always sent as an empty value, and district travels under the address key.
            map.put("zip", "");
            map.put("telphone", telphone);
            map.put("province", province);
            map.put("city", city);
            map.put("area", area);
            map.put("address", district);
        }


        postField(Constant.ACTION_SAVE_INVOICE, map, BaseBean.class).subscribe(subs);
    }


    public void getOpenVipDesc(ErrorHandlerSubscriber<OpenVip> subs) {
        // Takes no parameters, so null is passed in place of the map.
        getQuery(Constant.ACTION_OPEN_VIP_DESC, null, OpenVip.class).subscribe(subs);
    }

    public void queryInvoice( ErrorHandlerSubscriber<InvoiceList> subs) {
        // Also sends no parameters; the reply is parsed into InvoiceList.
        getQuery(Constant.ACTION_QUERY_VIP_ORDER, null, InvoiceList.class).subscribe(subs);
    }

    public void getOrderInfo(String order_no, ErrorHandlerSubscriber<OrderInfo> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("order_no", order_no);
        getQuery(Constant.ACTION_QUERY_ORDER_INFO_BY_ORDERNO, map, OrderInfo.class).subscribe(subscriber);
    }

    public void savePaySuccess(String order_no) {
        Map<String, String> map = new HashMap<>();
        map.put("order_no", order_no);
        // Errors and completion are ignored; only a successful onNext has an effect.
        getQueryNoLife(Constant.ACTION_PAY_SUCCESS, map, BaseBean.class).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Posts true under EventType.LEARN_REFRESH_LIST on the shared RxBus, so
                // subscribers to that tag hear that the payment was recorded.
                RxBus.get().post(EventType.LEARN_REFRESH_LIST, true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
