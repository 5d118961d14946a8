/*
 * Runs a multi-step sign-up inside one container, with the activity acting as the RegistListener
 * for its step pages and switching them through FragmentUtil. onNextOne caches the phone, SMS code
 * and password in fields, and onNextTwo caches the profile details. onComplete adds the image path
 * and sends all cached values in one LoginModel.register call, so it must come after the other two
 * or the request carries nulls. The back key walks the steps in reverse and leaves the screen only
 * from the first step.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.AndroidBug5497Workaround;
import com.belvivia.www.belvivia.common.widget.FragmentUtil;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.data.http.LoginModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.login.RegistListener;
import com.belvivia.www.belvivia.ui.login.util.LoginUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 注册 Activity
 */
public class RegisterActivity extends BaseActivity implements RegistListener {
    /**
     * Opens the registration screen with no extras; every value later sent to the server is
     * gathered by the steps themselves.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.title_back)
    ImageButton mTitleBack;
    @BindView(R.id.flt_container)
    FrameLayout mFltContainer;

    FragmentManager mFragmentManager;
    FragmentUtil mFragmentUtil;

    String mobile;
    String smsYzm;
    String pwd;

    String realName;
    String sfzNumber;
    String companyName;
    String province;
    String city;
    String area;
    String userType;
    String userTypeId;
    String age;
    String email;
    int sex;
    String imgPath;

    /**
     * Holds the last fragment reported by FragmentUtil's switch listener; onBackPressed branches
     * on its type to pick the previous step.
     */
    Fragment mCurrent;

    @Override
    protected int setLayoutId() {
        return R.layout.login_regist_activity;
    }

    @Override
    protected void init() {
        setTitle(R.string.regist_title);
        AndroidBug5497Workaround.assistActivity(this);
        mFragmentManager = getSupportFragmentManager();
        // The listener keeps mCurrent in step with what the container shows; without it, back
        // navigation could not tell which step is visible.
        mFragmentUtil = new FragmentUtil(mFragmentManager, R.id.flt_container,
                new FragmentUtil.OnFragmentSwitchListener() {
                    @Override
                    public void switchFragment(Fragment fragment) {
                        mCurrent = fragment;
                    }
                });
        // Shows the first step; null is passed because there is no fragment to leave yet.
        mFragmentUtil.setFragments(RegistOneFragment.class, null);

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the title arrow through onBackPressed, so it steps back one page instead
                // of always closing the activity.
                onBackPressed();
            }
        });
    }

    @Override
    public void onNext(Class<? extends Fragment> current, Class<? extends Fragment> temp) {
        // The argument order is swapped here: FragmentUtil takes the target fragment first and the
        // fragment being left second.
        mFragmentUtil.setFragments(temp, current);
    }

    @Override
    public void onNextOne(String mobile, String smsYzm, String pwd) {
        this.mobile = mobile;
        this.smsYzm = smsYzm;
        this.pwd = pwd;
    }

    @Override
    public void onNextTwo(String name, String sfz, String companyName, String province, String city, String area, String userType, String userTypeId, String age, String email, int sex) {
        // The name and ID-number parameters are stored under differently named fields, realName
        // and sfzNumber.
        realName = name;
        sfzNumber = sfz;
        this.companyName = companyName;
        this.province = province;
        this.city = city;
        this.area = area;
        this.userType = userType;
        this.userTypeId = userTypeId;
        this.age = age;
        this.email = email;
        this.sex = sex;
    }

    LoginModel<ActivityEvent> mLoginModel;

    @Override
    public void onComplete(String imgPath) {
        this.imgPath = imgPath;

        // The model is created lazily on the first submit and reused if the user submits again,
        // for example after a failed request.
        if (mLoginModel == null)
            mLoginModel = new LoginModel<>(this);

        mLoginModel.register(mobile, smsYzm, pwd, realName, sfzNumber, companyName, province,
                city, area, age, email, sex, imgPath, new ProgressDialogSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success the login screen is opened with its task cleared, and finish
                        // closes this screen as well.
                        RxToast.success("注册成功，请登录");
                        LoginUtil.goToLogin(RegisterActivity.this);
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // On the first step this keeps normal back behaviour and leaves the activity. The second
        // step returns to step one, and any other fragment, such as the third step, returns to
        // step two.
        if (mCurrent instanceof RegistOneFragment) {
            super.onBackPressed();
        } else if (mCurrent instanceof RegistTwoFragment) {
            onNext(RegistTwoFragment.class, RegistOneFragment.class);
        } else {
            onNext(RegistThreeFragment.class, RegistTwoFragment.class);
        }
    }
}
