/*
 * Fragment that shows a paged list of news entries in a RecyclerView inside a SmartRefreshLayout.
 * init hands the fragment's own mInfoBeans list to the adapter, so setData updates that list in
 * place and then notifies the adapter. The page counter is shared between the load-more/refresh
 * listener and setData: page 1 means the results replace the list, and any higher page means they
 * are appended. Pull-to-refresh is turned off in init.
 */
package com.belvivia.www.belvivia.ui.home;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.NewsBean;
import com.belvivia.www.belvivia.data.http.HomeModel;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PharmaceuticalConsultingFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PharmaceuticalConsultingAdapter mAdapter;
    /**
     * Passed to the adapter by reference in init and never reassigned, so the adapter always
     * counts and reads this same list.
     */
    private ArrayList<NewsBean.NewslistBean> mInfoBeans = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    private int column;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_handout;
    }

    @Override
    protected void init() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PharmaceuticalConsultingAdapter(getContext(), mInfoBeans);
        recyclerView.setAdapter(mAdapter);
        // Load more increments page before building the request, and refresh resets it to 1. For
        // example, after pages 1, 2 and 3 have loaded, a refresh asks for page 1 again.
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getDate();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDate();
            }
        });
        getDate();
    }

    private void getDate() {
        HomeModel model = new HomeModel(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        map.put("column", String.valueOf(column));
    }


    /**
     * When page is 1 the list is cleared first, so new results replace the old ones; otherwise
     * they are appended. The mAdapter check covers calls that arrive before init has created it.
     * newslist must not be null, because addAll would throw.
     */
    public void setData(List<NewsBean.NewslistBean> newslist) {
        if (page == 1) {
            mInfoBeans.clear();
        }
        mInfoBeans.addAll(newslist);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
