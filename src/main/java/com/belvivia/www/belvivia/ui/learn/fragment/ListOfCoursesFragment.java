/*
 * Lists the items of one course within a plan and decides which item is current. After loading, it
 * scales each item's oldperiod and picks the first unfinished item, or the first video if
 * everything is finished. It then tells the host, through OnPlayVideoListener, to play that video
 * or open that file. Taps from ListCourseAdapter arrive in onCourseClick and go through the same
 * goToStudy path. That path marks the item as in progress and playing, refreshes the adapter and
 * scrolls the item to the top. mCurPos remembers the current item so the host can call
 * refreshStatusWithFinish when it is done.
 */
package com.belvivia.www.belvivia.ui.learn.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.ChapterDataList;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.data.http.OnlineCourseModel;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.learn.ListCourseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 描述 课程列表
 *
 */
public class ListOfCoursesFragment extends BaseFragment implements ListCourseAdapter.OnCourseClickLister {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ListCourseAdapter mAdapter;
    private String mPlanId;
    private String mCsId;
    private List<ChapterDataList.DataBean> mList;
    private OnPlayVideoListener mListener;
    /**
     * Index in mList of the item last passed to goToStudy. It is 0 until an item has been chosen.
     */
    private int mCurPos;

    public static ListOfCoursesFragment instance(String planId, String csId) {
        ListOfCoursesFragment fragment = new ListOfCoursesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("planId", planId);
        bundle.putString("csId", csId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnPlayVideoListener)
            mListener = (OnPlayVideoListener) context;
    }

    public void refreshStatusWithFinish(){
        // Needs the list to be loaded first, since mList is empty until the first response arrives
        // and get would then throw.
        mList.get(mCurPos).zt = Constant.COURSE_FINISH;
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }
    LinearLayoutManager mManager;
    @Override
    protected int setLayoutId() {
        return R.layout.list_of_courses_fragment;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            mPlanId = getArguments().getString("planId");
            mCsId = getArguments().getString("csId");
        }
        mList = new ArrayList<>();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter = new ListCourseAdapter(getActivity(), mList,this));
        // Both refresh and load-more are disabled, so the list is filled only by the single
        // request made from init.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        getData();
    }

    private void getData() {
        OnlineCourseModel<FragmentEvent> model = new OnlineCourseModel<>(this);
        model.getChapterData(mPlanId, mCsId, new ProgressDialogSubscriber<ChapterDataList>(getActivity()) {
            @Override
            public void onNext(ChapterDataList chapterDataList) {
                setData(chapterDataList.data);
            }
        });
    }

    private void setData(ArrayList<ChapterDataList.DataBean> data) {
        for (ChapterDataList.DataBean bean : data) {
            // oldperiod is scaled by 60 × 1000 in place on the response objects, so 3 becomes
            // 180000, before they are stored in mList.
            bean.oldperiod = bean.oldperiod * 60 * 1000;
        }
        int goToPos = -1;
        // goToPos becomes the index of the first item not marked finished, and stays -1 when every
        // item is finished.
        for (ChapterDataList.DataBean bean : data) {
            if(bean.zt != Constant.COURSE_FINISH){
                goToPos = data.indexOf(bean);
                break;
            }
        }
        mList.clear();
        mList.addAll(data);
        // When all items are finished, the first video is chosen. If there is no video at all,
        // nothing is selected and mCurPos keeps its old value.
        if(goToPos < 0){
            for (ChapterDataList.DataBean bean : data) {
                //全部已学完时，定位到第一个视频
                if(bean.lx == Constant.MEDIA_VIDEO){
                    goToStudy(bean, data.indexOf(bean),false);
                    break;
                }
            }
        }else {
            // openFile is false for this automatic choice, so the host can tell it apart from a
            // tap.
            goToStudy(data.get(goToPos), goToPos,false);
        }
    }

    @Override
    public void onCourseClick(ChapterDataList.DataBean model, int position) {
        // A tap on the video that is already playing, with curPos above 0, is ignored, so the host
        // is not told to play it again. Every other tap passes openFile as true.
        if(model.isPlay && model.lx == Constant.MEDIA_VIDEO && model.curPos > 0){
            return;
        }
        goToStudy(model, position,true);
    }

    private void goToStudy(ChapterDataList.DataBean model, int position, boolean openFile) {
        // The status and isPlay flags are updated before the listener runs, so the host receives
        // the model already marked. The adapter refresh and the scroll to the top happen
        // afterwards.
        mCurPos = position;
        setPlayStatus(model);
        if(model.lx == Constant.MEDIA_VIDEO){//视频
            if(mListener != null){
                mListener.onPlayVideo(model);
            }
        }else {//文档
            if(mListener != null){
                mListener.onOpenFile(model,openFile);
            }
        }
        mAdapter.notifyDataSetChanged();
        mManager.scrollToPositionWithOffset(position,0);
    }

    /**
     * Only a not-started item moves to in progress; finished and in-progress items keep their
     * state. isPlay ends up true for every item whose Courseware_CsID equals the chosen one. The
     * comparison calls equals on the chosen id, so a null id there throws.
     */
    private void setPlayStatus(ChapterDataList.DataBean model) {
        if(model.zt == Constant.COURSE_NO){
            model.zt = Constant.COURSE_ING;
        }
        for (int i = 0; i < mList.size(); i++) {
            ChapterDataList.DataBean bean = mList.get(i);
            bean.isPlay = model.Courseware_CsID.equals(bean.Courseware_CsID);
        }
    }

    /**
     * onOpenFile's flag is true when the user tapped the item and false when it was picked
     * automatically after loading.
     */
    public interface OnPlayVideoListener {
        void onPlayVideo(ChapterDataList.DataBean model);
        void onOpenFile(ChapterDataList.DataBean model, boolean openFile);
    }
}
