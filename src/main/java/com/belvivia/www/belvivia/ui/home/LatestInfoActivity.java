/*
 * Shows a paged, pull-to-refresh list of news items for one column chosen by the launching intent.
 * init resolves the column and title, wires the RecyclerView to a LatestInformationAdapter that
 * shares the mInfoBeans list, and triggers the first load. Both the refresh and the load-more
 * gesture set isRefresh and then call getData. Its response callbacks read that same flag to
 * decide whether to replace or append rows and whether to roll back the page counter.
 */
package com.belvivia.www.belvivia.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.NewsBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.belvivia.www.belvivia.common.widget.RecyclerItemDecoration;
import com.belvivia.www.belvivia.data.http.HomeModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class LatestInfoActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView      recyclerView;
    /**
     * Backing list handed by reference to the adapter, so changing it here and then calling
     * notifyDataSetChanged is how rows change on screen.
     */
    private ArrayList<NewsBean.NewslistBean> mInfoBeans = new ArrayList<>();
    private LatestInformationAdapter       mAdapter;
    HomeModel<ActivityEvent> model;
    /**
     * 1-based page of the last request; load-more moves it forward and refresh resets it.
     */
    private int     page     = 1;
    private int     pageSize = 10;
    /**
     * Set by the gesture listener before each getData call and read again by the response
     * callbacks; starting as true makes the first load a refresh.
     */
    private boolean isRefresh = true;
    private int     column;

    /**
     * Launches this screen; type becomes column and selects both the news feed and the title.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LatestInfoActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_latest_activity;
    }

    @Override
    protected void init() {
        // A missing extra falls back to HOME_NEWS_ALL; that value, like any other unmatched one,
        // keeps the generic home_tab_news title.
        column = getIntent().getIntExtra("type", Constant.HOME_NEWS_ALL);
        int title = R.string.home_tab_news;
        switch (column) {
            case Constant.HOME_NEWS_SYKP:
                title = R.string.home_tab_sykp;
                break;
            case Constant.HOME_NEWS_DZJK:
                title = R.string.home_tab_dzjk;
                break;
            case Constant.HOME_NEWS_ZCFG:
                title = R.string.home_tab_zcfg;
                break;
            case Constant.HOME_NEWS_GZDT:
                title = R.string.home_tab_gzdt;
                break;
            case Constant.HOME_NEWS_MSHC:
                title = R.string.home_tab_mshc;
                break;
            default:
                break;
        }
        setTitle(title);
        if (model == null) {
            model = new HomeModel<>(this);
        }

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new LatestInformationAdapter(this, mInfoBeans);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                getData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                getData();
            }
        });
        // Initial load runs with isRefresh still true, so it requests page 1.
        getData();
    }

    private void getData() {
        // Example: after pages 1 to 3 are loaded, a load-more asks for page 4, while a refresh
        // always restarts at 1.
        page = isRefresh ? 1 : page + 1;
        model.getNews(page, pageSize, column, new ErrorHandlerSubscriber<NewsBean>() {
            @Override
            public void onNext(NewsBean newsBean) {
                // A refresh replaces the list and re-enables load-more, which an earlier short
                // page may have marked as finished.
                if (isRefresh) {
                    mInfoBeans.clear();
                    mRefreshLayout.setLoadmoreFinished(false);
                }
                List<NewsBean.NewslistBean> beans;
                // The response may carry its items under either list or newslist; list wins when
                // present.
                if (newsBean.getList() == null) {
                    beans = newsBean.getNewslist();
                } else {
                    beans = newsBean.getList();
                }
                mInfoBeans.addAll(beans);

                mAdapter.notifyDataSetChanged();
                // A page shorter than pageSize marks the end: with pageSize 10, a reply of 7 items
                // stops further load-more.
                if (beans.size() < pageSize) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            protected void onFail(BaseException e) {
                super.onFail(e);
                // Undoes the increment from getData so the same page is requested again: page 4
                // failing goes back to 3, and the next load-more retries 4. A failed refresh
                // leaves page at 1.
                if (!isRefresh) page--;
            }

            @Override
            protected void onAfter() {
                super.onAfter();
                // One subscriber serves both gestures, so both indicators are stopped whichever
                // one started this request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
            }
        });

    }
}
