/*
 * Course detail screen with two tabs: a web page describing the plan and a class list. The
 * class-list fragment calls back through setPreData with the item to resume. That callback fills
 * the header and arms the continue button, which opens PlayActivity for that item. The plan id and
 * total class count arrive as intent extras from start().
 */
package com.belvivia.www.belvivia.ui.learn.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.CourseListBean;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.data.http.OnlineCourseModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.common.WebFragment;
import com.belvivia.www.belvivia.ui.learn.fragment.ClassCardListFragment;

import java.util.ArrayList;

public class CourseDetailActivity extends BaseActivity implements ClassCardListFragment.OnClassCardListener {
    @BindView(R.id.tab_top)
    SlidingTabLayout mTabTop;
    @BindView(R.id.payment_viewPager)
    ViewPager mPaymentViewPager;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.btn_continue)
    Button mBtnContinue;
    @BindView(R.id.tv_learned)
    TextView mTvLearned;
    private String[] mTitles = {"简介", "目录"};

    private ArrayList<Fragment> mFragments;
    String mPlanId;//课程id号
    /**
     * Total classes from the intent (0 if absent). It is used as the denominator of the progress
     * text.
     */
    int mSumClass;
    /**
     * Stays null until ClassCardListFragment reports back. Until then the continue button does
     * nothing.
     */
    private CourseListBean.DataBean mCurrData;

    public static void start(Context context, String planID, int sum_class) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("planID", planID);
        intent.putExtra("sumClass", sum_class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.course_detail_list_activity;
    }

    @Override
    protected void init() {
        setTitle("课程详情");
        mFragments = new ArrayList<>();
        mPlanId = getIntent().getStringExtra("planID");
        mSumClass = getIntent().getIntExtra("sumClass", 0);
        mBtnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrData != null) {
                    PlayActivity.start(CourseDetailActivity.this,mCurrData);
                }
            }
        });
        setViewPager();
    }

    private void setViewPager() {
        mFragments.add(WebFragment.instance(OnlineCourseModel.getPlanDescUrl(mPlanId), false));
        mFragments.add(ClassCardListFragment.instance(mPlanId));
        mTabTop.setViewPager(mPaymentViewPager, mTitles, this, mFragments);
        // Index 1 selects the second title, so the screen opens on the class list and not on the
        // description.
        mTabTop.setCurrentTab(1);
    }

    @Override
    public void setPreData(CourseListBean.DataBean dataBean, int finish, int sumCount) {
        mCurrData = dataBean;
        // When last is 1, the header reads "last studied: <name>" and the button says continue.
        // Any other value shows just the name and a start label.
        if (dataBean.getLast() == 1) {
            mTvName.setText(String.format("上次学到：%s", mCurrData.getCourseware_CsName()));
            mBtnContinue.setText("继续学习");
        } else {
            mTvName.setText(mCurrData.getCourseware_CsName());
            mBtnContinue.setText("开始学习");
        }
        // Formats the progress string resource with the finished count from the callback and the
        // class total from the intent.
        CommonUtil.setTextHttpByResId(mTvLearned, R.string.course_progress_tips, finish, mSumClass);
    }
}
