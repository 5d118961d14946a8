/*
 * Favourite-related requests built on BaseModel. Each method puts an id or paging values into a
 * fresh query map, issues a lifecycle-bound GET through getQuery, and subscribes the caller's
 * handler. Results and errors therefore arrive on the main thread.
 */
package com.belvivia.www.belvivia.data.http;

import com.belvivia.www.belvivia.bean.Collect;
import com.belvivia.www.belvivia.bean.NewsBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

public class CollectModel<E> extends BaseModel<E> {

    public CollectModel(LifecycleProvider<E> rxLife) {
        super(rxLife);
    }

    /**
     * 资讯是否已收藏
     */
    public void isCollect(String newsId, ErrorHandlerSubscriber<Collect> subs) {
        Map<String, String> map = new HashMap<>();
        map.put("N_ID", newsId);
        // The result is parsed as Collect; a non-success code reaches subs as a BaseException
        // instead.
        getQuery(Constant.ACTION_IS_COLLECTION, map, Collect.class).subscribe(subs);
    }

    /**
     * 收藏/取消收藏资讯
     */
    public void updateNewsCollects(String newsId, ErrorHandlerSubscriber<Collect> subs) {
        Map<String, String> map = new HashMap<>();
        map.put("N_ID", newsId);
        getQuery(Constant.ACTION_UPDATE_NEWS_COLLECT, map, Collect.class).subscribe(subs);
    }

    /**
     * 收藏/取消收藏视频
     */
    public void updateVideoCollects(String csId, ErrorHandlerSubscriber<Collect> subs) {
        Map<String, String> map = new HashMap<>();
        // Videos are keyed by Courseware_CsID rather than the N_ID used for news.
        map.put("Courseware_CsID", csId);
        getQuery(Constant.ACTION_UPDATE_VIDEO_COLLECT, map, Collect.class).subscribe(subs);
    }

    public void getNewsCollect(int page, int pageSize, ErrorHandlerSubscriber<NewsBean> subs) {
        Map<String, String> map = new HashMap<>();
        // Paging values go as decimal strings; page 2 with size 10 sends page=2 and pagesize=10.
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        getQuery(Constant.ACTION_NEWS_COLLECTION, map, NewsBean.class).subscribe(subs);
    }
}
