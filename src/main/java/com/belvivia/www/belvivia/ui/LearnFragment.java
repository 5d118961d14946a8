/*
 * Shows the user's study courses in a refreshable list; each row has a circular completion
 * indicator and a status label worked out from the completion percentage. init() creates the
 * course model, sets up the list and loads it once with the progress dialog. Pull-to-refresh and
 * the bus events for a list refresh or a successful login reload it without the dialog by clearing
 * isShowDialog. An empty or failed response shows an empty state whose button opens enrolment, and
 * tapping a course opens its detail page.
 */
package com.belvivia.www.belvivia.ui;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.MyStudyBean;
import com.belvivia.www.belvivia.common.adapter.BaseHolder;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.common.widget.SpacesItemDecoration;
import com.belvivia.www.belvivia.data.http.OnlineCourseModel;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.enrol.activity.EnrolActivity;
import com.belvivia.www.belvivia.ui.learn.activity.CourseDetailActivity;
import com.belvivia.www.belvivia.common.EventType;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.white.progressview.CircleProgressView;

import io.reactivex.disposables.Disposable;

public class LearnFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multiView)
    MultipleStatusView mMultiView;
    OnlineCourseModel<FragmentEvent> courseModel;
    private BaseQuickAdapter<MyStudyBean.DataBean, BaseHolder> mAdapter;
    /**
     * Decides whether the next load shows the progress dialog; it is true only for the first load,
     * because every later path sets it false and nothing sets it back.
     */
    private boolean isShowDialog = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_handout;
    }

    @Override
    protected void init() {
        courseModel = new OnlineCourseModel<>(this);
        // Only pull-to-refresh is offered; the list is loaded in one request with no paging.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableAutoLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowDialog = false;
                getData();
            }
        });
        initRecyclerView();
        getData();
    }

    /**
     * Runs on the main thread for either bus tag; the Boolean payload is ignored and the list
     * always reloads without the dialog.
     */
    @Subscribe(tags = {@Tag(EventType.LEARN_REFRESH_LIST),
    @Tag(EventType.LOGIN_SUCCESS)
    }, thread = EventThread.MAIN_THREAD)
    public void refresh(Boolean refresh) {
        isShowDialog = false;
        getData();
    }

    private void initRecyclerView() {
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(getContext(), 6));
        // The adapter starts with no data; rows arrive through setNewData in getData.
        mRecyclerView.setAdapter(mAdapter = new BaseQuickAdapter<MyStudyBean.DataBean, BaseHolder>(R.layout.learn_item_course, null) {
            @Override
            protected void convert(BaseHolder helper, MyStudyBean.DataBean model) {
                helper.setText(R.id.tv_course_name, model.getPlanName());
                helper.setText(R.id.tv_class_hour, model.getClassX() + "课时");
                // The percentage arrives as text such as "37.5%": the sign is stripped, the rest
                // is parsed as a double and truncated, which gives 37.
                int progress = (int) Double.parseDouble(model.getCompletePercentage().replace("%", ""));
                CircleProgressView progressView = (CircleProgressView) helper.getView(R.id.progress_view);
                progressView.setProgress(progress);
                // 0 shows the start label and 100 the finished label, and anything else the
                // continue label; 99.9% truncates to 99 and still counts as in progress.
                if (progress == 0) {
                    helper.setText(R.id.tv_status, "开始学习");
                    helper.setTextColorResId(R.id.tv_status, R.color.colorAccent);
                } else if (progress == 100) {
                    helper.setText(R.id.tv_status, "已学完");
                    helper.setTextColorResId(R.id.tv_status, R.color.color_66);
                } else {
                    helper.setText(R.id.tv_status, "继续学习");
                    helper.setTextColorResId(R.id.tv_status, R.color.yellow);
                }

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyStudyBean.DataBean dataBean = mAdapter.getItem(position);
                // Opens the detail page with the tapped course's plan id and class-hour value.
                CourseDetailActivity.start(getActivity(), dataBean.getPlanID(), dataBean.getClassX());
            }
        });
    }

    private void getData() {
        courseModel.myStudy(new ProgressDialogSubscriber<MyStudyBean>(getActivity()) {
            @Override
            public void onSubscribe(Disposable d) {
                // The superclass's subscribe handling runs only while isShowDialog is true, which
                // separates the first, dialog-backed load from silent reloads.
                if (isShowDialog)
                    super.onSubscribe(d);
            }

            @Override
            public void onNext(MyStudyBean studyBean) {
                // An empty data list leads to the same empty state as a failed request.
                if (studyBean.data.size() == 0) {
                    showEmpty();
                } else {
                    mMultiView.showContent();
                    mAdapter.setNewData(studyBean.data);
                }
            }

            @Override
            protected void onAfter() {
                super.onAfter();
                // Both indicators are closed, because this load may have been started by
                // pull-to-refresh or by a bus event.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // After the superclass's error handling, the empty state is shown in place of the
                // list.
                showEmpty();
            }
        });
    }

    private void showEmpty() {
        // The empty state's button sends the user to enrolment.
        mMultiView.showCommonEmpty(R.drawable.ic_exam_empty_bg, R.string.learn_home_empty_tips, R.string.go_to_enrol, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnrolActivity.start(getActivity());
            }
        });
    }
}
