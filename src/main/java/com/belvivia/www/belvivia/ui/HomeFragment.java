/*
 * Builds the home screen from two requests: a home-index request that feeds the banner slider and
 * the scrolling notice strip, and a paged request that feeds the news list. The screen also has a
 * horizontal row of six news-category tabs and shortcut buttons. init() wires the views and
 * listeners, then refreshApiData() fires both requests; pull-to-refresh repeats that, while
 * load-more fetches only the next news page. The page counter, the isRefresh flag and mInfoBeans
 * are shared between those gestures and the news subscriber, which uses isRefresh to decide
 * whether to replace or append. The app bar's scroll offset is passed on to the host through
 * OnHomeListener.
 */
package com.belvivia.www.belvivia.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.adapter.AutoScrollTextViewAdapter;
import com.belvivia.www.belvivia.bean.HomeIndexBean;
import com.belvivia.www.belvivia.bean.NewsBean;
import com.belvivia.www.belvivia.bean.TabItemBean;
import com.belvivia.www.belvivia.common.AuthUtil;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.adapter.BaseHolder;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.belvivia.www.belvivia.common.util.BannerGlideImageLoader;
import com.belvivia.www.belvivia.common.util.DensityUtil;
import com.belvivia.www.belvivia.common.util.DrawableHelper;
import com.belvivia.www.belvivia.common.widget.AutoScrollTextView;
import com.belvivia.www.belvivia.common.widget.RecyclerItemDecoration;
import com.belvivia.www.belvivia.common.widget.TextViewGroupBaseAdapter;
import com.belvivia.www.belvivia.data.http.CommonModel;
import com.belvivia.www.belvivia.data.http.HomeModel;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.common.ImmersiveWebActivity;
import com.belvivia.www.belvivia.ui.common.WebActivity;
import com.belvivia.www.belvivia.ui.enrol.activity.EnrolActivity;
import com.belvivia.www.belvivia.ui.exam.activity.ExamActivity;
import com.belvivia.www.belvivia.ui.home.LatestInfoActivity;
import com.belvivia.www.belvivia.ui.home.LatestInformationAdapter;
import com.belvivia.www.belvivia.ui.job.ResumeDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.slider)
    Banner mSlider;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.text_switcher)
    AutoScrollTextView mTextSwitcher;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.head_recyclerview)
    RecyclerView mHeadRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout mToolbarLayout;
    /**
     * Assigned in onAttach only when the host context implements OnHomeListener; it receives every
     * app-bar vertical offset.
     */
    OnHomeListener mOnHomeListener;
    private LatestInformationAdapter mAdapter;
    /**
     * True during a pull-to-refresh; getNewsData uses it to restart at page 1 and to clear the old
     * items before adding the new page.
     */
    private boolean isRefresh;
    /**
     * Backing list handed to LatestInformationAdapter; the news subscriber changes it in place and
     * then notifies the adapter, so it is never reassigned.
     */
    private ArrayList<NewsBean.NewslistBean> mInfoBeans = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it is post-incremented on each request and decremented
     * when a request fails.
     */
    private int page = 1;
    private int pageSize = 10;//每页显示的条目
    HomeModel<FragmentEvent> model;
    CommonModel<FragmentEvent> mCommonModel;
    /**
     * Kept so that banner and notice click positions map back to their source items; both stay
     * null until the first home-index response arrives.
     */
    List<HomeIndexBean.AdBean> mBannerList;
    List<HomeIndexBean.NoticeBean> mNoticeList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHomeListener) {
            mOnHomeListener = (OnHomeListener) context;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // The models are created only once per fragment instance, even if init runs again.
        if (model == null) {
            model = new HomeModel<>(this);
            mCommonModel = new CommonModel<>(this);
        }
        // Load-more starts disabled and is switched on by the first successful news response, so
        // paging cannot begin on an empty list.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableAutoLoadmore(true);
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mOnHomeListener.onBarAlphaListener(verticalOffset);
            }
        });
        setBannerParams();
        initHeaderItem();
        initNewsList();
        // Load-more fetches only the next news page, while refresh sets isRefresh and reloads both
        // the header data and page 1.
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                getNewsData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                refreshApiData();
            }
        });

        mSlider.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // The click index matches mBannerList because setBannerData builds the slider's
                // image list in the same order.
                HomeIndexBean.AdBean adBean = mBannerList.get(i);
                if (!TextUtils.isEmpty(adBean.getUrl())) {
                    WebActivity.start(getContext(), adBean.getUrl(), "", false);
                }
            }
        });
        mTextSwitcher.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, TextViewGroupBaseAdapter<?> adapter) {
                // The position matches mNoticeList because setSwitcherData builds the title list
                // in the same order.
                WebActivity.start(getContext(), mNoticeList.get(position).getUrl(),"",false);
            }
        });
        // The first load runs only after every listener is attached; isRefresh is still false, but
        // page is 1 and the list is empty, so the result is the same as a refresh.
        refreshApiData();

    }

    private void initHeaderItem() {
        List<TabItemBean> beans = new ArrayList<>();
        // Each tab pairs a background colour, a title string and a news-type constant; the type
        // decides where a click goes.
        TabItemBean xwdt = new TabItemBean(R.color.color_ECF2FF, R.string.home_tab_news, Constant.HOME_NEWS_ALL);
        beans.add(xwdt);
        TabItemBean sykp = new TabItemBean(R.color.color_FFF4E3, R.string.home_tab_sykp, Constant.HOME_NEWS_SYKP);
        beans.add(sykp);
        TabItemBean dzjk = new TabItemBean(R.color.color_FDECE9, R.string.home_tab_dzjk, Constant.HOME_NEWS_DZJK);
        beans.add(dzjk);
        TabItemBean zcfg = new TabItemBean(R.color.color_f4e9ff, R.string.home_tab_zcfg, Constant.HOME_NEWS_ZCFG);
        beans.add(zcfg);
        TabItemBean gzdt = new TabItemBean(R.color.color_DFFFE2, R.string.home_tab_gzdt, Constant.HOME_NEWS_GZDT);
        beans.add(gzdt);
        TabItemBean mshc = new TabItemBean(R.color.color_ECF2FF, R.string.home_tab_mshc, Constant.HOME_NEWS_MSHC);
        beans.add(mshc);

        mHeadRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<TabItemBean, BaseHolder> adapter;
        mHeadRecycler.setAdapter(adapter = new BaseQuickAdapter<TabItemBean, BaseHolder>(R.layout.home_tab_layout, beans) {
            @Override
            protected void convert(BaseHolder helper, TabItemBean item) {
                TextView tvText = helper.getView(R.id.tv_tab);
                tvText.setText(item.getTitle());
                // Builds the tab background from the item's colour resource through
                // DrawableHelper, with a 2dp value converted to pixels for the screen density.
                Drawable drawable = DrawableHelper.getShapeDrawable(getResources().getColor(item.getBgId()), 0, 0, DensityUtil.dip2px(getActivity(), 2));
                tvText.setBackground(drawable);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TabItemBean item = (TabItemBean) adapter.getItem(position);
                int type = item.getType();
                // The HOME_NEWS_MSHC tab opens a web page; every other type opens
                // LatestInfoActivity for that type.
                if (type == Constant.HOME_NEWS_MSHC){
                    WebActivity.start(getActivity(),Constant.H5_TEACH_LIST,"",false);
                }else {
                    LatestInfoActivity.start(getActivity(), type);
                }

            }
        });
    }


    /**
     * The two requests run independently, and each one ends the refresh indicator in its own
     * onAfter.
     */
    private void refreshApiData() {
        getHeaderData();
        getNewsData();
    }

    private void initNewsList() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mAdapter = new LatestInformationAdapter(getContext(), mInfoBeans);
        recyclerView.setAdapter(mAdapter);
    }

    private void setBannerParams() {
        mSlider.setImageLoader(new BannerGlideImageLoader());
        mSlider.setBannerStyle(1);
        mSlider.isAutoPlay(true);
        // Slides advance every 4000 ms while auto-play is on; onResume and onPause start and stop
        // it.
        mSlider.setDelayTime(4000);
        mSlider.setIndicatorGravity(6);
    }

    /**
     * The enrol, practice and recruit buttons go no further when AuthUtil.checkLogin returns true;
     * the verification page opens without that check.
     */
    @OnClick({R.id.tv_baoming, R.id.tv_recruit, R.id.tv_zscy, R.id.tv_all, R.id.tv_lianx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baoming: {
                if (AuthUtil.checkLogin(getActivity())) return;
                EnrolActivity.start(getContext());
            }
            break;
            case R.id.tv_lianx: {
                if (AuthUtil.checkLogin(getActivity())) return;
                ExamActivity.start(getActivity());
            }
            break;
            case R.id.tv_zscy:
                ImmersiveWebActivity.start(getActivity(), Constant.H5_VERIFICATION, "", false);
                break;
            case R.id.tv_recruit:
                if (AuthUtil.checkLogin(getActivity())) return;
                ResumeDetailActivity.start(getActivity(), Constant.H5_RECRUIT, "", false);
                break;
        }
    }

    private void getHeaderData() {
        model.getHomeIndex(new ErrorHandlerSubscriber<HomeIndexBean>() {
            @Override
            public void onNext(HomeIndexBean homeIndexBean) {
                setBannerData(homeIndexBean.getAd());
                setSwitcherData(homeIndexBean.getNotice());
            }

            @Override
            protected void onAfter() {
                super.onAfter();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void getNewsData() {
        // A refresh restarts paging: page becomes 1, this request uses it, and the post-increment
        // leaves 2 for the next load-more.
        if (isRefresh) {
            page = 1;
        }
        model.getNews(page++, pageSize, Constant.HOME_NEWS_ALL, new ErrorHandlerSubscriber<NewsBean>() {
            @Override
            public void onNext(NewsBean newsBean) {
                mRefreshLayout.setEnableLoadmore(true);
                // The old items are cleared only once the new first page has arrived, so a failed
                // refresh keeps the previous list; the no-more-data state is also reset.
                if (isRefresh) {
                    mInfoBeans.clear();
                    mRefreshLayout.setLoadmoreFinished(false);
                }
                mInfoBeans.addAll(newsBean.getList());
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
                // A short page marks the end: with pageSize 10, a page of 7 items stops further
                // load-more. A page of exactly 10 keeps load-more open, so one more request may
                // come back empty.
                if (newsBean.getList().size() < pageSize) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            protected void onFail(BaseException e) {
                super.onFail(e);
                // Undoes the post-increment so the same page is asked for next time; requesting
                // page 3 moves page to 4, and a failure puts it back to 3.
                page--;
            }

            @Override
            protected void onAfter() {
                // Closes both the refresh and the load-more indicators, because this subscriber
                // serves both gestures.
                super.onAfter();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Stores the ad list for click lookups and gives the slider only each ad's image value, in the
     * same order.
     */
    private void setBannerData(List<HomeIndexBean.AdBean> list) {
        mBannerList = list;
        List<String> adList = new ArrayList<>();
        for (HomeIndexBean.AdBean bean : list) {
            adList.add(bean.getImg());
        }
        mSlider.setImages(adList);
        mSlider.start();
        // With zero or one ad there is nothing to rotate, so auto-play is stopped right after
        // start().
        if (list.size() <= 1) {
            mSlider.stopAutoPlay();
        }

    }

    /**
     * Shows each notice's title in the auto-scrolling text view; positions line up with
     * mNoticeList for click handling.
     */
    private void setSwitcherData(List<HomeIndexBean.NoticeBean> notice) {
        mNoticeList = notice;
        ArrayList<String> noticeList = new ArrayList<>();
        for (HomeIndexBean.NoticeBean bean : notice) {
            noticeList.add(bean.getAffichet_Name());
        }
        mTextSwitcher.setAdapter(new AutoScrollTextViewAdapter(noticeList));
        mTextSwitcher.startAutoScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the notice strip's auto-scroll together with the view, since every header response
        // restarts it.
        mTextSwitcher.stopAutoScroll();
    }

    /**
     * Implemented by the host activity; it receives each vertical offset of the collapsing app
     * bar.
     */
    public interface OnHomeListener {
        void onBarAlphaListener(int verticalOffset);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner rotation runs only while the fragment is resumed; onPause stops it again.
        mSlider.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSlider.stopAutoPlay();
    }

}
