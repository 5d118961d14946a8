/*
 * Lists the user's exam plans and starts an attempt when one is tapped. getListData fetches the
 * plans and onNext chooses between an enrol prompt, a go-to-learn prompt and the list itself. The
 * RecyclerView and pull-to-refresh are wired lazily the first time content arrives, and later
 * loads only refresh the adapter. Tapping a plan first asks the server how many attempts remain;
 * confirming the dialog opens ExamStartActivity. An RxBus event on EXAM_REFRESH_LIST, posted by
 * the answer screen after saving, reloads the list.
 */
package com.belvivia.www.belvivia.ui.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.exam.ExamPapersCount;
import com.belvivia.www.belvivia.bean.exam.ExamPlanBean;
import com.belvivia.www.belvivia.bean.exam.ExamPlanListBean;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.listener.OnItemClickListener;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.widget.CustomDialog;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.common.widget.SpacesItemDecoration;
import com.belvivia.www.belvivia.data.http.ExamModel;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.enrol.activity.EnrolActivity;
import com.belvivia.www.belvivia.ui.exam.adapter.ExamAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ExamActivity extends BaseActivity implements OnItemClickListener<ExamPlanBean> {

    private static final String TAG = ExamActivity.class.getSimpleName();
    ExamModel<ActivityEvent> mExamModel;
    @BindView(R.id.multiView)
    MultipleStatusView multiView;
    /**
     * Not bound by ButterKnife: showExamView takes it from the MultipleStatusView's content view
     * on first use, and its null check decides whether setup still has to run.
     */
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ExamAdapter mExamAdapter;
    private CustomDialog mCustomDialog;
    /**
     * Once true, onSubscribe skips the progress dialog; nothing shown here sets it back to false,
     * so every load after the first refresh stays silent.
     */
    private boolean isRefresh = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExamActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.exam_home_fragment_layout;
    }

    @Override
    protected void init() {
        setTitle(getString(R.string.home_header_tab_lianxi));
        if (mExamModel == null) {
            mExamModel = new ExamModel<>(this);
        }
        // Load-more is always off; refresh stays unset until showExamView enables it alongside its
        // listener.
        mRefreshLayout.setEnableLoadmore(false);
        getListData();
    }


    /**
     * Receives the EXAM_REFRESH_LIST bus event on the main thread; the Boolean payload is ignored
     * and the list always reloads quietly.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag(EventType.EXAM_REFRESH_LIST)
    })
    public void refresh(Boolean refresh) {
        isRefresh = true;
        getListData();
    }

    public void getListData() {
        mExamModel.getExamPlan(
                new ProgressDialogSubscriber<ExamPlanListBean>(this) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Calling super only on the first load shows the progress dialog;
                        // pull-to-refresh and bus refreshes already have their own indicator or
                        // need none.
                        if (!isRefresh) {
                            super.onSubscribe(d);
                        }

                    }

                    @Override
                    public void onNext(ExamPlanListBean examListBean) {
                        // Checks run in order: no enrolments leads to the enrol prompt; enrolled
                        // but with a study value of 0, or an empty plan list, leads to the learn
                        // prompt; otherwise the list is shown.
                        if (examListBean.getEnlists() == 0) {
                            showEmptyView(false);
                        } else if (examListBean.getStudy() == 0 || examListBean.getData().size() == 0) {
                            showEmptyView(true);
                        } else {
                            showExamView(examListBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    protected void onAfter() {
                        // Runs after either outcome so the pull-to-refresh spinner always stops.
                        mRefreshLayout.finishRefresh();
                    }
                }
        );
    }

    private void showExamView(ExamPlanListBean examListBean) {
        multiView.showContent();
        if (mRecyclerView == null) {
            List<ExamPlanBean> list = new ArrayList<>();
            mRecyclerView = (RecyclerView) multiView.getContentView();
            DefaultItemAnimator animator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
            // Disabling change animations stops rows from flashing when adapter.refresh rebinds
            // them.
            animator.setSupportsChangeAnimations(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(this, 12));
            mExamAdapter = new ExamAdapter(this, list, this);
            mRecyclerView.setAdapter(mExamAdapter);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    isRefresh = true;
                    getListData();
                }
            });
        }
        mExamAdapter.refresh(examListBean.getData());
    }

    /**
     * Passing true shows the no-exam state, whose button opens MainActivity with argument 1; false
     * shows the enrol state. Both buttons finish this screen after navigating.
     */
    private void showEmptyView(boolean isBm) {
        if (isBm) {
            multiView.showCommonEmpty(R.drawable.ic_exam_empty_no_bg, R.string.exam_home_empty_no_exam_tips, R.string.go_to_learn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.start(ExamActivity.this, 1);
                    finish();
                }
            });
        } else {
            multiView.showCommonEmpty(R.drawable.ic_exam_empty_bg, R.string.exam_home_empty_tips, R.string.go_to_enrol, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EnrolActivity.start(ExamActivity.this);
                    finish();
                }
            });
        }
    }

    @Override
    public void onItemClickListener(final ExamPlanBean planBean, int i) {

        mExamModel.checkExamPapersCount(planBean.getExamPlan_ExamId(), planBean.getPlanID(), new ProgressDialogSubscriber<ExamPapersCount>(this) {
            @Override
            public void onNext(ExamPapersCount examPapersCount) {
                // The message embeds the remaining attempt count from the server. Only the
                // right-hand button has a listener; it dismisses the dialog and then starts the
                // attempt for the tapped plan.
                DialogUtil.showLRDialog(ExamActivity.this, "", "该课程还有" + examPapersCount.getCount() + "次考试机会,\n是否继续考试", "取消", "继续", null
                        , new CustomDialog.OnCustomClickListener() {
                            @Override
                            public void onClick(CustomDialog customDialog) {
                                customDialog.dismiss();
                                ExamStartActivity.start(ExamActivity.this, planBean);
                            }
                        }).show();
            }

            @Override
            protected void onFail(BaseException e) {
                super.onFail(e);
                // Code 0 gets a modal dialog, built once and reused with new text, followed by a
                // quiet list reload so the plan's state updates. Any other code just shows a
                // toast.
                if (e.getCode() == 0) {
                    if (mCustomDialog == null) {
                        mCustomDialog = DialogUtil.showSingleBtnDialog(ExamActivity.this, "", "\n" + e.getDisplayMessage() + "\n",
                                new CustomDialog.OnCustomClickListener() {
                                    @Override
                                    public void onClick(CustomDialog customDialog) {
                                        customDialog.dismiss();
                                    }
                                });
                    }
                    mCustomDialog.setContentText("\n" + e.getDisplayMessage() + "\n").show();
                    refresh(true);
                } else {
                    RxToast.normal(e.getDisplayMessage());
                }

            }

            // Left empty, so this hook displays nothing; messages come only from the onFail
            // branches above.
            @Override
            protected void showErrorMsg(BaseException exception) {

            }
        });


    }
}
