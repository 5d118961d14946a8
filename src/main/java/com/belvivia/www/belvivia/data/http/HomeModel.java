/*
 * Home-screen requests on BaseModel: the home index, news lists and news search. Each is a
 * lifecycle-bound GET parsed into a bean and delivered to the caller's subscriber. getNews picks
 * an endpoint by column and still sends the column number itself.
 */
package com.belvivia.www.belvivia.data.http;

import com.belvivia.www.belvivia.bean.HomeIndexBean;
import com.belvivia.www.belvivia.bean.NewsBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

public class HomeModel<E> extends BaseModel<E> {

    public HomeModel(LifecycleProvider<E> rxLife) {
        super(rxLife);
    }

    public void getHomeIndex(ErrorHandlerSubscriber<HomeIndexBean> subs) {
        getQuery(Constant.ACTION_HOME, null, HomeIndexBean.class).subscribe(subs);
    }

    /**
     * @param column 0 全部 1 食药科普 2 大众健康 3 政策法规 4 工作动态
     */
    public void getNews(int page, int pageSize, int column, ErrorHandlerSubscriber<NewsBean> subs) {
        String action;
        // Each of the four column constants maps to its own endpoint; any value matching none of
        // them falls back to GET_NEWS_LIST.
        switch (column) {
            case Constant.HOME_NEWS_SYKP:
                action = Constant.GET_NEWS_SYKP;
                break;
            case Constant.HOME_NEWS_DZJK:
                action = Constant.GET_NEWS_DZJK;
                break;
            case Constant.HOME_NEWS_ZCFG:
                action = Constant.GET_NEWS_ZCFG;
                break;
            case Constant.HOME_NEWS_GZDT:
                action = Constant.GET_NEWS_GZDT;
                break;
            default:
                action = Constant.GET_NEWS_LIST;
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        // column is sent even when a dedicated endpoint was chosen, so the server receives both.
        map.put("column", String.valueOf(column));
        getQuery(action, map, NewsBean.class).subscribe(subs);
    }

    public void searchNews(String keyWord, int page, int pageSize, ErrorHandlerSubscriber<NewsBean> subs) {
        Map<String, String> map = new HashMap<>();
        // keyWord is passed as is; null or empty values are not checked here.
        map.put("keyword", keyWord);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        getQuery(Constant.ACTION_SEARCH_NEWS, map, NewsBean.class).subscribe(subs);
    }
}
