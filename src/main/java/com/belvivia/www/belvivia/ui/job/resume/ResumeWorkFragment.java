/*
 * Collects one work-experience entry for a resume: company, position, start and end month, and
 * description. It then hands the entry to the host's OnResumeSaveLister. One shared year-month
 * picker fills either the start or the end field, and isStart decides which one gets the result. A
 * text watcher on all five fields turns the next button on only while every field is non-empty.
 * When an existing WorkBean comes in through the arguments, its values fill the fields and the
 * screen acts as an edit screen.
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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.job.ResumeMainBean;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.util.KeyboardUtils;
import com.belvivia.www.belvivia.common.util.date.DateUtil;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.job.OnResumeSaveLister;

import java.util.Calendar;
import java.util.Date;

public class ResumeWorkFragment extends BaseFragment {
    @BindView(R.id.tv_timeStart)
    TextView mTvTimeStart;
    @BindView(R.id.tv_timeEnd)
    TextView mTvTimeEnd;
    @BindView(R.id.llt_gzsj)
    LinearLayout mLltGzsj;
    @BindView(R.id.et_gs)
    EditText mEtGs;
    @BindView(R.id.llt_gs)
    LinearLayout mLltGs;
    @BindView(R.id.et_zw)
    EditText mEtZw;
    @BindView(R.id.llt_zw)
    LinearLayout mLltZw;
    @BindView(R.id.et_ms)
    EditText mEtMs;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.btn_skip)
    Button mBtnSkip;
    TimePickerView mTimeDialog;
    /**
     * Set by showTimeDialog just before the picker opens, so the single picker callback knows
     * whether to write the start or the end field.
     */
    private boolean isStart=true;
    ResumeMainBean.WorkBean mWorkBean;
    OnResumeSaveLister mListener;

    /**
     * The bundle is created even when workBean is null. So a fragment from this factory always
     * takes the edit branch in init, with the finish label and the skip button hidden. Only a
     * fragment created without arguments shows the skip button.
     */
    public static ResumeWorkFragment instance(ResumeMainBean.WorkBean workBean) {
        ResumeWorkFragment fragment = new ResumeWorkFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", workBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays null when the host doesn't implement the interface. checkData checks
        // for that before saving.
        if (context instanceof OnResumeSaveLister) {
            this.mListener = (OnResumeSaveLister) context;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_resume_work_layout;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            mWorkBean = (ResumeMainBean.WorkBean) getArguments().getSerializable("data");
            mBtnNext.setText("完成");
            mBtnSkip.setVisibility(View.GONE);
        } else {
            mBtnSkip.setVisibility(View.VISIBLE);
            mBtnNext.setText("下一步");
        }
        // Watchers are attached before the bean's values are set below. Each setText then re-runs
        // the all-fields check, so the final enabled state follows the real field contents.
        addCancelListener(mEtGs);
        addCancelListener(mEtZw);
        addCancelListener(mTvTimeStart);
        addCancelListener(mTvTimeEnd);
        addCancelListener(mEtMs);
        // The picker is built once and reused for both fields. showTimeDialog only moves its date
        // and shows it.
        mTimeDialog=DialogUtil.getYearMothDialog(getActivity(), Calendar.getInstance(),new OnTimeSelectListener(){
            @Override
            public void onTimeSelect(Date date, View v) {
                if(isStart){
                    mTvTimeStart.setText(DateUtil.formatDateAndTmeYearMoth(date));
                }else{
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    Calendar now = Calendar.getInstance();
                    String timeTv;
                    // An end month equal to the current year and month is stored as 至今 instead of
                    // a date. showTimeDialog later treats that text as "now" when it reopens the
                    // picker.
                    if(calendar.get(Calendar.YEAR)==now.get(Calendar.YEAR)
                            &&calendar.get(Calendar.MONTH)==now.get(Calendar.MONTH)){
                        timeTv="至今";
                    }else{
                        timeTv=DateUtil.formatDateAndTmeYearMoth(date);
                    }
                    mTvTimeEnd.setText(timeTv);
                }
            }
        });
        if (mWorkBean == null) {
            mBtnNext.setEnabled(false);
        } else {
            // This explicit enable is then overridden by the watchers as each field is filled. For
            // example, setting only the company disables the button again until the description is
            // set last.
            mBtnNext.setEnabled(true);
            mEtGs.setText(mWorkBean.getCompany_name());
            mEtZw.setText(mWorkBean.getPosition());
            mTvTimeStart.setText(mWorkBean.getBegindate());
            mTvTimeEnd.setText(mWorkBean.getEnddate());
            mEtMs.setText(mWorkBean.getDescribe());
        }
    }

    @OnClick({R.id.tv_timeEnd, R.id.tv_timeStart, R.id.btn_skip, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_timeEnd:
                KeyboardUtils.hideSoftInput(getActivity());
                // The keyboard is hidden first so it doesn't cover the picker. The false flag
                // makes the picker's result go to the end field.
                showTimeDialog(mTvTimeEnd.getText(),false);
                break;
            case R.id.tv_timeStart:
                KeyboardUtils.hideSoftInput(getActivity());
                showTimeDialog(mTvTimeStart.getText(),true);
                break;
            case R.id.btn_skip:
                mListener.onNext(this);
                break;
            case R.id.btn_next:
                checkData();
                break;
        }
    }

    private void checkData() {
        if (mListener != null) {
            // Sends the displayed strings as they are, including 至今 for an ongoing job. The
            // listener does the saving and any navigation.
            mListener.saveResumeWork(mTvTimeStart.getText().toString(),mTvTimeEnd.getText().toString()
                    ,mEtGs.getText().toString(),mEtZw.getText().toString(),mEtMs.getText().toString());
        }
    }


    /**
     * The picker opens on the field's current month. Text such as 2019年05月 is parsed with the same
     * pattern the picker output is formatted with. A 至今 field, or a result that is left as is,
     * keeps the current date.
     */
    private void showTimeDialog(CharSequence text,boolean flag) {
        isStart=flag;
        Calendar startDate = Calendar.getInstance();
        if (!text.toString().equals("至今")) {
            Date date = DateUtil.formatDate(text.toString(), "yyyy年MM月");
            startDate.setTime(date);
        }
        mTimeDialog.setDate(startDate);
        mTimeDialog.show();
    }

    /**
     * Attached to each of the five inputs, so a change in any one of them re-checks all five
     * together.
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
                if (!CommonUtil.isEmpty(mEtGs)
                        && !CommonUtil.isEmpty(mEtMs)
                        && !CommonUtil.isEmpty(mTvTimeStart)
                        && !CommonUtil.isEmpty(mTvTimeEnd)
                        && !CommonUtil.isEmpty(mEtZw)) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }
        });
    }
}
