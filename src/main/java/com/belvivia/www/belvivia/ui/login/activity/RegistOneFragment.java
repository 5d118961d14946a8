/*
 * First registration step: collects a phone number, an SMS verification code and a password, then
 * hands them to the host activity. The same watcher check is attached to all three inputs. Each
 * edit enables the get-code link only for a number that passes the mobile check, and enables next
 * only when that number is valid and the code and password are both non-empty. getSms asks
 * CommonModel to send a code and, on success, starts a TimeCountUtil countdown on the link, which
 * onDestroy cancels. The next button reports the step change and the entered values to the
 * RegistListener picked up in onAttach.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.RegexUtils;
import com.belvivia.www.belvivia.common.widget.CancelEditView;
import com.belvivia.www.belvivia.common.widget.TimeCountUtil;
import com.belvivia.www.belvivia.data.http.CommonModel;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.login.RegistListener;
import com.belvivia.www.belvivia.ui.login.util.LoginUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class RegistOneFragment extends BaseFragment {
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.view_one)
    View mViewOne;
    @BindView(R.id.tv_label_one)
    TextView mTvLabelOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.tv_label_two)
    TextView mTvLabelTwo;
    @BindView(R.id.view_two)
    View mViewTwo;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    @BindView(R.id.tv_label_three)
    TextView mTvLabelThree;
    @BindView(R.id.ce_phone)
    CancelEditView mCePhone;
    @BindView(R.id.et_yzm)
    EditText mEtYzm;
    @BindView(R.id.tv_get_sms)
    TextView mTvGetSms;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_pwd)
    EditText mEtPwd;
    /**
     * Host callback; it stays null when the attaching context does not implement RegistListener,
     * and each use checks for that.
     */
    RegistListener mRegistListener;

    @Override
    protected int setLayoutId() {
        return R.layout.login_regist_one_activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegistListener) {
            mRegistListener = (RegistListener) context;
        }
    }

    @Override
    protected void init() {
        LoginUtil.setSelect(true,mTvOne,mTvLabelOne);
        // Both actions start disabled and only the watcher below turns them on, so an empty form
        // cannot be submitted and no code can be requested before a number is typed.
        mBtnNext.setEnabled(false);
        mTvGetSms.setEnabled(false);
        // The phone watcher goes on the inner EditText of CancelEditView; because all three fields
        // run the same check, any edit re-evaluates the whole form.
        addCancelListener(mCePhone.getEditText());
        addCancelListener(mEtYzm);
        addCancelListener(mEtPwd);
    }

    @OnClick({R.id.btn_next, R.id.tv_get_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (mRegistListener != null) {
                    // The move to the second step is requested before the values are handed over;
                    // the phone text is passed untrimmed while the code and password are trimmed.
                    mRegistListener.onNext(RegistOneFragment.class, RegistTwoFragment.class);
                    mRegistListener.onNextOne(mCePhone.getText(),mEtYzm.getText().toString().trim(),mEtPwd.getText().toString().trim());
                }
                break;
            case R.id.tv_get_sms:
                getSms();
                break;
        }
    }

    private void addCancelListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Worked case: a number that passes isMobileExact with an empty password enables
                // the get-code link but keeps next disabled.
                boolean isPhone = false;
                if (RegexUtils.isMobileExact(mCePhone.getText())) {
                    mTvGetSms.setEnabled(true);
                    isPhone = true;
                } else {
                    mTvGetSms.setEnabled(false);
                }
                if (isPhone && !CommonUtil.isEmpty(mEtPwd) && !CommonUtil.isEmpty(mEtYzm)) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }
        });
    }

    /**
     * A new counter is created for each successful code request and kept here so onDestroy can
     * cancel the running countdown.
     */
    private TimeCountUtil mTimeCountUtil;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null when no code request has succeeded yet.
        if (mTimeCountUtil != null) {
            mTimeCountUtil.cancel();
        }
    }

    /**
     * Built lazily on the first code request and reused afterwards; it is tied to this fragment's
     * lifecycle through FragmentEvent.
     */
    CommonModel<FragmentEvent> commonModel;

    public void getSms() {
        // Only emptiness is checked here, because the link that calls this is enabled only for
        // numbers that pass the mobile check.
        if (TextUtils.isEmpty(mCePhone.getText())) {
            return;
        }
        if (commonModel == null) {
            commonModel = new CommonModel<FragmentEvent>(this);
        }
        commonModel.getVCode(mCePhone.getText(), new ProgressDialogSubscriber<BaseBean>(getActivity()) {
            @Override
            public void onNext(BaseBean baseBean) {
                // The countdown starts only when the request emits a result, so a failed request
                // leaves the link as it was; each success replaces the earlier counter reference.
                mTimeCountUtil = new TimeCountUtil(mTvGetSms, R.string.common_get_sms, R.string.common_sms_time_count_format_two);
                mTimeCountUtil.start();
            }
        });
    }
}
