/*
 * Shows a paged list of LookPointBean items in a pull-to-refresh RecyclerView, with inline video
 * playback supplied by BaseListVideoFragment through the adapter's ListPlayLogic. Refresh and
 * load-more gestures both go through getData, which stops the playing item, computes the page and
 * hands the result to a subscriber that replaces or extends mList and then notifies the adapter.
 * The isRefresh flag is set by the gesture before each fetch and read again when the response
 * arrives. In the collect list, un-starring an item removes it at once, and login or logout events
 * trigger a fresh refresh.
 */
package com.belvivia.www.belvivia.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.LookPointBean;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.data.http.LookPointModel;
import com.belvivia.www.belvivia.ui.lookpoint.ListPlayLogic;
import com.belvivia.www.belvivia.ui.lookpoint.LookPointAdapter;
import com.belvivia.www.belvivia.ui.videoplay.BaseListVideoFragment;
import com.belvivia.www.belvivia.common.EventType;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class LookPointFragment extends BaseListVideoFragment implements OnReceiverEventListener,
        OnPlayerEventListener, OnRefreshLoadmoreListener, LookPointAdapter.OnVideoStarListener {

    private static final String TAG = "LookPointFragment";
    @BindView(R.id.listPlayContainer)
    FrameLayout mContainer;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multiView)
    MultipleStatusView mMultiView;

    /**
     * Backing list shared with LookPointAdapter; it is mutated in place and followed by
     * notifyDataSetChanged, so the adapter must keep this same instance.
     */
    ArrayList<LookPointBean.DataBean> mList = new ArrayList<>();
    private LookPointAdapter mPointAdapter;

    /**
     * Set by onRefresh/onLoadmore right before getData; decides the page number and whether the
     * response replaces or appends.
     */
    private boolean isRefresh = true;
    private int page = 0;
    private int pageSize = 10;
    private LookPointModel<FragmentEvent> mModel;
    private int mType = LookPointModel.LOOK_MAIN;

    /**
     * Factory that stores the list type under "type"; init reads it back, and without arguments
     * mType stays LOOK_MAIN.
     */
    public static LookPointFragment instance(int type) {
        LookPointFragment lookPointFragment = new LookPointFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        lookPointFragment.setArguments(bundle);
        return lookPointFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_look_point_layout;
    }

    @Override
    protected FrameLayout getVideoContainer() {
        return mContainer;
    }

    @Override
    protected void init() {
        mModel = new LookPointModel<>(this);
        mRefreshLayout.setEnableAutoLoadmore(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DefaultItemAnimator animator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        // Turns off the change cross-fade so a full notifyDataSetChanged does not animate every
        // visible row.
        animator.setSupportsChangeAnimations(false);
        mPointAdapter = new LookPointAdapter(mRecyclerView, mList, getActivity(), this);
        mRecyclerView.setAdapter(mPointAdapter);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        // Starts the first load through onRefresh; getData reads mType only when it runs.
        mRefreshLayout.autoRefresh();
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        super.init();
    }

    @Override
    protected ListPlayLogic getListPlayLogic() {
        return mPointAdapter.getListPlayLogic();
    }

    @Override
    public void attachFullScreen() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        super.attachFullScreen();
    }

    @Override
    public void attachList() {
        // attachList can arrive before init has built the adapter; the refresh controls are
        // re-enabled only once it exists.
        if (mPointAdapter != null) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadmore(true);
            super.attachList();
        }

    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        super.onPlayerEvent(eventCode, bundle);
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                int mCruPos = bundle.getInt(EventKey.INT_ARG1);
                Log.d(TAG, "onPlayerEvent: " + mCruPos);
                // Stores the reported playback position on the item at the current play position,
                // so the progress stays with that list entry.
                LookPointBean.DataBean dataBean = mPointAdapter.getItem(mPointAdapter.getListPlayLogic().getPlayPosition());
                if (dataBean != null) {
                    dataBean.setCurPos(mCruPos);
                }
                break;
        }
    }

    private void getData() {
        // The list is about to change, so the playing item is stopped first.
        mPointAdapter.getListPlayLogic().stopCurPosPlay();
        if (isRefresh) {
            // Page numbering depends on type: LOOK_MAIN starts at 0 and every other type at 1;
            // load-more adds one, so a collect list goes 1, 2, 3.
            page = mType == LookPointModel.LOOK_MAIN ? 0 : 1;
        } else {
            page = page + 1;
        }
        mModel.getLookPointModel(mType, page, pageSize, new ErrorHandlerSubscriber<LookPointBean>() {
            @Override
            public void onNext(LookPointBean bean) {
                List<LookPointBean.DataBean> dBeans;
                // The response carries its items in either getData or getList; getList is used
                // only when getData is null.
                if (bean.getData() == null) {
                    dBeans = bean.getList();
                } else {
                    dBeans = bean.getData();
                }
                if (isRefresh) {
                    mList.clear();
                    if (dBeans.size() == 0) {
                        showEmpty();
                    } else {
                        mMultiView.showContent();
                    }
                }
                mList.addAll(dBeans);
                // A short page means the end: with pageSize 10, a page of 7 items disables further
                // load-more.
                mRefreshLayout.setLoadmoreFinished(dBeans.size() < pageSize);
                mPointAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(BaseException e) {
                super.onFail(e);
                // Rolls back the increment from a failed load-more, e.g. page 3 fails and returns
                // to 2, so the next attempt asks for 3 again.
                if (!isRefresh) page--;
            }

            @Override
            protected void onAfter() {
                super.onAfter();
                mContainer.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    private void showEmpty() {
        // Only the collect list gets an empty placeholder; other types keep their current view on
        // an empty refresh.
        if (mType == LookPointModel.LOOK_COLLECT) {
            mMultiView.showCommonEmpty(R.drawable.ic_collect_empty_bg,R.string.collect_empty_tips);
        }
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

    /**
     * Login and logout both reload the list on the main thread; the Boolean payload is ignored.
     */
    @Subscribe(tags = {@Tag(EventType.LOGIN_OUT), @Tag(EventType.LOGIN_SUCCESS)}, thread = EventThread.MAIN_THREAD)
    public void loginOut(Boolean login) {
        onRefresh(null);
    }

    @Override
    public void onStarListener(LookPointBean.DataBean data, boolean isColl) {
        // In the collect list an un-star removes the item locally without a refetch; when the last
        // one goes, the empty view appears and load-more is closed.
        if (mType == LookPointModel.LOOK_COLLECT && !isColl) {
            mList.remove(data);
            mPointAdapter.notifyDataSetChanged();
            if (mList.size() == 0) {
                showEmpty();
                mRefreshLayout.setLoadmoreFinished(true);
            }
        }
    }
}
