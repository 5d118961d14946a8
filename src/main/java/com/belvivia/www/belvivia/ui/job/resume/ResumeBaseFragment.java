/*
 * Basic resume info form: birth month, sex, year work started and highest education are picked
 * from dialogs, while email, phones and name come from the logged-in user in GlobalParams.
 * Existing info in the arguments prefills the fields and labels the button as done; with no
 * arguments it reads next step. A text watcher on each field keeps the button disabled while any
 * field is empty. The button hands the values to the host activity through
 * OnResumeSaveLister.saveBase.
 */
package com.belvivia.www.belvivia.ui.job.resume;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.TagBean;
import com.belvivia.www.belvivia.bean.job.ResumeMainBean;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.util.SingleListDialog;
import com.belvivia.www.belvivia.common.util.date.DateUtil;
import com.belvivia.www.belvivia.data.http.JobModel;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.job.OnResumeSaveLister;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Calendar;
import java.util.Date;

public class ResumeBaseFragment extends BaseFragment {

    @BindView(R.id.tv_csny)
    TextView mTvCsny;
    @BindView(R.id.llt_csny)
    LinearLayout mLltCsny;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.llt_sex)
    LinearLayout mLltSex;
    @BindView(R.id.tv_gzsj)
    TextView mTvGzsj;
    @BindView(R.id.llt_gzsj)
    LinearLayout mLltGzsj;
    @BindView(R.id.tv_xl)
    TextView mTvXl;
    @BindView(R.id.llt_xl)
    LinearLayout mLltXl;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    private ResumeMainBean.InfoBean infoBean;

    private boolean isFirst = false;

    TimePickerView mCsnyDialog;
    SingleListDialog mSexDialog, mXLDialog, mSWorkDialog;
    JobModel<FragmentEvent> mModel;
    /**
     * Host activity when it implements OnResumeSaveLister; otherwise it stays null and the button
     * does nothing.
     */
    OnResumeSaveLister mListener;

    /**
     * The bundle is always set, even when infoBean is null, so init takes the arguments branch for
     * any fragment built here.
     */
    public static ResumeBaseFragment instance(ResumeMainBean.InfoBean infoBean) {
        ResumeBaseFragment fragment = new ResumeBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", infoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnResumeSaveLister) {
            mListener = (OnResumeSaveLister) context;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_resume_base_layout;
    }

    @Override
    protected void init() {
        mModel = new JobModel<>(this);

        if (getArguments() != null) {
            infoBean = (ResumeMainBean.InfoBean) getArguments().getSerializable("data");
            mBtnNext.setText("完成");
        } else {
            mBtnNext.setText("下一步");
        }
        // Watchers are attached before any text is set, so prefilled values below also update the
        // button state.
        addCancelListener(mTvCsny);
        addCancelListener(mTvGzsj);
        addCancelListener(mTvSex);
        addCancelListener(mTvXl);

        mCsnyDialog = DialogUtil.getYearMothDialog(getActivity(), Calendar.getInstance(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvCsny.setText(DateUtil.formatDateAndTmeYearMoth(date));
            }
        });

        mSexDialog = DialogUtil.getSexDialog(getActivity(), new SingleListDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(TagBean tagBean, int position) {
                mTvSex.setText(tagBean.tag);
            }
        });
        // Default selections are male, the current year and bachelor; saved info overrides the
        // first two further down.
        mSexDialog.setSelected("男");

        //工作年份
        mSWorkDialog = DialogUtil.getYearListDialog(getActivity(), new SingleListDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(TagBean tagBean, int position) {
                mTvGzsj.setText(tagBean.tag);
            }
        });
        mSWorkDialog.setSelected(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        mXLDialog = DialogUtil.getXLDialog(getActivity(), new SingleListDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(TagBean tagBean, int position) {
                mTvXl.setText(tagBean.tag);
            }
        });
        mXLDialog.setSelected("本科");


        // A new resume starts with the button disabled until every field has text.
        if (infoBean == null) {
            mBtnNext.setEnabled(false);
        } else {
            mBtnNext.setEnabled(true);
            // Birth date is stored as yyyy-MM-dd and shown as year and month, e.g. 1990-05-01
            // displays as 1990年05月; the picker is positioned on the same date.
            Long date = DateUtil.formatToLong(infoBean.getBirth_date(), "yyyy-MM-dd");
            //FILL DATA
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            mCsnyDialog.setDate(calendar);

            mTvCsny.setText(DateUtil.formatDateAndTime(infoBean.getBirth_date(), "yyyy-MM-dd", "yyyy年MM月"));
            mSexDialog.setSelected(infoBean.getSex());
            mTvSex.setText(infoBean.getSex());
            mSWorkDialog.setSelected(infoBean.getWork_time());
            mTvGzsj.setText(infoBean.getWork_time());
            mTvXl.setText(infoBean.getHighest_education());
        }
    }

    @OnClick({R.id.tv_csny, R.id.tv_gzsj, R.id.tv_sex, R.id.tv_xl, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_csny:
                mCsnyDialog.show();
                break;
            case R.id.tv_gzsj:
                mSWorkDialog.show();
                break;
            case R.id.tv_sex:
                mSexDialog.show();
                break;
            case R.id.tv_xl:
                mXLDialog.show();
                break;
            case R.id.btn_next:
                checkData();
                break;
        }
    }

    private void checkData() {
        if (mListener != null) {
            // Contact fields and name are not edited on this form; they come from the logged-in
            // user and are passed through replaceNull before saveBase compares them with equals.
            String email = CommonUtil.replaceNull(GlobalParams.sUser.getEmail());
            String tel = CommonUtil.replaceNull(GlobalParams.sUser.getTel());
            String mobile = CommonUtil.replaceNull(GlobalParams.sUser.getPhone());
            String nickName = CommonUtil.replaceNull(GlobalParams.sUser.getUser_Name());

            // Converts the shown year and month back to the yyyy-MM-dd form that the stored birth
            // date uses, so an unchanged date compares equal in saveBase.
            String birth_date =  DateUtil.formatDateAndTime(mTvCsny.getText().toString(),
                    "yyyy年MM月", "yyyy-MM-dd");
            String sex = mTvSex.getText().toString();
            String workTime = mTvGzsj.getText().toString();
            String education = mTvXl.getText().toString();

            mListener.saveBase(email, tel, mobile,
                    nickName, birth_date, sex,
                    workTime, education);
        }
    }

    //设置监听，有空的不能提交
    private void addCancelListener(TextView editText) {
        // Each watched field re-checks all four, so after any single change the button reflects
        // the whole form.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtil.isEmpty(mTvCsny) || CommonUtil.isEmpty(mTvSex)
                        || CommonUtil.isEmpty(mTvGzsj) || CommonUtil.isEmpty(mTvXl)) {
                    mBtnNext.setEnabled(false);
                } else {
                    mBtnNext.setEnabled(true);
                }
            }
        });
    }

}
