/*
 * Form for job-seeking preferences: search status, work place, hoped position and a monthly pay
 * range given as a start and an end. init reads an optional InfoBean from the arguments to prefill
 * the form, builds the status picker, and puts a text watcher on each of the five inputs, so the
 * next button is enabled only while none of them is empty by CommonUtil.isEmpty. Taps on the
 * status and place fields open pickers that write the chosen text back into those fields. The next
 * button hands the five current strings to the host's saveResumeAction, but only when the host
 * implements OnResumeSaveLister.
 */
package com.belvivia.www.belvivia.ui.job.resume;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.TagBean;
import com.belvivia.www.belvivia.bean.job.ResumeMainBean;
import com.belvivia.www.belvivia.common.util.AddressDialogUtil;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.util.KeyboardUtils;
import com.belvivia.www.belvivia.common.util.SingleListDialog;
import com.belvivia.www.belvivia.data.local.AddressData;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.job.OnResumeSaveLister;

public class ResumeActionFragment extends BaseFragment {


    @BindView(R.id.tv_qz_status)
    TextView mTvQzStatus;
    @BindView(R.id.llt_qz_status)
    LinearLayout mLltQzStatus;
    @BindView(R.id.tv_gzdd)
    TextView mTvGzdd;
    @BindView(R.id.llt_gzdd)
    LinearLayout mLltGzdd;
    @BindView(R.id.et_qwzw)
    EditText mEtQwzw;
    @BindView(R.id.llt_qwzw)
    LinearLayout mLltQwzw;
    @BindView(R.id.tv_moth_money1)
    EditText mTvMothMoney1;
    @BindView(R.id.tv_moth_money2)
    EditText mTvMothMoney2;
    @BindView(R.id.llt_moth_money)
    LinearLayout mLltMothMoney;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    OnResumeSaveLister mListener;

    /**
     * The "data" key must match the key init reads back, and the bean must be Serializable to go
     * into the Bundle.
     */
    public static ResumeActionFragment instance(ResumeMainBean.InfoBean infoBean) {
        ResumeActionFragment fragment = new ResumeActionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", infoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, mListener stays null and the next button
        // does nothing.
        if (context instanceof OnResumeSaveLister) {
            mListener = (OnResumeSaveLister) context;
        }
    }

    private SingleListDialog mWorkActions;
    private AddressDialogUtil mAdrUtil;
    private ResumeMainBean.InfoBean mInfoBean;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_resume_action_layout;
    }

    @Override
    protected void init() {

        // Both branches set the same button label; the arguments only decide whether the form is
        // prefilled.
        if (getArguments() != null) {
            mInfoBean = (ResumeMainBean.InfoBean) getArguments().getSerializable("data");
            mBtnNext.setText("完成");
        } else {
            mBtnNext.setText("完成");
        }
        // Watchers go on before any prefilling, so each setText below also runs the enable check.
        addCancelListener(mTvGzdd);
        addCancelListener(mTvQzStatus);
        addCancelListener(mEtQwzw);
        addCancelListener(mTvMothMoney1);
        addCancelListener(mTvMothMoney2);

        // Built once per init and reused on every tap; choosing an item writes its tag into the
        // status field, which fires that field's watcher.
        mWorkActions = DialogUtil.getQZStatsDialog(getActivity(), new SingleListDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(TagBean tagBean, int position) {
                mTvQzStatus.setText(tagBean.tag);
            }
        });
        // Each setText here triggers a watcher, so after the last one the button is enabled only
        // if all five prefilled values are non-empty, whatever the earlier setEnabled set.
        if (mInfoBean != null) {
            mBtnNext.setEnabled(true);
            // Preselects the saved status so the picker opens on it.
            mWorkActions.setSelected(mInfoBean.getWantjob_status());
            mTvQzStatus.setText(mInfoBean.getWantjob_status());
            mTvGzdd.setText(mInfoBean.getWork_place());
            mEtQwzw.setText(mInfoBean.getHope_position());
            mTvMothMoney1.setText(mInfoBean.getMonthly_pay_strat());
            mTvMothMoney2.setText(mInfoBean.getMonthly_pay_end());
        } else {
            mBtnNext.setEnabled(false);
        }
    }


    @OnClick({R.id.tv_qz_status, R.id.tv_gzdd, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qz_status:
                mWorkActions.show();
                break;
            case R.id.tv_gzdd:
                // The first tap only constructs the picker helper; later taps show its pvOptions
                // again if it has been set.
                if (mAdrUtil == null) {
                    mAdrUtil=new AddressDialogUtil(getActivity(), new AddressDialogUtil.OnAddressSelectedListener() {
                        @Override
                        public void onAddress(AddressData.Province province, AddressData.City city, AddressData.County area) {
                            // Only the city's name is kept; the province and county are ignored.
                            mTvGzdd.setText(city.getAreaName());
                        }
                    });
                }else{
                    if (mAdrUtil.pvOptions != null) {
                        mAdrUtil.pvOptions.show();
                    }
                }
                // Hides the soft keyboard, which may still be open from one of the text fields.
                KeyboardUtils.hideSoftInput(getActivity());
                break;
            case R.id.btn_next:
                checkData();
                break;
        }
    }

    /**
     * Arguments go in the order status, place, position, pay start, pay end, passed exactly as
     * typed.
     */
    private void checkData() {
        if (mListener != null) {
            mListener.saveResumeAction(mTvQzStatus.getText().toString(), mTvGzdd.getText().toString(), mEtQwzw.getText().toString(), mTvMothMoney1.getText().toString(), mTvMothMoney2.getText().toString());
        }
    }


    /**
     * Each watcher checks all five fields, not only the one it is attached to, so an edit anywhere
     * recomputes the button state.
     */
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
                // For example, clearing only the pay-end field makes this false and disables the
                // button until that field is filled again.
                if (!CommonUtil.isEmpty(mTvGzdd) && !CommonUtil.isEmpty(mTvQzStatus)
                        && !CommonUtil.isEmpty(mEtQwzw)
                        && !CommonUtil.isEmpty(mTvMothMoney1)
                        && !CommonUtil.isEmpty(mTvMothMoney2)) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }
        });
    }

}
