/*
 * Second registration step: collects name, ID card number, company, work place, age, email and
 * sex, checks the email and ID formats, and passes the values to the host through RegistListener.
 * All six text inputs share one watcher that enables next only when every one of them is
 * non-empty. The work place is chosen in an AddressDialogUtil picker whose callback fills
 * mProvince, mCity and mArea and sets the label text, which then fires that watcher. Sex follows
 * the man radio button's checked state and defaults to Constant.SEX_MAN.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.util.AddressDialogUtil;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.IdNumber;
import com.belvivia.www.belvivia.common.util.KeyboardUtils;
import com.belvivia.www.belvivia.common.util.RegexUtils;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.data.http.CommonModel;
import com.belvivia.www.belvivia.data.local.AddressData;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.login.RegistListener;
import com.belvivia.www.belvivia.ui.login.util.LoginUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class RegistTwoFragment extends BaseFragment {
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
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_sfzcard)
    EditText mEtSfzcard;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.tv_work_place)
    TextView mTvWorkPlace;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;
    @BindView(R.id.et_age)
    EditText mEtAge;
    @BindView(R.id.et_mail)
    EditText mEtMail;
    RegistListener mRegistListener;
    /**
     * The three location parts are set only by the address picker callback and are null until a
     * place is chosen.
     */
    String mProvince;
    String mCity;
    String mArea;
    /**
     * Created on the first work-place click and reused afterwards.
     */
    private AddressDialogUtil mAdrUtil;
    CommonModel<FragmentEvent> mCommonModel;

    private int sex = Constant.SEX_MAN;

    @Override
    protected int setLayoutId() {
        return R.layout.login_regist_two_activity;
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
        // Created only once, so repeated init calls keep the same model.
        if (mCommonModel == null) {
            mCommonModel = new CommonModel<>(this);
        }
        // Marks steps one and two and the connector between them as selected.
        LoginUtil.setSelect(true,mTvOne,mTvLabelOne,
                mViewOne,
                mTvTwo, mTvLabelTwo);

        mBtnNext.setEnabled(false);
        addCancelListener(mEtName);
        addCancelListener(mEtSfzcard);
        // The work-place label is watched too, since setText from the picker triggers
        // afterTextChanged on a TextView.
        addCancelListener(mTvWorkPlace);
        addCancelListener(mEtCompanyName);
        addCancelListener(mEtAge);
        addCancelListener(mEtMail);
        // Only the man button is listened to: checked gives SEX_MAN and unchecked gives SEX_GIRL.
        mRbMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sex = isChecked ? Constant.SEX_MAN : Constant.SEX_GIRL;
            }
        });
    }

    @OnClick({R.id.tv_work_place, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Email is checked before the ID number, and each failure shows a toast and
                // returns, so only the first problem is reported and nothing reaches the host.
                if (!RegexUtils.isEmail(mEtMail.getText().toString())) {
                    RxToast.normal("邮箱格式不正确");
                    return;
                }
                if (!IdNumber.strongVerifyIdNumber(mEtSfzcard.getText().toString())) {
                    RxToast.normal("身份证格式不正确");
                    return;
                }
                if (mRegistListener != null) {
                    mRegistListener.onNext(RegistTwoFragment.class, RegistThreeFragment.class);
                    // Name and company are trimmed but ID, age and email are not; the two empty
                    // strings fill parameters this step does not collect, and sex goes as its
                    // Constant value.
                    mRegistListener.onNextTwo(mEtName.getText().toString().trim(), mEtSfzcard.getText().toString()
                            , mEtCompanyName.getText().toString().trim(),
                            mProvince, mCity, mArea, "", "",
                            mEtAge.getText().toString(), mEtMail.getText().toString(),
                            sex
                    );
                }
                break;
            case R.id.tv_work_place:
                // The first click builds the picker helper; later clicks reuse it and show its
                // pvOptions when that is set.
                if (mAdrUtil == null) {
                    mAdrUtil = new AddressDialogUtil(getActivity(), new AddressDialogUtil.OnAddressSelectedListener() {
                        @Override
                        public void onAddress(AddressData.Province province, AddressData.City city, AddressData.County area) {
                            // The names are stored separately for onNextTwo and joined without any
                            // separator for display.
                            mProvince = province.getAreaName();
                            mCity = city.getAreaName();
                            mArea = area.getAreaName();
                            mTvWorkPlace.setText(province.getAreaName() + city.getAreaName() + area.getAreaName());
                        }
                    });
                } else {
                    if (mAdrUtil.pvOptions != null) {
                        mAdrUtil.pvOptions.show();
                    }
                }
                // Hides any keyboard left open by a text field when the work place is tapped or
                // next passes validation.
                KeyboardUtils.hideSoftInput(getActivity());
                break;
        }
    }

    private void addCancelListener(TextView editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Age and email only need to be non-empty here; their format is checked on the
                // next click.
                if (!CommonUtil.isEmpty(mEtName) && !CommonUtil.isEmpty(mEtSfzcard) && !CommonUtil.isEmpty(mTvWorkPlace) && !CommonUtil.isEmpty(mEtCompanyName) && !CommonUtil.isEmpty(mEtAge) && !CommonUtil.isEmpty(mEtMail)) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }
        });
    }
}
