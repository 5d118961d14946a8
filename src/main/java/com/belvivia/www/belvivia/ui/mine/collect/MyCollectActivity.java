/*
 * Favourites screen with two ViewPager tabs: a LookPointFragment in collect mode and a
 * NewsCollectFragment. The activity keeps a reference to the first fragment and tracks the
 * selected page, so Back can be offered to that fragment first. As the OnLookPointFullListener, it
 * switches the window between a landscape full-screen layout and the normal layout.
 */
package com.belvivia.www.belvivia.ui.mine.collect;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvivia.www.belvivia.MyApplication;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.BarUtils;
import com.belvivia.www.belvivia.data.http.LookPointModel;
import com.belvivia.www.belvivia.ui.LookPointFragment;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.videoplay.BaseListVideoFragment;

import java.util.ArrayList;

public class MyCollectActivity extends BaseActivity implements BaseListVideoFragment.OnLookPointFullListener {
    @BindView(R.id.view_split)
    View mSpit;
    @BindView(R.id.tab_learn)
    SlidingTabLayout mTabLearn;
    @BindView(R.id.vp_learn)
    ViewPager mVpLearn;
    @BindView(R.id.rlt_title)
    RelativeLayout mRltTitle;
    /**
     * Assigned in init and used only to forward back presses to the video tab.
     */
    LookPointFragment mPointFragment;

    /**
     * Starts at 0, matching the first tab, and is updated by the page-change listener in init.
     */
    private int mPosition;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCollectActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_collect_layout;
    }

    @Override
    protected void init() {
        setTitle("我的收藏");
        mSpit.setVisibility(View.GONE);
        String[] mTitles = {"视频看点", "动态资讯"};
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(mPointFragment = LookPointFragment.instance(LookPointModel.LOOK_COLLECT));
        mFragments.add(NewsCollectFragment.instance());
        mTabLearn.setViewPager(mVpLearn, mTitles, this, mFragments);

        mVpLearn.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }
        });
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        // Only tab 0 gets the first chance at Back; if its fragment returns true, the activity
        // stays open.
        if (mPosition == 0) {
            handled = mPointFragment.onBackPressed();
        }
        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onFull(boolean isLandScape) {
        // Landscape hides the tabs and title bar, makes the status bar transparent and hides it,
        // and removes the status-bar-height top margin from the content root's first child.
        // Portrait reverses every step, restoring colorPrimary and light mode, so each branch
        // undoes the other.
        if (isLandScape) {
            mTabLearn.setVisibility(View.GONE);
            mRltTitle.setVisibility(View.GONE);
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(MyApplication.get(), R.color.transparent), 0);
            BarUtils.setStatusBarLightMode(this, false);
            BarUtils.subtractMarginTopEqualStatusBarHeight(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
            BarUtils.setStatusBarVisibility(this, false);
        } else {
            mTabLearn.setVisibility(View.VISIBLE);
            mRltTitle.setVisibility(View.VISIBLE);
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(MyApplication.get(), R.color.colorPrimary), 0);
            BarUtils.setStatusBarLightMode(this, true);
            BarUtils.addMarginTopEqualStatusBarHeight(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
            BarUtils.setStatusBarVisibility(this, true);
        }
    }
}
