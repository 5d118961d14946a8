/*
 * Starts password recovery: the user types a mobile number, and the SMS button is enabled only
 * when the number passes RegexUtils.isMobileExact. Tapping the button requests a verification code
 * through CommonModel. On success it opens InputSmsCodeActivity with the formatted number.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.RegexUtils;
import com.belvivia.www.belvivia.common.widget.CancelEditView;
import com.belvivia.www.belvivia.data.http.CommonModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ForgetPwdActivity extends BaseActivity{

    @BindView(R.id.ce_phone)
    CancelEditView mCePhone;
    @BindView(R.id.btn_get_sms)
    Button mBtnGetSms;

    public static void start(Context context) {
        Intent intent=new Intent(context,ForgetPwdActivity.class);

        context.startActivity(intent);
    }

    /**
     * Created lazily on the first SMS request and reused for later taps.
     */
    CommonModel<ActivityEvent> mModel;
    @Override
    protected int setLayoutId() {

        return R.layout.login_forget_pwd_activity_layout;
    }

    @Override
    protected void init() {
        // Starts disabled because the field is empty until the watcher below runs on the first
        // edit.
        mBtnGetSms.setEnabled(false);
        mCePhone.setFocus(true);
        mCePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after every edit, so deleting a digit disables the button again.
                mBtnGetSms.setEnabled(RegexUtils.isMobileExact(mCePhone.getText()));
            }
        });
    }

    @OnClick(R.id.btn_get_sms)
    public void onClick(View v) {
        if(v.getId()==R.id.btn_get_sms){
            getSms();
        }
    }

    public void getSms() {
        if(mModel==null){
            mModel=new CommonModel<>(this);
        }
        // The server receives getText, but the next screen receives getFormatText.
        // InputSmsCodeActivity displays that value and removes its spaces before making its own
        // requests.
        mModel.getVCode(mCePhone.getText(), new ProgressDialogSubscriber<BaseBean>(this) {
            @Override
            public void onNext(BaseBean baseBean) {
                InputSmsCodeActivity.start(ForgetPwdActivity.this,mCePhone.getFormatText());
            }
        });
    }
}
