/*
 * Lets a user set a new password for a phone number handed in by the launcher. The submit button
 * stays disabled until both password fields hold text. A click then checks that the two entries
 * match, and only then does resetPwd send the number and the new password through LoginModel.
 * Success and the title back button both lead to the login screen with its task cleared.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.KeyboardLayout;
import com.belvivia.www.belvivia.common.widget.CancelEditView;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.data.http.LoginModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.login.util.LoginUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ResetPwdActivity extends BaseActivity {
    /**
     * The mobile number travels under the "mobile" extra key, which init reads back, so the two
     * keys must stay identical.
     */
    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @BindView(R.id.title_back)
    View titleBack;

    @BindView(R.id.ce_pwd)
    CancelEditView mCePwd;
    @BindView(R.id.ce_pwd_again)
    CancelEditView mCePwdAgain;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.keyLayout)
    KeyboardLayout mKeyLayout;

    LoginModel<ActivityEvent> mModel;

    private String mobile;

    @Override
    protected int setLayoutId() {
        return R.layout.login_reset_pwd_activity;
    }

    @Override
    protected void init() {
        mKeyLayout.keyBardInit(this, mKeyLayout, mScrollView);
        // This is null if the activity was started without that extra.
        mobile = getIntent().getStringExtra("mobile");

        // The button starts disabled because both fields begin empty; the watchers below re-enable
        // it.
        mBtnSubmit.setEnabled(false);
        // Both fields get the same watcher, and it checks both fields each time, so typing in
        // either one re-evaluates the button.
        addCancelListener(mCePwd);
        addCancelListener(mCePwdAgain);

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pwd = mCePwd.getText();
                String again = mCePwdAgain.getText();
                // The entries are compared only on click; for example "abc1" against "abc2" shows
                // the mismatch toast and no request is sent.
                if (!pwd.equals(again)) {
                    RxToast.error(getString(R.string.login_pwd_no_again));
                } else {
                    resetPwd();
                }
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes straight to the login screen with its task cleared, rather than returning
                // to the previous screen.
                LoginUtil.goToLogin(ResetPwdActivity.this);
            }
        });
    }

    private void resetPwd() {
        if (mModel == null)
            mModel = new LoginModel<>(this);
        // Only the first field's text is sent; the click handler has already confirmed that it
        // equals the second.
        mModel.resetPwd(mobile, mCePwd.getText(),new ProgressDialogSubscriber<BaseBean>(this){
            @Override
            public void onNext(BaseBean baseBean) {
                RxToast.success(getString(R.string.login_reset_pwd_success));
                LoginUtil.goToLogin(ResetPwdActivity.this);
            }
        });
    }

    private void addCancelListener(CancelEditView cancelEditView) {
        cancelEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when neither field is empty; clearing either one
                // disables it again.
                if (!CommonUtil.isEmpty(mCePwd.getEditText()) &&
                        !CommonUtil.isEmpty(mCePwdAgain.getEditText())) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }
            }
        });
    }
}
