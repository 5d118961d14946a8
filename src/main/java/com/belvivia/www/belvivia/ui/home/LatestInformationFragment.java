/*
 * Shows a load-more news list for one column inside a host screen. It uses the same adapter and
 * paging scheme as LatestInfoActivity, but with pull-to-refresh turned off and a progress-dialog
 * subscriber. getInstance stores the column in the arguments; init reads it, wires the list and
 * requests the first page; getData then appends or replaces rows according to isRefresh. setData
 * lets the host push items directly into the same backing list.
 */
package com.belvivia.www.belvivia.ui.home;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.NewsBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.widget.RecyclerItemDecoration;
import com.belvivia.www.belvivia.data.http.HomeModel;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LatestInformationFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    HomeModel<FragmentEvent> model;
    private ArrayList<NewsBean.NewslistBean> mInfoBeans = new ArrayList<>();
    private LatestInformationAdapter mAdapter;
    private int page = 1;
    private int pageSize = 10;
    private boolean isRefresh = true;
    private int column;

    /**
     * Factory that keeps the column in the arguments bundle, so it survives fragment re-creation,
     * instead of taking it as a constructor parameter.
     */
    public static LatestInformationFragment getInstance(int type) {
        LatestInformationFragment fragment = new LatestInformationFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_handout;
    }

    @Override
    protected void init() {

        if (model == null) {
            model = new HomeModel<>(this);
        }
        if (getArguments() != null) {
            // A missing key falls back to HOME_NEWS_SYKP; with no arguments at all, column stays
            // 0.
            column = getArguments().getInt("type", Constant.HOME_NEWS_SYKP);
        }
        // Pull-to-refresh is disabled, so only the load-more gesture triggers getData from the
        // layout; the initial call below runs as a refresh.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mAdapter = new LatestInformationAdapter(getContext(), mInfoBeans);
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
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        map.put("column", String.valueOf(column));

        // The page is changed inline: a refresh resets it to 1 and a load-more pre-increments it,
        // so 2 becomes 3 before the request is sent.
        model.getNews(isRefresh ? (page = 1) : ++page, pageSize, column,
                new ProgressDialogSubscriber<NewsBean>(getActivity()) {
                    @Override
                    public void onNext(NewsBean newsBean) {
                        if (isRefresh) {
                            mInfoBeans.clear();
                        }
                        // Unlike the activity, only newslist is read here, and a reply shorter
                        // than pageSize (for example 4 of 10) ends load-more.
                        mInfoBeans.addAll(newsBean.getNewslist());
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        if (newsBean.getNewslist().size() < pageSize) {
                            mRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }

                    @Override
                    protected void onFail(BaseException e) {
                        super.onFail(e);
                        // A failed load-more rolls the page back so the next attempt asks for the
                        // same page again.
                        if (!isRefresh) page--;
                    }

                    @Override
                    protected void onAfter() {
                        super.onAfter();
                        // Both indicators are stopped because the subscriber does not know which
                        // gesture started it.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                    }
                });

    }

    public void setData(List<NewsBean.NewslistBean> newslist) {
        // Page 1 means the list is being filled from the start, so existing rows are cleared;
        // otherwise items are appended, and page is not advanced here.
        if (page == 1) {
            mInfoBeans.clear();
        }
        mInfoBeans.addAll(newslist);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
