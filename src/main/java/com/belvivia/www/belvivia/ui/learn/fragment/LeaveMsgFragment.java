/*
 * Shows the paged messages left on one courseware item and lets the user post a new one.
 * Pull-to-refresh reloads page 1 and replaces the list, while load-more fetches the next page and
 * appends to it. Each message becomes three rows in a MultiTypeAdapter: a header with the user
 * name, the text, and a divider. Posting goes through EditFullDialog into onSave, which saves via
 * the model and, on success, reloads from page 1 and closes the dialog. The refresh listener,
 * getData and its callbacks share isRefresh and page, so isRefresh must be set before every
 * getData call.
 */
package com.belvivia.www.belvivia.ui.learn.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.CourseListBean;
import com.belvivia.www.belvivia.bean.LeaveMsgBean;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.widget.EditFullDialog;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.data.http.OnlineCourseModel;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.learn.multi.Divide;
import com.belvivia.www.belvivia.ui.learn.multi.DivideViewBinder;
import com.belvivia.www.belvivia.ui.learn.multi.IcHeader;
import com.belvivia.www.belvivia.ui.learn.multi.IcHeaderTwo;
import com.belvivia.www.belvivia.ui.learn.multi.IcHeaderTwoViewBinder;
import com.belvivia.www.belvivia.ui.learn.multi.IcHeaderViewBinder;
import com.belvivia.www.belvivia.ui.learn.multi.TextBean;
import com.belvivia.www.belvivia.ui.learn.multi.TextBeanViewBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class LeaveMsgFragment extends BaseFragment implements EditFullDialog.OnEditFullDialogListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiView)
    MultipleStatusView mMultiView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the arguments in init. getData and onSave call methods on it without a null check,
     * so the fragment needs the argument that instance supplies.
     */
    private CourseListBean.DataBean mCourseData;
    @BindView(R.id.flt_msg)
    View mFltMsg;

    public static LeaveMsgFragment instance(CourseListBean.DataBean data) {
        LeaveMsgFragment fragment = new LeaveMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_leave_msg_layout;
    }

    /**
     * Handed to the adapter by reference. Rows are cleared and appended in place, followed by a
     * notify.
     */
    ArrayList<Object> mItems = new ArrayList<>();
    MultiTypeAdapter mTypeAdapter;
    OnlineCourseModel<FragmentEvent> mModel;
    EditFullDialog mFullDialog;

    @Override
    protected void init() {
        if (getArguments() != null) {
            mCourseData = (CourseListBean.DataBean) getArguments().getSerializable("courseData");
        }
        mModel = new OnlineCourseModel<>(this);
        // Turns off loading the next page automatically, so onLoadmore runs only when load-more is
        // triggered explicitly.
        mRefreshLayout.setEnableAutoLoadmore(false);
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
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTypeAdapter = new MultiTypeAdapter();
        mTypeAdapter.setItems(mItems);
        mTypeAdapter.register(Divide.class, new DivideViewBinder());
        mTypeAdapter.register(IcHeader.class, new IcHeaderViewBinder());
        mTypeAdapter.register(IcHeaderTwo.class, new IcHeaderTwoViewBinder());
        mTypeAdapter.register(TextBean.class, new TextBeanViewBinder());
        mRecyclerView.setAdapter(mTypeAdapter);

        mFltMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once and reused. Its content is reset to empty before
                // every show, so a previous entry is not shown again.
                if (mFullDialog == null) {
                    mFullDialog = EditFullDialog.instance("我要留言", "", "收到留言后，我们会及时回复，请耐心等待…");
                    mFullDialog.setListener(LeaveMsgFragment.this);
                }
                mFullDialog.setContent("");
                mFullDialog.show(getActivity().getSupportFragmentManager(), "fullDialog");
            }
        });
        getData();
    }

    /**
     * page is 1-based, and each request asks for pageSize messages.
     */
    private int page = 1;
    private int pageSize = 5;
    private boolean isRefresh = true;

    private void getData() {
        // Example: a refresh requests page 1, two load-mores then request pages 2 and 3, and the
        // next refresh goes back to 1.
        page = isRefresh ? 1 : page + 1;
        mModel.getLeaveMsgData(mCourseData.getCourseware_CsID(), page, pageSize, new ErrorHandlerSubscriber<LeaveMsgBean>() {
            @Override
            public void onNext(LeaveMsgBean leaveMsgBean) {
                setUpData(leaveMsgBean);
            }

            // Left empty so failures show no message of their own; onFail decides what the user
            // sees.
            @Override
            protected void showErrorMsg(BaseException exception) {
            }

            @Override
            protected void onFail(BaseException e) {
                super.onFail(e);
                // A failed refresh shows the empty view. A failed load-more rolls the counter
                // back, so the next attempt asks for the same page again.
                if (isRefresh) showEmpty();
                else page--;
            }

            @Override
            protected void onAfter() {
                // Ends both the refresh and the load-more animation whichever one was running,
                // after success as well as failure.
                super.onAfter();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    protected void setUpData(LeaveMsgBean leaveMsgBean) {
        // Re-enables load-more, which showEmpty turns off.
        mRefreshLayout.setEnableLoadmore(true);
        boolean hasData = leaveMsgBean.getList().size() != 0;
        if (hasData) {
            if (isRefresh) {
                mItems.clear();
                mMultiView.showContent();
            }
            parseData(leaveMsgBean);
        } else {//没有数据时，刷新则显示空页面
            // An empty later page keeps the rows already shown. Only a refresh with no messages
            // switches to the empty view.
            if (isRefresh) {
                showEmpty();
            }
        }
        // A short page marks the end. With pageSize 5, a page of 3 stops further loading, while a
        // full page of 5 allows another request even if that next page turns out empty.
        mRefreshLayout.setLoadmoreFinished(!(leaveMsgBean.getList().size() >= pageSize));
    }

    private void parseData(LeaveMsgBean bean) {
        List<LeaveMsgBean.TksMsg> list = bean.getList();
        for (int i = 0; i < list.size(); i++) {
            LeaveMsgBean.TksMsg tksMsg = list.get(i);

            IcHeader icHeader = new IcHeader("",tksMsg.getEvaluation_UserName());
            mItems.add(icHeader);
            TextBean textBean = new TextBean(tksMsg.getEvaluation_Content());
            mItems.add(textBean);
            Divide divide = new Divide();
            mItems.add(divide);
        }
        // Notifies the whole set after appending. Each message adds three rows, so a full page of
        // 5 adds 15 rows.
        mTypeAdapter.notifyDataSetChanged();
    }

    private void showEmpty() {
        mRefreshLayout.setEnableLoadmore(false);
        mMultiView.showCommonEmpty(R.drawable.ic_leave_msg_empty_bg, R.string.course_leave_msg_empty);
    }

    @Override
    public void onSave(String content, boolean isSame) {
        mModel.saveLeaveMsg(mCourseData.getCourseware_CsID(), mCourseData.getCourseware_CsName(),
                content, new ProgressDialogSubscriber<BaseBean>(getActivity()) {
                    @Override
                    public void onNext(BaseBean chapterDataList) {
                        isRefresh = true;
                        getData();
                        mFullDialog.dismiss();
                    }
                });
    }
}
