/*
 * Horizontal bottom bar that builds one clickable item per Tab and shows the matching fragment
 * through FragmentUtil when a tab is chosen. setUpData must run before setCurrentTab, because it
 * supplies the tabs, the listener and the fragment switcher. Each selection first calls
 * onTabBefore, where the listener may call setCanTab(false) to cancel it. Otherwise the fragment
 * and the item selection change, and onTabClick receives the tab and the fragment now showing.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;

import java.util.ArrayList;

/**
 * 底部导航栏: 每个Tab对应一个Fragment, onTabBefore里可用setCanTab(false)拦截切换
 */
public class TabLayout extends LinearLayout {

    private ArrayList<Tab> mTabs;
    private OnTabClickListener mListener;
    private FragmentUtil mFragmentUtil;
    private Fragment mCurrentFragment;
    /**
     * -1 means no tab has been shown yet, so the first switch passes no previous fragment class.
     */
    private int mCurrentIndex = -1;
    /**
     * Reset to true on every selection and read straight after onTabBefore, so it only has an
     * effect when set during that callback.
     */
    private boolean mCanTab = true;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setUpData(int containerId, FragmentManager fm, ArrayList<Tab> tabs, OnTabClickListener listener) {
        mTabs = tabs;
        mListener = listener;
        // The switch callback records the fragment instance now showing, which onTabClick later
        // receives.
        mFragmentUtil = new FragmentUtil(fm, containerId, new FragmentUtil.OnFragmentSwitchListener() {
            @Override
            public void switchFragment(Fragment fragment) {
                mCurrentFragment = fragment;
            }
        });
        removeAllViews();
        // Selected items take the accent colour and the rest take color_99; the empty state set is
        // the fallback and must come last.
        ColorStateList labelColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(getContext(), R.color.colorAccent), ContextCompat.getColor(getContext(), R.color.color_99)});
        for (int i = 0; i < tabs.size(); i++) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.tab_layout_item, this, false);
            ((ImageView) item.findViewById(R.id.tab_icon)).setImageResource(tabs.get(i).imgResId);
            TextView label = item.findViewById(R.id.tab_label);
            label.setText(tabs.get(i).labelResId);
            label.setTextColor(labelColors);
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            addView(item);
        }
    }

    public void setCanTab(boolean canTab) {
        mCanTab = canTab;
    }

    public void setCurrentTab(int index) {
        // An index outside the tab list throws from ArrayList.get.
        Tab tab = mTabs.get(index);
        mCanTab = true;
        mListener.onTabBefore(tab);
        if (!mCanTab) {
            return;
        }
        // Choosing the current tab again skips the switch but still reports onTabClick.
        if (index != mCurrentIndex) {
            // Passes the new and previous fragment classes. Child views match tab order because
            // setUpData cleared the layout and added exactly one view per tab.
            mFragmentUtil.setFragments(tab.fragmentClass, mCurrentIndex < 0 ? null : mTabs.get(mCurrentIndex).fragmentClass);
            mCurrentIndex = index;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == index);
            }
        }
        // mCurrentFragment is whatever the switch callback last reported.
        mListener.onTabClick(tab, mCurrentFragment);
    }

    public static class Tab {
        public int imgResId;
        public int labelResId;
        public Class<? extends Fragment> fragmentClass;

        public Tab(int imgResId, int labelResId, Class<? extends Fragment> fragmentClass) {
            this.imgResId = imgResId;
            this.labelResId = labelResId;
            this.fragmentClass = fragmentClass;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(Tab tab, Fragment currentFragment);

        void onTabBefore(Tab tab);
    }
}
