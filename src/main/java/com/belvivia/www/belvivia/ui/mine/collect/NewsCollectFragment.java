/*
 * Paged list of collected news items with pull-to-refresh and load-more. init wires the
 * RecyclerView, adapter and refresh layout, then loads page 1. The refresh and load-more callbacks
 * set isRefresh and call getData, which picks the page, requests it from CollectModel, and
 * replaces or appends to mInfoBeans. An RxBus event tagged NEWS_COLLECTED_LIST takes the same path
 * as a pull-to-refresh.
 */
package com.belvivia.www.belvivia.ui.mine.collect;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.NewsBean;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.common.widget.RecyclerItemDecoration;
import com.belvivia.www.belvivia.data.http.CollectModel;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.home.LatestInformationAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class NewsCollectFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multiView)
    MultipleStatusView mMultiView;
    private LatestInformationAdapter mAdapter;
    private ArrayList<NewsBean.NewslistBean> mInfoBeans = new ArrayList<>();

    /**
     * Last page requested; it is advanced before each load-more request and rolled back if that
     * request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * True replaces the list and false appends the next page; onRefresh and onLoadmore set it
     * before calling getData.
     */
    private boolean isRefresh = true;

    CollectModel<FragmentEvent> model;

    public static NewsCollectFragment instance() {
        return new NewsCollectFragment();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_news_collect_layout;
    }

    @Override
    protected void init() {
        if (model == null) {
            model = new CollectModel<>(this);
        }
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableRefresh(true);//启用下拉刷新
        mRefreshLayout.setEnableOverScrollBounce(false);//下拉完成后不弹出
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mAdapter = new LatestInformationAdapter(getActivity(), mInfoBeans);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        getData();
    }

    private void getData() {
        // The page is computed inside the call: a refresh resets it to 1, and a load-more moves it
        // to page+1, for example from 2 to 3.
        model.getNewsCollect(page = isRefresh ? 1 : page + 1, pageSize, new ErrorHandlerSubscriber<NewsBean>() {
            @Override
            public void onNext(NewsBean newsBean) {
                // Items come from getList when that is non-null, otherwise from getNewslist.
                List<NewsBean.NewslistBean> beans = newsBean.getList() == null ? newsBean.getNewslist() : newsBean.getList();
                // The placeholder and the clearing of old rows happen only on a successful
                // refresh, so a failed refresh keeps the previous rows.
                if (isRefresh) {
                    if (beans.size() == 0) {
                        mMultiView.showCommonEmpty(R.drawable.ic_collect_empty_bg, R.string.collect_empty_tips);
                    } else {
                        mMultiView.showContent();
                    }
                    mInfoBeans.clear();
                }
                mInfoBeans.addAll(beans);
                mAdapter.notifyDataSetChanged();
                // A short page ends load-more. With pageSize 10, a page of 7 items turns it off,
                // while a full page of 10 keeps it on.
                mRefreshLayout.setLoadmoreFinished(beans.size() < pageSize);
            }

            @Override
            protected void onFail(BaseException e) {
                super.onFail(e);
                // Undoes the increment from getData. After a failed load-more from page 2 to 3,
                // the next attempt asks for page 3 again.
                if (!isRefresh) page--;
            }

            @Override
            protected void onAfter() {
                super.onAfter();
                // Runs on success and failure alike, so both the refresh and load-more indicators
                // stop.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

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

    @Subscribe(tags = {@Tag(EventType.NEWS_COLLECTED_LIST)}, thread = EventThread.MAIN_THREAD)
    public void refresh(Boolean refresh) {
        // Passes null for the layout argument, which onRefresh does not use.
        onRefresh(null);
    }
}
