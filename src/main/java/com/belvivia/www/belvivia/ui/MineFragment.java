/*
 * Builds the "mine" tab: a header showing the logged-in user's name, region and avatar, or a login
 * prompt for guests, plus a menu of entries that open native screens or H5 pages. initHeader reads
 * GlobalParams at call time. It runs once from init and again whenever a login or logout event
 * arrives on RxBus. The menu clicks all go through one ButterKnife handler. Most entries first
 * pass the AuthUtil.checkLogin gate; help and settings do not.
 */
package com.belvivia.www.belvivia.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.UserBean;
import com.belvivia.www.belvivia.common.AuthUtil;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.ImageLoader;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.common.WebActivity;
import com.belvivia.www.belvivia.ui.job.InterestResumeActivity;
import com.belvivia.www.belvivia.ui.job.JobManagerActivity;
import com.belvivia.www.belvivia.ui.job.resume.ResumeMainActivity;
import com.belvivia.www.belvivia.ui.login.activity.LoginActivity;
import com.belvivia.www.belvivia.ui.mine.InvoiceListActivity;
import com.belvivia.www.belvivia.ui.mine.MyInfoActivity;
import com.belvivia.www.belvivia.ui.mine.SettingActivity;
import com.belvivia.www.belvivia.ui.mine.collect.MyCollectActivity;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.EventType;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

public class MineFragment extends BaseFragment {


    /**
     * Bound by ButterKnife from fragment_mine; initHeader writes the avatar, user name and address
     * views.
     */
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.img_vip_logo)
    ImageView mVipLogo;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_job_arrow)
    TextView mTvJobArrow;
    @BindView(R.id.tv_job_manager)
    TextView mTvJobManager;
    @BindView(R.id.llt_job)
    LinearLayout llt_job;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // The header is filled here and again from the RxBus subscription, so initHeader must
        // tolerate being called many times on the same views.
        initHeader();
    }

    private void initHeader() {

        // The login state is read fresh on each call, and both branches reset the text, the avatar
        // and the name's click listener, so a switch between states leaves nothing stale.
        if (GlobalParams.isLogin()) {//判断有没有登录

            // user is dereferenced directly, so GlobalParams.sUser must be set whenever isLogin()
            // returns true.
            UserBean.User user = GlobalParams.sUser;

            mTvUser.setText(user.getUser_Name());

            // The three region parts are joined with single spaces after each passes through
            // CommonUtil.replaceNull, e.g. "Zhejiang", "Hangzhou", "Xihu" gives "Zhejiang Hangzhou
            // Xihu".
            mTvAddress.setText(String.format("%s %s %s", CommonUtil.replaceNull(user.getProvince()),
                    CommonUtil.replaceNull(user.getCity()), CommonUtil.replaceNull(user.getArea())));

            ImageLoader.loadHeadCircle(user.getFaceImg(), mImgHead);

            // Replaces the guest listener, so once logged in a tap on the name no longer opens
            // LoginActivity.
            mTvUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } else {

            mTvUser.setText("登录/注册");

            mTvAddress.setText("登录/注册后使用更多功能");

            ImageLoader.loadHeadCircle(R.drawable.ic_header, mImgHead);

            // As a guest, tapping the name opens LoginActivity, and the header is rebuilt later
            // through the LOGIN_SUCCESS subscription below.
            mTvUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
        }
    }

    /**
     * Every id in this annotation must have a case in the switch, and an id left out of the
     * annotation never reaches the handler at all.
     */
    @OnClick({R.id.tv_curriculum_vitae, R.id.img_head,R.id.tv_certificate, R.id.llt_job, R.id.tv_consultation, R.id.tv_archives, R.id.llt_order,
            R.id.tv_help, R.id.tv_setting, R.id.tv_invoice, R.id.llt_user, R.id.llt_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_curriculum_vitae://我的简历
                // When checkLogin returns true the click ends here without navigating.
                if (AuthUtil.checkLogin(getActivity())) return;
                ResumeMainActivity.start(getActivity());
                break;
            case R.id.img_head:
                if (AuthUtil.checkLogin(getActivity())) return;
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.llt_job://招聘管理
                if (AuthUtil.checkLogin(getActivity())) return;
                JobManagerActivity.start(getActivity());
                break;
            case R.id.tv_consultation: //求职咨询
                if (AuthUtil.checkLogin(getActivity())) return;
                InterestResumeActivity.start(getActivity());
                break;
            case R.id.tv_archives://基本档案
                if (AuthUtil.checkLogin(getActivity())) return;
                // The archive, certificate and order entries open H5 pages in WebActivity with an
                // empty title, so WebActivity.onReceivedTitle shows the page's own title instead.
                WebActivity.start(getContext(), Constant.H5_MINE_ARCHIVES, "", false);
                break;
            case R.id.tv_certificate://证件图片
                if (AuthUtil.checkLogin(getActivity())) return;
                WebActivity.start(getActivity(), Constant.H5_MINE_STUDY_LOG, "", false);
                break;
            case R.id.llt_order://我的订单
                if (AuthUtil.checkLogin(getActivity())) return;
                WebActivity.start(getActivity(), Constant.H5_ORDER_LIST, "", false);
                break;
            case R.id.llt_collect:
                if (AuthUtil.checkLogin(getActivity())) return;
                //跳转到原生收藏列表Activity
                MyCollectActivity.start(getActivity());
                break;
            case R.id.tv_invoice://我的发票
                if (AuthUtil.checkLogin(getActivity())) return;
                InvoiceListActivity.start(getActivity());
                break;
            // Help and settings skip the login gate and open for guests too.
            case R.id.tv_help: //帮助中心
                WebActivity.start(getActivity(), Constant.H5_HELP, "", false);
                break;
            case R.id.tv_setting: //设置
                SettingActivity.start(getActivity());
                break;
        }
    }

    //登录或退出登录之后刷新头部信息
    @Subscribe(tags = {
            @Tag(EventType.LOGIN_OUT),
            @Tag(EventType.LOGIN_SUCCESS)
    },
            thread = EventThread.MAIN_THREAD)
    public void loginOut(Boolean login) {
        // The Boolean payload is ignored, and both LOGIN_OUT and LOGIN_SUCCESS simply rebuild the
        // header on the main thread from the current GlobalParams state.
        initHeader();
    }
}
