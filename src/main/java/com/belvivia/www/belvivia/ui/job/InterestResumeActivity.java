/*
 * Shows two tabs of web pages listing resumes, contacted and collected, in a sliding tab bar over
 * a ViewPager. The activity also acts as the pages' web listener. A link to a resume detail page
 * opens ResumeDetailActivity. An RxBus event delivered on the main thread refreshes one of the two
 * pages, chosen by its boolean payload, which is why both fragments are kept in fields.
 */
package com.belvivia.www.belvivia.ui.job;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.widget.WebViewProgress;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.common.WebFragment;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;

public class InterestResumeActivity extends BaseActivity implements WebViewProgress.OnPbWebViewListener {

    @BindView(R.id.view_split)
    View mSpit;
    @BindView(R.id.tab_learn)
    SlidingTabLayout mTabLearn;
    @BindView(R.id.vp_learn)
    ViewPager mVpLearn;

    WebFragment mHistoryFragment;
    WebFragment mCollectFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, InterestResumeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_interset_resume_layout;
    }

    @Override
    protected void init() {
        setTitle("兴趣简历");
        mSpit.setVisibility(View.GONE);
        // Titles and fragments are matched by index, so the first tab shows the contact page and
        // the second shows the collection page.
        String[] mTitles = new String[]{"联系过的", "我收藏的"};
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(mHistoryFragment = WebFragment.instance(Constant.H5_MY_CONTACT, false));
        mFragments.add(mCollectFragment = WebFragment.instance(Constant.H5_MY_COLLECTION, false));
        mTabLearn.setViewPager(mVpLearn, mTitles, this, mFragments);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (ResumeUtil.isH5ResumeDetailsPage(url)) {
            ResumeDetailActivity.start(this, url, "", false);
        }
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Subscribe(tags = @Tag(EventType.RESUME_COLLECTED_LIST), thread = EventThread.MAIN_THREAD)
    public void refresh(Boolean refresh) {
        // true refreshes the collected tab and false refreshes the contacted tab. The null checks
        // cover an event that arrives before init has created the fragments.
        if (refresh) {
            if (mCollectFragment != null)
                mCollectFragment.webRefresh();
        } else {
            if (mHistoryFragment != null)
                mHistoryFragment.webRefresh();
        }
    }

    @Override
    public void onBackUrl(String backUrl) {

    }
}
