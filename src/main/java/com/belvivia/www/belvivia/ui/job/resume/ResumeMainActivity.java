/*
 * Shows the user's resume as one RecyclerView list backed by a MultiTypeAdapter. The list holds
 * the basic info header, job intention, work experience and education, separated by dividers. init
 * registers a binder for each item class and then calls getData. A result with info shows the
 * content; otherwise an empty state appears whose button opens the resume agreement page. Every
 * edit or add callback opens ResumeActivity with a section constant and the whole bean. Updated
 * beans come back through the RxBus tag RESUME_MAIN_EDIT_RESULT into refresh, which rebuilds the
 * list and calls the refresh endpoint. The bottom controls toggle public or hidden status, refresh
 * the resume and open an H5 preview.
 */
package com.belvivia.www.belvivia.ui.job.resume;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.job.ResumeMainBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.DensityUtil;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.data.http.JobModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.common.ResumeAgreementWebActivity;
import com.belvivia.www.belvivia.ui.common.WebActivity;
import com.belvivia.www.belvivia.ui.enrol.multi.Divide;
import com.belvivia.www.belvivia.ui.enrol.multi.DivideViewBinder;
import com.belvivia.www.belvivia.ui.job.multi.ActionItem;
import com.belvivia.www.belvivia.ui.job.multi.ActionItemViewBinder;
import com.belvivia.www.belvivia.ui.job.multi.DivideMLR24;
import com.belvivia.www.belvivia.ui.job.multi.DivideMLR24ViewBinder;
import com.belvivia.www.belvivia.ui.job.multi.EduBeanViewBinder;
import com.belvivia.www.belvivia.ui.job.multi.HeadText;
import com.belvivia.www.belvivia.ui.job.multi.HeadTextViewBinder;
import com.belvivia.www.belvivia.ui.job.multi.ItemAdd;
import com.belvivia.www.belvivia.ui.job.multi.ItemAddViewBinder;
import com.belvivia.www.belvivia.ui.job.multi.ResumeHeadViewBinder;
import com.belvivia.www.belvivia.ui.job.multi.WorkItemViewBinder;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 我的简历
 */

public class ResumeMainActivity extends BaseActivity implements ResumeHeadViewBinder.OnEditHeadListener, ItemAddViewBinder.onItemAddListener,
        ActionItemViewBinder.OnActionEditListener, WorkItemViewBinder.OnWorkEditListener, EduBeanViewBinder.OnEduEditListener {

    @BindView(R.id.title_back)
    ImageButton mTitleBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_yulan)
    TextView mTvYL;
    @BindView(R.id.view_split)
    View mViewSplit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    @BindView(R.id.flt_yl)
    View bottomView;
    @BindView(R.id.multiView)
    MultipleStatusView mMultiView;
    @BindView(R.id.tv_open)
    TextView mTvOpen;

    // 1 -- 基本信息修改
    // 2 -- 教育背景添加/修改
    // 3 -- 工作经验添加/修改
    // 4 -- 求职意向添加/修改

    MultiTypeAdapter mTypeAdapter;
    /**
     * The same list instance is handed to the adapter, so parseData rebuilds it in place and then
     * notifies instead of setting a new list.
     */
    List<Object> mItems;
    /**
     * Latest bean from getData or from the bus; the handlers below read getInfo() from it to get
     * the resume id.
     */
    ResumeMainBean mMainBean;

    Divide divide;// 分割线 --  模块分割线
    DivideMLR24 smallDivide;// 分割线 -- 模块内分割线
    JobModel<ActivityEvent> mModel;

    public static void start(Context content) {
        content.startActivity(new Intent(content, ResumeMainActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_resume_main_layout;
    }

    @Override
    protected void init() {
        setTitle("个人简历");
        // model
        mModel = new JobModel<>(this);
        // adapter
        mTypeAdapter = new MultiTypeAdapter();
        mItems = new ArrayList<>();
        // Each class that parseData puts into mItems has a binder registered below, and the binder
        // is picked by the item's class.
        mTypeAdapter.setItems(mItems);
        mTypeAdapter.register(Divide.class, new DivideViewBinder());
        mTypeAdapter.register(DivideMLR24.class, new DivideMLR24ViewBinder());
        mTypeAdapter.register(HeadText.class, new HeadTextViewBinder());
        mTypeAdapter.register(ResumeMainBean.InfoBean.class, new ResumeHeadViewBinder(this));
        mTypeAdapter.register(ActionItem.class, new ActionItemViewBinder(this));
        mTypeAdapter.register(ItemAdd.class, new ItemAddViewBinder(this));
        mTypeAdapter.register(ResumeMainBean.WorkBean.class, new WorkItemViewBinder(this));
        mTypeAdapter.register(ResumeMainBean.EduBean.class, new EduBeanViewBinder(this));
        // 分割线
        divide = new Divide(DensityUtil.dip2px(this, 7), R.color.colo_f6);
        smallDivide = new DivideMLR24();
        // 数据展示
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mTypeAdapter);
        // The refresh button and the bottom bar stay hidden until showContent runs with loaded
        // info.
        mIbAdd.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        getData();
    }

    public void getData() {
        mModel.getResumeInfo(new ProgressDialogSubscriber<ResumeMainBean>(this) {
            @Override
            public void onNext(ResumeMainBean baseBean) {
                mMainBean = baseBean;
                // Content is shown only when both the bean and its info are present; otherwise the
                // empty state is shown.
                if (mMainBean != null && mMainBean.getInfo() != null)
                    showContent();
                else
                    showEmpty();
            }

            @Override
            protected void onFail(BaseException e) {
                // Only defers to the base subscriber; no retry and no empty state is set here.
                super.onFail(e);
            }
        });
    }

    private void showContent() {
        mMultiView.showContent();
        mIbAdd.setVisibility(View.VISIBLE);
        // The add button is reused as the refresh button, which is why the ib_add click sets the
        // "刷新成功" message.
        mIbAdd.setBackgroundResource(R.drawable.ic_refresh);
        bottomView.setVisibility(View.VISIBLE);
        // Status "1" selects the toggle, and the selected state is what updateResumeStatus reports
        // as "简历已公开".
        mTvOpen.setSelected("1".equals(mMainBean.getInfo().getStatus()));
        parseData();
    }

    private void showEmpty() {
        mMultiView.showCommonEmpty(R.drawable.ic_job_manager_empty_bg, R.string.job_manager_empty, R.string.job_manager_empty_btn,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResumeAgreementWebActivity.start(ResumeMainActivity.this, Constant.H5_RESUME_AGREEMENT);
                    }
                });
    }

    /**
     * Runs on the main thread because it touches views; a null bean is ignored and leaves the
     * current list unchanged.
     */
    @Subscribe(tags = {@Tag(EventType.RESUME_MAIN_EDIT_RESULT)}, thread = EventThread.MAIN_THREAD)
    public void refresh(ResumeMainBean mainBean) {
        if (mainBean == null)
            return;
        this.mMainBean = mainBean;
        showContent();
        // The tip must be set before refreshResume, because the toast reads the field only when
        // the request succeeds.
        refreshTips = "保存成功";
        refreshResume();
    }

    /**
     * Rebuilds the whole list from mMainBean. For two works and no education, the work section is
     * head, work0, smallDivide, work1, workAdd, and the education section is head then jyAdd. Job
     * intention shows an ActionItem only when both wantjob_status and work_place are non-empty;
     * otherwise it shows an ItemAdd.
     */
    private void parseData() {
        mItems.clear();
        // item
        ResumeMainBean.InfoBean infoBean = mMainBean.getInfo();
        mItems.add(infoBean);
        mItems.add(divide);
        // item -- 求职意向
        HeadText qzHead = new HeadText();
        qzHead.title = "求职意向";
        mItems.add(qzHead);
        if (!TextUtils.isEmpty(infoBean.getWantjob_status()) && !TextUtils.isEmpty(infoBean.getWork_place())) {
            ActionItem actionItem = new ActionItem(infoBean);
            mItems.add(actionItem);
        } else {
            // 添加
            ItemAdd qzAdd = new ItemAdd(Constant.RESUME_ACTION);
            mItems.add(qzAdd);
        }

        mItems.add(divide);
        // 工作经验
        HeadText workHead = new HeadText();
        workHead.title = "工作经验";
        mItems.add(workHead);
        // item -- 工作经验
        if (mMainBean.getWorks() != null) {
            // A small divider goes between entries only, never before the first, so n entries get
            // n-1 dividers.
            for (int i = 0; i < mMainBean.getWorks().size(); i++) {
                if (i != 0)
                    mItems.add(smallDivide);
                ResumeMainBean.WorkBean workBean = mMainBean.getWorks().get(i);
                mItems.add(workBean);
            }
        }
        // 工作经验添加
        ItemAdd workAdd = new ItemAdd(Constant.RESUME_WORK);
        mItems.add(workAdd);

        mItems.add(divide);
        // 教育
        HeadText jyHead = new HeadText();
        jyHead.title = "教育背景";
        mItems.add(jyHead);
        // item 教育背景
        if (mMainBean.getEducations() != null) {
            for (int i = 0; i < mMainBean.getEducations().size(); i++) {
                if (i != 0)
                    mItems.add(smallDivide);
                ResumeMainBean.EduBean eduBean = mMainBean.getEducations().get(i);
                mItems.add(eduBean);
            }
        }
        // 教育背景添加
        ItemAdd jyAdd = new ItemAdd(Constant.RESUME_EDU);
        mItems.add(jyAdd);

        mItems.add(divide);

        // The whole list is rebound, since any section may have changed size.
        mTypeAdapter.notifyDataSetChanged();
    }


    @Override
    public void onEditHead(ResumeMainBean.InfoBean data) {
        ResumeActivity.start(this, Constant.RESUME_BASE, mMainBean);
    }

    @Override
    public void onItemAdd(ItemAdd itemAdd) {
        // The type was fixed per section in parseData, so the same callback opens the right editor
        // for intention, work or education.
        ResumeActivity.start(this, itemAdd.type, mMainBean);
    }

    @Override
    public void onActionEdit() {
        ResumeActivity.start(this, Constant.RESUME_ACTION, mMainBean);
    }

    /**
     * Editing passes the entry id, while adding passes none; ResumeActivity gets the whole bean in
     * both cases.
     */
    @Override
    public void onWorkEdit(ResumeMainBean.WorkBean workBean) {
        // 工作经验编辑
        ResumeActivity.start(this, Constant.RESUME_WORK, mMainBean, workBean.getId());
    }

    @Override
    public void onEduEdit(ResumeMainBean.EduBean eduBean) {
        ResumeActivity.start(this, Constant.RESUME_EDU, mMainBean, eduBean.getId());
    }

    @OnClick({R.id.tv_open, R.id.ib_add, R.id.tv_yulan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                updateResumeStatus();
                break;
            case R.id.ib_add:
                refreshTips = "刷新成功";
                refreshResume();
                break;
            case R.id.tv_yulan:
                // The preview page URL is built from the resume id, opened with an empty title.
                WebActivity.start(this, JobModel.getH5ResumeDetail(mMainBean.getInfo().getId()), "", false);
                break;
        }
    }

    private void updateResumeStatus() {
        mModel.onoffResume(mMainBean.getInfo().getId(), new ProgressDialogSubscriber<BaseBean>(this) {
            @Override
            public void onNext(BaseBean baseBean) {
                // The toggle flips locally only after the server call succeeds; the status is not
                // reloaded from the server.
                mTvOpen.setSelected(!mTvOpen.isSelected());
                RxToast.normal(mTvOpen.isSelected() ? "简历已公开" : "简历已隐藏");
            }
        });
    }

    /**
     * Message shown by refreshResume on success; set by the caller to tell a save apart from a
     * manual refresh.
     */
    private String refreshTips = "";

    private void refreshResume() {
        // Success only shows the toast; the list is not reloaded here.
        mModel.refreshResume(mMainBean.getInfo().getId(), new ProgressDialogSubscriber<BaseBean>(this) {
            @Override
            public void onNext(BaseBean baseBean) {
                RxToast.normal(refreshTips);
            }
        });
    }

}
