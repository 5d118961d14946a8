/*
 * Fetches one page of look-point data as LookPointBean, choosing the endpoint and the paging keys
 * from the requested type.
 */
package com.belvivia.www.belvivia.data.http;

import com.belvivia.www.belvivia.bean.LookPointBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;

public class LookPointModel<E> extends BaseModel<E>{

    public LookPointModel(LifecycleProvider<E> rxLife) {
        super(rxLife);
    }
    /**
     * Type codes for getLookPointModel: LOOK_MAIN selects the main list, LOOK_COLLECT the
     * collected list.
     */
    public static final int LOOK_MAIN=0x01;
    public static final int LOOK_COLLECT=0x02;
    public void getLookPointModel(int mType,int offset,int limit, ErrorHandlerSubscriber<LookPointBean> subs) {
        String action = "";
        HashMap<String, String> map = new HashMap<>();
        // The same two numbers are renamed per endpoint: getLookPointModel(LOOK_COLLECT, 2, 10, s)
        // sends page=2 and pagesize=10, while LOOK_MAIN would send offset=2 and limit=10.
        switch (mType){
            case LOOK_MAIN:
                action = Constant.ACTION_LOOK_POINT;
                map.put("offset", String.valueOf(offset));
                map.put("limit",String.valueOf(limit));
                break;
            case LOOK_COLLECT:
                action = Constant.ACTION_LOOK_POINT_COLLECT;
                map.put("page", String.valueOf(offset));
                map.put("pagesize", String.valueOf(limit));
                break;
        }

        getQuery(action, map, LookPointBean.class).subscribe(subs);
    }
}
