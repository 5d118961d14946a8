/*
 * Second step of SMS verification: shows the number passed by start, waits for the code, and
 * checks it with the server. Filling the code field triggers validateSms, and success opens
 * ResetPwdActivity with the space-free number. A TimeCountUtil on the tv_sms text starts in init
 * and again after each successful resend, and tapping that text calls getSms. Both requests share
 * mobile and the lazily created mModel, and onDestroy cancels the timer.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.common.widget.TimeCountUtil;
import com.belvivia.www.belvivia.common.widget.vercode.VerificationAction;
import com.belvivia.www.belvivia.common.widget.vercode.VerificationCodeEditText;
import com.belvivia.www.belvivia.data.http.CommonModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.login.util.LoginUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 *描述：验证码Activity
 */

public class InputSmsCodeActivity extends BaseActivity {


    @BindView(R.id.title_back)
    View titleBack;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.vc_text)
    VerificationCodeEditText mVcText;
    @BindView(R.id.tv_sms)
    TextView mTvSMSTis;
    TimeCountUtil mTimeCountUtil;
    /**
     * Number with its spaces removed, used for every server call, while mTvPhone shows the
     * formatted original.
     */
    private String mobile;

    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, InputSmsCodeActivity.class);
        intent.putExtra("phone", mobile);
        context.startActivity(intent);
    }

    CommonModel<ActivityEvent> mModel;

    @Override
    protected int setLayoutId() {
        return R.layout.login_input_sms_code_activity;
    }

    @Override
    protected void init() {
        String mobileFormat = getIntent().getStringExtra("phone");
        // For example, an extra of "123 4567 8901" gives "12345678901". If the extra is missing,
        // replace throws a NullPointerException.
        mobile = mobileFormat.replace(" ", "");
        mTvPhone.setText(getResources().getString(R.string.login_input_sms_format, mobileFormat));
        mVcText.setCursorVisible(true);
        mVcText.setFocusable(true);
        mVcText.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // Submission happens automatically once the code field reports that input is
                // complete.
                validateSms();
            }
        });
        mTvSMSTis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSms();
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is routed through LoginUtil.goToLogin instead of the default finish.
                LoginUtil.goToLogin(InputSmsCodeActivity.this);
            }
        });

        // Starts at once because the previous screen has just had a code sent before opening this
        // one.
        mTimeCountUtil = new TimeCountUtil(mTvSMSTis);
        mTimeCountUtil.start();
    }

    private void validateSms() {
        if (mModel == null) {
            mModel = new CommonModel<>(this);
        }
        mModel.validateVCode(mobile, mVcText.getText().toString().trim(), new ProgressDialogSubscriber<BaseBean>(this) {
            @Override
            public void onNext(BaseBean baseBean) {
                ResetPwdActivity.start(InputSmsCodeActivity.this, mobile);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void getSms() {
        if (mModel == null) {
            mModel = new CommonModel<>(this);
        }
        mModel.getVCode(mobile, new ProgressDialogSubscriber<BaseBean>(this) {
            @Override
            public void onNext(BaseBean baseBean) {
                // The timer restarts only after a resend succeeds; a failed request leaves it as
                // it is.
                RxToast.success(baseBean.getMsg());
                mTimeCountUtil.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimeCountUtil is set in init, and this null check covers the case where the activity is
        // destroyed before init ran.
        if (mTimeCountUtil != null) {
            mTimeCountUtil.cancel();
        }

    }
}
