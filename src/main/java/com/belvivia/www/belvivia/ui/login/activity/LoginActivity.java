/*
 * Logs the user in and fetches their profile before closing. If GlobalParams already reports a
 * login, init jumps straight to MainActivity. Otherwise it enables the login button only while
 * both fields hold text. login sends the account and password through LoginModel. getUserInfo then
 * stores the token, loads the user through CommonModel, saves it, posts LOGIN_SUCCESS on RxBus and
 * finishes. One ProgressDialogHandler spans both requests: login shows it, and it is dismissed
 * when the login call fails or when the profile request ends.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.LoginBean;
import com.belvivia.www.belvivia.bean.UserBean;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.KeyboardLayout;
import com.belvivia.www.belvivia.common.util.LogUtil;
import com.belvivia.www.belvivia.common.util.ProgressDialogHandler;
import com.belvivia.www.belvivia.common.widget.CancelEditView;
import com.belvivia.www.belvivia.data.http.CommonModel;
import com.belvivia.www.belvivia.data.http.LoginModel;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.ce_account)
    CancelEditView mCeAccount;
    @BindView(R.id.ce_pwd)
    CancelEditView mCePwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_regist)
    TextView mTvRegist;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.keyLayout)
    KeyboardLayout mKeyLayout;

    @BindView(R.id.root_login)
    LinearLayout mRootLogin;
    /**
     * Created only in the not-logged-in branch of init; login and getUserInfo assume it exists.
     */
    ProgressDialogHandler dialogHandler;

    @Override
    protected int setLayoutId() {
        return R.layout.login_activity_layout;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("onNewIntent");
    }

    /**
     * Both models are created lazily on first use and reused for retries.
     */
    CommonModel<ActivityEvent> mCommonModel;
    LoginModel<ActivityEvent> mLoginModel;

    @Override
    protected void init() {
        if(GlobalParams.isLogin()){
            startActivity(new Intent(this,MainActivity.class));
            // finish removes the login screen, so Back from MainActivity does not return here.
            finish();
        }else {
            // The views are set up only in the branch that keeps this screen open.
            mKeyLayout.keyBardInit(this,mKeyLayout,mScrollView);
            mBtnLogin.setEnabled(false);//默认不可点击
            addCancelListener(mCeAccount);
            addCancelListener(mCePwd);
            dialogHandler=new ProgressDialogHandler(this);
        }
    }

    @OnClick({R.id.tv_regist, R.id.tv_forget_pwd, R.id.btn_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_regist:
                RegisterActivity.start(this);
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdActivity.start(this);
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void login(){
        if(mLoginModel==null){
            mLoginModel=new LoginModel<>(this);
        }
        // Shown here and kept up until the profile request in getUserInfo ends, so the user sees
        // one continuous wait across both requests.
        dialogHandler.showProgressDialog();
        String phone=mCeAccount.getText();
        String pwd = mCePwd.getText();
        mLoginModel.login(phone,pwd,new ErrorHandlerSubscriber<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
               getUserInfo(loginBean);
            }

            @Override
            public void onError(Throwable t) {
                // Only a failed login call dismisses the dialog here; a successful one leaves it
                // open for getUserInfo.
                super.onError(t);
                dialogHandler.dismissProgressDialog();
            }
        });
    }

    private void getUserInfo(LoginBean loginBean) {//登陆时获取user信息
        if(mCommonModel==null){
            mCommonModel=new CommonModel<>(this);
        }
        // Saved before the profile request is issued, and overwritten with an empty string if that
        // request fails.
        GlobalParams.setToken(loginBean.getToken());
        mCommonModel.getUserInfo(new ErrorHandlerSubscriber<UserBean>() {
            @Override
            public void onNext(UserBean userBean) {
                GlobalParams.setUserInfo(userBean.getUser());
                RxBus.get().post(EventType.LOGIN_SUCCESS, true);
                // The flags must equal NEW_TASK | CLEAR_TASK exactly. An intent with only one of
                // them, or with any extra flag, skips MainActivity, and the screen just finishes.
                if(getIntent()!=null && getIntent().getFlags()== (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)){//之前有被清除过
                    startActivity(new Intent(LoginActivity.this,MainActivity.class));
                }
                finish();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                GlobalParams.setToken("");
            }

            @Override
            protected void onAfter() {
                // The dialog opened in login is dismissed in this onAfter hook, not in onNext or
                // onError.
                super.onAfter();
                dialogHandler.dismissProgressDialog();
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
                // The check reads both fields directly, so the same watcher works on either one.
                // For example, text in the account field with an empty password keeps the button
                // disabled.
                if (!CommonUtil.isEmpty(mCeAccount.getEditText()) && !CommonUtil.isEmpty(mCePwd.getEditText())) {
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });
    }
}
