/*
 * General account requests on BaseModel: the version check, user info, and sending and checking
 * SMS codes. Each is a lifecycle-bound GET whose parsed result, or BaseException, goes to the
 * caller's subscriber.
 */
package com.belvivia.www.belvivia.data.http;

import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.UserBean;
import com.belvivia.www.belvivia.bean.VisionBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

public class CommonModel<E> extends BaseModel<E> {

    public CommonModel(LifecycleProvider<E> rxLife) {
        super(rxLife);
    }

    public void checkVision(ErrorHandlerSubscriber<VisionBean> subs) {
        // Passing null params is allowed, because BaseModel replaces them with an empty map.
        getQuery(Constant.ACTION_GET_VISION, null, VisionBean.class).subscribe(subs);
    }

    public void getUserInfo(ErrorHandlerSubscriber<UserBean> subs) {
        getQuery(Constant.ACTION_USER_INFO, null, UserBean.class).subscribe(subs);
    }

    /**
     * 获取短信验证码
     */
    public void getVCode(String phone, ErrorHandlerSubscriber<BaseBean> subs) {
        Map<String, String> map = new HashMap<>();
        map.put("Phone", phone);
        // The response is parsed only as BaseBean, so success just means no error was raised.
        getQuery(Constant.ACTION_V_CODE, map, BaseBean.class).subscribe(subs);
    }

    /**
     * 校验短信验证码
     */
    public void validateVCode(String phone, String code, ErrorHandlerSubscriber<BaseBean> subs) {
        Map<String, String> map = new HashMap<>();
        map.put("Phone", phone);
        // The code travels under the key sms, next to the same Phone key used to request it.
        map.put("sms", code);
        getQuery(Constant.ACTION_VALIDATE_CODE, map, BaseBean.class).subscribe(subs);
    }
}
