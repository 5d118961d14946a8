/*
 * Shows the courses of one study plan as a list of cards, each with a name, a period text, a
 * completion bar and a media-type flag. The list is loaded from OnlineCourseModel when the
 * fragment is set up, and again whenever a refresh event arrives on the bus. Each load replaces
 * the whole list. It then reports three things to the host context, if that context implements
 * OnClassCardListener: the course marked as last studied (or else the first one), the summed class
 * count of finished courses, and the number of courses. Tapping a card opens PlayActivity for that
 * course.
 */
package com.belvivia.www.belvivia.ui.learn.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.CourseListBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.adapter.BaseHolder;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.widget.NumberProgressBar;
import com.belvivia.www.belvivia.data.http.OnlineCourseModel;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.learn.activity.PlayActivity;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ClassCardListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String mPlanId;
    private ArrayList<CourseListBean.DataBean> mDataBeans;
    BaseQuickAdapter<CourseListBean.DataBean, BaseHolder> mQuickAdapter;
    OnlineCourseModel<FragmentEvent> courseModel;
    /**
     * Starts true and is cleared by the first bus refresh. getData's subscriber calls
     * ProgressDialogSubscriber's own onSubscribe only while this is true, so later silent reloads
     * skip it.
     */
    private boolean isShowLoading = true;
    /**
     * Set in onAttach only when the host context implements the interface. It stays null
     * otherwise, and the summary callback is then skipped.
     */
    private OnClassCardListener mOnClassCardListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnClassCardListener){
            mOnClassCardListener = (OnClassCardListener) context;
        }
    }

    /**
     * Stores the plan id under "planId". init fetches data only when arguments exist, so a
     * fragment built with the plain constructor never loads anything.
     */
    public static ClassCardListFragment instance(String planId) {
        ClassCardListFragment fragment = new ClassCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("planId", planId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.root_recyclerview;
    }

    @Override
    protected void init() {
        courseModel = new OnlineCourseModel<>(this);
        mDataBeans = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mQuickAdapter = new BaseQuickAdapter<CourseListBean.DataBean, BaseHolder>(R.layout.class_card_item, mDataBeans) {
            @Override
            protected void convert(BaseHolder helper, CourseListBean.DataBean item) {
                helper.setText(R.id.tv_name, item.getCourseware_CsName());
                TextView tvTime = helper.getView(R.id.tv_time);
                CommonUtil.setTextByResId(tvTime, R.string.class_xf_time, item.getPeriod());
                NumberProgressBar progressBar = helper.getView(R.id.progress_bar);
                progressBar.setMax(100);
                // The percentage arrives as text such as "37.5%". The sign is stripped, the rest
                // is parsed as a double and truncated, giving 37 on the 0–100 bar. A null or
                // non-numeric value throws here.
                int progress = (int) Double.parseDouble(item.getCompletePercentage().replace("%", ""));
                progressBar.setProgress(progress);
                ImageView mImgFlag = helper.getView(R.id.img_flag);
                // Only the video and file types set a flag image.
                switch (item.getLx()) {
                    case Constant.MEDIA_VIDEO:
                        mImgFlag.setImageResource(R.drawable.ic_video_flag);
                        break;
                    case Constant.MEDIA_FILE:
                        mImgFlag.setImageResource(R.drawable.ic_file_flag);
                        break;
                }
            }
        });
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDataBeans directly, because the adapter was built on that
                // same list instance.
                PlayActivity.start(getActivity(), mDataBeans.get(position));
            }
        });
        if (getArguments() != null) {
            mPlanId = getArguments().getString("planId");
            getData();
        }
    }

    /**
     * RxBus delivers this on the main thread for the refresh tag. The Boolean payload is not used;
     * it only triggers a reload without the loading step.
     */
    @Subscribe(tags = {@Tag(EventType.LEARN_CLASS_CARD_REFRESH_LIST)}, thread = EventThread.MAIN_THREAD)
    public void refresh(Boolean refresh) {
        isShowLoading = false;
        getData();
    }

    private void getData() {
        courseModel.myCourseOfStudy(mPlanId, new ProgressDialogSubscriber<CourseListBean>(getActivity()) {
            @Override
            public void onSubscribe(Disposable d) {
                if (isShowLoading) {
                    super.onSubscribe(d);
                }
            }

            @Override
            public void onNext(CourseListBean courseListBean) {
                int finishClassCount = 0;
                // Defaults to the first item, so the listener still gets a course when none is
                // flagged last. It is null only for an empty response, in which case the listener
                // is not called.
                CourseListBean.DataBean lastBean = courseListBean.getData().isEmpty() ? null : courseListBean.getData().get(0);
                for (CourseListBean.DataBean bean : courseListBean.getData()) {
                    // Example: classX values 2 (finished), 3 (not finished) and 4 (finished) give
                    // finishClassCount 6. If several beans have last == 1, the later one in the
                    // list wins.
                    if(bean.getZt() == Constant.COURSE_FINISH){
                        finishClassCount += bean.getClassX();
                    }
                    if(bean.getLast() == 1){
                        lastBean = bean;
                    }
                }
                // The list is cleared and refilled in place rather than replaced, because the
                // adapter holds this same reference.
                mDataBeans.clear();
                mDataBeans.addAll(courseListBean.getData());
                mQuickAdapter.notifyDataSetChanged();
                if(mOnClassCardListener != null && lastBean != null){
                    mOnClassCardListener.setPreData(lastBean, finishClassCount, mDataBeans.size());
                }
            }
        });
    }

    /**
     * classCount receives the summed classX of finished courses, and courseCount receives the
     * number of courses in the latest response.
     */
    public interface OnClassCardListener {
        void setPreData(CourseListBean.DataBean model, int classCount, int courseCount);
    }
}
