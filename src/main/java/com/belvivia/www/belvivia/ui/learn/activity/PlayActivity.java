/*
 * Plays course videos and opens document courseware, reporting study progress to the server.
 * ListOfCoursesFragment calls onPlayVideo or onOpenFile when an item is picked. Each switch first
 * flushes progress for the previous item through upDatePre and then makes the new item
 * mCourseBean. Player timer events advance curPos and the furthest position, oldperiod, and
 * progress is uploaded at certain percentages. On completion, or when a file is opened,
 * finishStudy marks the item as done. onDestroy flushes progress once more and posts RxBus refresh
 * events so the course lists reload.
 */
package com.belvivia.www.belvivia.ui.learn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.ChapterDataList;
import com.belvivia.www.belvivia.bean.CourseListBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.belvivia.www.belvivia.common.util.PermissionUtils;
import com.belvivia.www.belvivia.data.http.OnlineCourseModel;
import com.belvivia.www.belvivia.ui.common.WebActivity;
import com.belvivia.www.belvivia.ui.common.WebFragment;
import com.belvivia.www.belvivia.ui.learn.LearnFinishDialog;
import com.belvivia.www.belvivia.ui.learn.fragment.LeaveMsgFragment;
import com.belvivia.www.belvivia.ui.learn.fragment.ListOfCoursesFragment;
import com.belvivia.www.belvivia.ui.videoplay.BaseVideoActivity;
import com.hwangjr.rxbus.RxBus;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class PlayActivity extends BaseVideoActivity implements ListOfCoursesFragment.OnPlayVideoListener {
    private static final String TAG = "PlayActivity";
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.tab_top)
    SlidingTabLayout mTabTop;
    @BindView(R.id.payment_viewPager)
    ViewPager mViewPager;
    private ListOfCoursesFragment mCoursesFragment;
    private String[] mTitles = {"简介", "章节", "留言"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.rlt_file_bg)
    RelativeLayout mRltFile;
    @BindView(R.id.btn_start_file)
    Button mBtnStartFile;
    @BindView(R.id.tv_name)
    TextView mTvName;

    /**
     * The item now playing or open. Timer updates change its curPos and oldperiod directly, so it
     * must be set before the player sends events.
     */
    private ChapterDataList.DataBean mCourseBean;

    public static void start(Context context, CourseListBean.DataBean courseBean) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("data", courseBean);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void init() {
        super.init();
        // Created before setViewPager and before any item can be played, because updateStudy and
        // finishStudy use it.
        courseModel=new OnlineCourseModel<>(this);
        PermissionUtils.checkWriteStorage(this);
        setViewPager((CourseListBean.DataBean) getIntent().getSerializableExtra("data"));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setViewPager(CourseListBean.DataBean courseBean) {
        mFragments.add(WebFragment.instance(OnlineCourseModel.getCourseWareUrl(courseBean.getCourseware_CsID()), false));
        mFragments.add(mCoursesFragment = ListOfCoursesFragment.instance(courseBean.getPlanID(), courseBean.getCourseware_CsID()));
        mFragments.add(LeaveMsgFragment.instance(courseBean));
        mTabTop.setViewPager(mViewPager, mTitles, this, mFragments);
        // A limit equal to the page count keeps all three fragments retained by the pager.
        // mCoursesFragment therefore stays in place while other tabs are shown.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabTop.setCurrentTab(1);
    }

    @Override
    protected BaseVideoView setVideoView() {
        return (BaseVideoView) findViewById(R.id.videoView);
    }

    @Override
    public void onPlayVideo(ChapterDataList.DataBean model) {
        // Hides the document overlay. upDatePre must run before the data source changes, so the
        // old item's progress is flushed while mCourseBean still points to it.
        setFileCover(model, false);
        upDatePre(model);


        DataSource dataSource = new DataSource();
        dataSource.setData(model.course);// model.course 视频的url
        dataSource.setSid(model.teacher);
        dataSource.setTag(model.course);
        dataSource.setTitle("");//视频名称
        dataSource.setId(1);
        mVideoView.setDataSource(dataSource);
        // Finished items get the largest int as the seek limit and start at their last position.
        // Unfinished items are limited to the furthest point watched, oldperiod. They start at
        // curPos, or at oldperiod when curPos is 0. For example, curPos 0 and oldperiod 90000
        // start at 90000.
        if (model.zt == Constant.COURSE_FINISH) {//学完了
            setSeekBarMax(Integer.MAX_VALUE);//最大值
            mVideoView.start(model.curPos);
        } else {//没学完
            setSeekBarMax(model.oldperiod);
            mVideoView.start(model.curPos == 0 ? model.oldperiod : model.curPos);//上一次学到哪了
        }

    }

    @Override
    public void onOpenFile(ChapterDataList.DataBean model, boolean isOpen) {
        setFileCover(model, true);
        if (isOpen) {
            openFile(model);
        }
    }

    private void openFile(final ChapterDataList.DataBean model) {
        // The video is stopped only when the current item is a video. userPause marks the stop as
        // the user's choice for the base player logic.
        if(mVideoView!=null&&mCourseBean!=null&&mCourseBean.lx==Constant.MEDIA_VIDEO){
            userPause=true;
            mVideoView.stop();
        }
        WebActivity.start(this,model.course,model.Courseware_CsName,true);
        // upDatePre sets mCourseBean to the file before finishStudy runs. Opening a document
        // therefore counts it as finished.
        upDatePre(model);
        finishStudy();
    }


    /**
     * Shows the file overlay with the item's name and rewires its button to open that item. false
     * only hides the overlay.
     */
    private void setFileCover(final ChapterDataList.DataBean model, boolean isVisible) {
        if (isVisible) {
            mRltFile.setVisibility(View.VISIBLE);
            mTvName.setText(model.Courseware_CsName);
            mBtnStartFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFile(model);
                }
            });
        } else {
            mRltFile.setVisibility(View.GONE);
        }
    }

    //更新之前先更新上一个，然后在换前一个
    private void upDatePre(ChapterDataList.DataBean model) {
        // Only a video still in progress is flushed. Finished items and documents are not re-sent
        // before being replaced.
        if (mCourseBean != null && mCourseBean.lx == Constant.MEDIA_VIDEO&&mCourseBean.zt==Constant.COURSE_ING) {//是视频
            updateStudy();
        }
        mCourseBean = model;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        super.onPlayerEvent(eventCode, bundle);
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE://播放进度
                if (bundle != null) {
                    // curPos always tracks the player, but oldperiod only grows. Seeking back
                    // therefore never lowers the furthest position recorded.
                    mCourseBean.curPos = bundle.getInt(EventKey.INT_ARG1);
                    if (mCourseBean.curPos > mCourseBean.oldperiod) {
                        mCourseBean.oldperiod = mCourseBean.curPos;
                    }
                    int max = bundle.getInt(EventKey.INT_ARG2);
                    // Gives the watched percentage, truncated. For example, curPos 310000 of max
                    // 320000 gives 96, a multiple of 8, so it is uploaded. 160000 of 320000 gives
                    // 50, so it is not.
                    int rx = (int) ((mCourseBean.curPos / (max * 1.0f)) * 100);

                    if (rx % 8 == 0) {
                        // Timer events fire many times within the same percentage. Comparing with
                        // rProgress sends each qualifying percentage only once. rProgress starts
                        // at 0, so 0% is never sent.
                        if (rProgress != rx) {
                            rProgress = rx;
                            Log.d(TAG, "onProgress: " + rx);
                            updateStudy();
                        }
                    }
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE://播放完成
                finishStudy();
                break;
        }

    }

    int rProgress = 0;

    @Override
    protected void onDestroy() {
        // Flushes the last position, then asks the course list and class card screens to reload so
        // they show the new progress.
        updateStudy();
//        刷新各课程进度
        RxBus.get().post(EventType.LEARN_CLASS_CARD_REFRESH_LIST, true);
        RxBus.get().post(EventType.LEARN_REFRESH_LIST, true);
        super.onDestroy();
    }

    public void updateStudy() {
        if(mCourseBean==null){
            return;
        }
        // oldperiod is in milliseconds and is reduced to whole minutes. For example, 150000 gives
        // 2, while 59000 gives 0 and is not uploaded because of the period>=1 check.
        int period = mCourseBean.oldperiod / 60 / 1000;
        if (mCourseBean.zt != Constant.COURSE_FINISH && mCourseBean.lx == Constant.MEDIA_VIDEO&&period>=1) {//没有学完和是视频情况下需要记录进度
            courseModel.updateStudy(mCourseBean.Courseware_CsID,period, mCourseBean.lx, mCourseBean.PlanID);
        }
    }
    private OnlineCourseModel<ActivityEvent> courseModel;
    private void finishStudy(){
        if(mCourseBean==null){
            return;
        }
        // Clears the resume point, so a later onPlayVideo of this item starts from oldperiod for
        // unfinished items or from 0 for finished ones.
        mCourseBean.curPos = 0;
        if(mCourseBean.zt!=Constant.COURSE_FINISH){//没有学完的上传
            // The list is marked finished locally before the upload, with the item's period field
            // sent instead of minutes watched.
            mCoursesFragment.refreshStatusWithFinish();
            courseModel.updateStudy(mCourseBean.Courseware_CsID,mCourseBean.period, mCourseBean.lx, mCourseBean.PlanID, new ErrorHandlerSubscriber<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {

                }

                @Override
                protected void showErrorMsg(BaseException exception) {

                }

                @Override
                protected void onFail(BaseException e) {
                    // Only failure code 2 shows the finish dialog. Other failures and error
                    // messages are silent here.
                    if (e.getCode()==2){
                        LearnFinishDialog finishDialog = new LearnFinishDialog();
                        finishDialog.show(getSupportFragmentManager(),"dialog");
                    }
                }
            });

        }
    }
}
