/*
 * Main screen hosting four bottom tabs (home, learn, look point, mine) and switching the title bar
 * and status bar styling to match the selected fragment. Launch and new intents pass through
 * handlerIntent, which can force a logout, open the exam screen or select a tab. On start the
 * installed version code is compared with the server's, and a newer one leads to a dialog, a
 * storage permission check and a background download. List-video fragments call back through
 * onFull to hide or restore the chrome, and the home fragment's scroll offset drives the scan
 * title's alpha and icon set.
 */
package com.belvivia.www.belvivia.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.MyApplication;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.VisionBean;
import com.belvivia.www.belvivia.common.AuthUtil;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.util.PermissionUtils;
import com.belvivia.www.belvivia.common.util.version.AppUpdateService;
import com.belvivia.www.belvivia.common.widget.BarUtils;
import com.belvivia.www.belvivia.common.widget.CustomDialog;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.common.widget.TabLayout;
import com.belvivia.www.belvivia.common.widget.TabLayout.Tab;
import com.belvivia.www.belvivia.common.widget.avplay.play.AssistPlayer;
import com.belvivia.www.belvivia.data.http.CommonModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.common.EmptyActivity;
import com.belvivia.www.belvivia.ui.exam.activity.ExamActivity;
import com.belvivia.www.belvivia.ui.home.search.SearchActivity;
import com.belvivia.www.belvivia.ui.login.util.LoginUtil;
import com.belvivia.www.belvivia.ui.msg.MsgHomeActivity;
import com.belvivia.www.belvivia.ui.videoplay.BaseListVideoFragment;
import com.belvivia.www.belvivia.common.Constant;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements BaseListVideoFragment.OnLookPointFullListener,
        HomeFragment.OnHomeListener {

    /**
     * Puts the tab index under "position"; handlerIntent selects that tab when it is zero or more.
     */
    public static void start(Context context, int position) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @BindView(R.id.message)
    ImageView mMessage;
    @BindView(R.id.img_scan)
    ImageView mImgScan;
    @BindView(R.id.img_msg)
    ImageView mImgMsg;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.llt_search)
    LinearLayout mLltSearch;
    @BindView(R.id.home_san_title)
    LinearLayout mHomeSanTitle;
    @BindView(R.id.main_content)
    FrameLayout mMainContent;
    @BindView(R.id.bottom_tab)
    TabLayout mTabLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.llt_normal_title)
    LinearLayout mLltNormalTitle;
    @BindView(R.id.view_split)
    View mSplit;
    @BindView(R.id.view_split1)
    View mSplit1;
    private Fragment mCurtFragment;
    /**
     * Tracks which home title style is applied (light status bar with solid background, or dark
     * with transparent assets), so onBarAlphaListener swaps resources only when the scroll crosses
     * its threshold; showScanTitle reapplies it.
     */
    boolean isBarLight = true;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest extras, not the
        // launch ones.
        setIntent(intent);
        handlerIntent(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Keeps the screen on for the whole activity, including during inline video playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initFragments();
        getVersion();
    }

    private void initFragments() {
        ArrayList<Tab> tabs = new ArrayList<>();
        tabs.add(new Tab(R.drawable.selector_tab_home, R.string.tab_home, HomeFragment.class));
        tabs.add(new Tab(R.drawable.selector_tab_learn, R.string.tab_learn, LearnFragment.class));
        tabs.add(new Tab(R.drawable.selector_tab_look_point, R.string.tab_look_point, LookPointFragment.class));
        tabs.add(new Tab(R.drawable.selector_tab_mine, R.string.tab_mine, MineFragment.class));
        // Tab order fixes the indices used by "position": 0 home, 1 learn, 2 look point, 3 mine.
        mTabLayout.setUpData(R.id.main_content, getSupportFragmentManager(), tabs, new TabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(Tab tab, Fragment currentFragment) {
                mCurtFragment = currentFragment;
                setTitleByFragment(currentFragment);
            }

            @Override
            public void onTabBefore(Tab tab) {
                // Learn and exam tabs can be switched to only when AuthUtil.checkLogin returns
                // false; every other tab is always allowed.
                if (tab.imgResId == R.drawable.selector_tab_learn || tab.imgResId == R.drawable.selector_tab_exam) {
                    mTabLayout.setCanTab(!AuthUtil.checkLogin(MainActivity.this));
                } else {
                    mTabLayout.setCanTab(true);
                }
            }
        });
        // The home tab is selected first so that handlerIntent can then override it with a
        // requested position.
        mTabLayout.setCurrentTab(0);
        handlerIntent(getIntent());
    }

    @OnClick({R.id.img_msg, R.id.img_scan, R.id.llt_search, R.id.message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_msg:
            case R.id.message:
                // The message screen opens only when AuthUtil.checkLogin returns false.
                if (!AuthUtil.checkLogin(MainActivity.this)) {
                    MsgHomeActivity.start(this);
                }
                break;
            case R.id.img_scan:
                EmptyActivity.start(MainActivity.this, "扫一扫");
                break;
            case R.id.llt_search:
                SearchActivity.start(this);
                break;
        }
    }

    private void handlerIntent(Intent intent) {

        // Precedence: the re-login flag wins, then the exam key, then a tab position; an intent
        // with no extras changes nothing.
        if (intent.getExtras() == null) {
            return;
        }
        if (intent.getBooleanExtra(Constant.RETURN_HOME_RE_LOGIN, false)) {
            mTabLayout.setCurrentTab(0);
            LoginUtil.loginOut(this);
        } else if (intent.getExtras().containsKey(Constant.RETURN_HOME_GO_EXAM)) {
            ExamActivity.start(this);
        } else if (intent.getIntExtra("position", -1) >= 0) {
            mTabLayout.setCurrentTab(intent.getIntExtra("position", -1));
        }
    }

    public void getVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = packageInfo.versionCode;
            CommonModel<ActivityEvent> commonModel = new CommonModel<>(this);
            commonModel.checkVision(new ErrorHandlerSubscriber<VisionBean>() {
                @Override
                public void onNext(VisionBean visionBean) {
                    if (visionBean != null && visionBean.getVersion() != null) {
                        // The dialog appears only when the installed versionCode is strictly
                        // lower, e.g. 5 against 6; equal or higher versions stay silent.
                        if (version < visionBean.getVersion().getVersion()) {
                            showDialog(visionBean.getVersion());
                        }
                    }
                }

                // Overridden with an empty body so a failed version check shows no error to the
                // user.
                @Override
                protected void showErrorMsg(BaseException exception) {

                }
            });

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showDialog(VisionBean.VersionBean versionBean) {
        // The left button only dismisses; the right one dismisses and starts the download.
        Dialog dialog = DialogUtil.showLRDialog(this, "发现新版本", versionBean.getInstructions(), "我知道了", "更新",
                new CustomDialog.OnCustomClickListener() {
                    @Override
                    public void onClick(CustomDialog customDialog) {
                        customDialog.dismiss();
                    }
                }, new CustomDialog.OnCustomClickListener() {
                    @Override
                    public void onClick(CustomDialog customDialog) {
                        customDialog.dismiss();
                        downloadAPK(versionBean);
                    }
                });
        // Outside touches cannot dismiss the dialog, so a button must be chosen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void downloadAPK(VisionBean.VersionBean versionBean) {
        // The download starts only after write-storage permission is granted; a refusal ends with
        // a toast and nothing else.
        PermissionUtils.checkWriteStorage(MainActivity.this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    AppUpdateService auService = new AppUpdateService(MainActivity.this);
                    auService.downloadAndInstall(versionBean.getDownurl());
                    RxToast.normal("正在后台下载");
                } else {
                    RxToast.normal("该权限已禁止");
                }
            }
        });
    }

    public void showMsg(boolean isShow) {

    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        // Only the look point tab gets the first chance to consume back; if it returns true the
        // activity stays open.
        if (mCurtFragment instanceof LookPointFragment) {
            handled = ((LookPointFragment) mCurtFragment).onBackPressed();
        }
        if (!handled) {
            super.onBackPressed();
        }
    }

    private void setTitleByFragment(Fragment currentFragment) {
        // Home uses the transparent scan title with no split line; the other three tabs use the
        // normal title, with the split shown for learn and look point.
        if (currentFragment instanceof HomeFragment) {
            showScanTitle();
            mSplit.setVisibility(View.GONE);
        } else if (currentFragment instanceof LearnFragment) {
            showNormalTitle(R.string.title_learn);
            mSplit.setVisibility(View.VISIBLE);
        } else if (currentFragment instanceof LookPointFragment) {
            showNormalTitle(R.string.tab_look_point);
            mSplit.setVisibility(View.VISIBLE);
        } else if (currentFragment instanceof MineFragment) {
            showNormalTitle(R.string.title_mine);
            mSplit.setVisibility(View.GONE);
        }
    }

    private void showNormalTitle(int titleResId) {
        // Non-positive ids skip setText and leave the previous title text in place.
        if (titleResId > 0) {
            mTitle.setText(titleResId);
        }
        mHomeSanTitle.setVisibility(View.GONE);
        mLltNormalTitle.setVisibility(View.VISIBLE);
        statusNormal();

    }

    private void statusNormal() {
        BarUtils.setStatusBarColor(MainActivity.this, ContextCompat.getColor(MyApplication.get(), R.color.colorPrimary), 0);
        // Pushes the content root's first child down by the status bar height so it sits below the
        // opaque colored bar; showScanTitle does the reverse.
        BarUtils.addMarginTopEqualStatusBarHeight(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        BarUtils.setStatusBarLightMode(MainActivity.this, true);
    }

    private void showScanTitle() {
        mLltNormalTitle.setVisibility(View.GONE);
        mHomeSanTitle.setVisibility(View.VISIBLE);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(MyApplication.get(), R.color.transparent), 0);
        // Removes that top margin so the home header extends behind the transparent status bar,
        // and addRootPadding pads the title bar instead.
        BarUtils.subtractMarginTopEqualStatusBarHeight(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        BarUtils.addRootPadding(mHomeSanTitle);
        BarUtils.setStatusBarLightMode(MainActivity.this, isBarLight);

    }

    @Override
    public void onFull(boolean isLandScape) {
        // Landscape fullscreen hides all chrome and the status bar; portrait restores the bars,
        // reapplies the tab title through setTitleByFragment, then sets the colored bar and top
        // margin.
        if (isLandScape) {
            mHomeSanTitle.setVisibility(View.GONE);
            mLltNormalTitle.setVisibility(View.GONE);
            mSplit.setVisibility(View.GONE);
            mSplit1.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(MyApplication.get(), R.color.transparent), 0);
            BarUtils.setStatusBarLightMode(MainActivity.this, false);
            BarUtils.subtractMarginTopEqualStatusBarHeight(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
            BarUtils.setStatusBarVisibility(this,false);
        } else {
            mSplit.setVisibility(View.VISIBLE);
            mSplit1.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            setTitleByFragment(mCurtFragment);
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(MyApplication.get(), R.color.colorPrimary), 0);
            BarUtils.setStatusBarLightMode(MainActivity.this, true);
            BarUtils.addMarginTopEqualStatusBarHeight(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
            BarUtils.setStatusBarVisibility(this,true);
        }
    }

    @Override
    public void onBarAlphaListener(int verticalOffset) {
        // Scroll-driven styling applies only while the home tab is current.
        if (!(mCurtFragment instanceof HomeFragment)) {
            return;
        }
        // Within 50 px of the top the scan title is fully opaque with the transparent-style icons;
        // isBarLight makes the resource swap happen once per crossing.
        if (verticalOffset > -50) {
            mHomeSanTitle.setAlpha(1);
            if (isBarLight) {
                isBarLight = false;
                BarUtils.setStatusBarLightMode(this, false);
                mHomeSanTitle.setBackgroundResource(R.drawable.ic_scan_bg_tran);
                mImgScan.setBackgroundResource(R.drawable.ic_saomiao_tran);
                mLltSearch.setBackgroundResource(R.drawable.shape_cicle_soild_color_white);
                mMessage.setBackgroundResource(R.drawable.home_msg_selector_tran);
            }
        } else {
            // Beyond the threshold alpha grows with distance, e.g. an offset of -90 gives 90 / 150
            // = 0.6.
            float n = (Math.abs(verticalOffset)) / 150f;
            if (!isBarLight) {
                isBarLight = true;
                BarUtils.setStatusBarLightMode(this, true);
                mHomeSanTitle.setBackgroundResource(R.color.main_bg_one);
                mImgScan.setBackgroundResource(R.drawable.ic_saomiao);
                mLltSearch.setBackgroundResource(R.drawable.shape_cicle_soild_color_ee);
                mMessage.setBackgroundResource(R.drawable.home_msg_selector);
            }
            if (mHomeSanTitle.getAlpha() <= 1) {
                mHomeSanTitle.setAlpha(n);
            }
        }
    }

    /**
     * Left empty so the base class's status bar setup does not run; the title methods above manage
     * the bar.
     */
    @Override
    protected void initBarStatus() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player returned by AssistPlayer.get() once the activity is destroyed.
        AssistPlayer.get().destroy();
    }
}
