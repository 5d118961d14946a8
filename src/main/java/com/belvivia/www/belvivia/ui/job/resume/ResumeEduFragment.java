/*
 * Edits one education entry, made up of school, degree, major and a start and end month. It feeds
 * the result to the host activity through OnResumeSaveLister. A bean passed to instance() fills
 * the fields in init. Every field carries the same watcher, which turns the button on only while
 * all five fields are non-empty. One month picker serves both date fields, and the isStart flag
 * set in showTimeDialog decides which field it writes. On the button, checkData turns the dates
 * from display form back to "yyyy-MM-dd" before handing everything over.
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
import com.belvivia.www.belvivia.bean.TagBean;
import com.belvivia.www.belvivia.bean.job.ResumeMainBean;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.util.KeyboardUtils;
import com.belvivia.www.belvivia.common.util.SingleListDialog;
import com.belvivia.www.belvivia.common.util.date.DateUtil;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.job.OnResumeSaveLister;

import java.util.Calendar;
import java.util.Date;

/**
 * 教育背景 添加/修改
 */

public class ResumeEduFragment extends BaseFragment {
    @BindView(R.id.llt_xuexiao)
    LinearLayout mLltXuexiao;
    @BindView(R.id.et_xuexiao)
    EditText mEtXuexiao;
    @BindView(R.id.llt_xl)
    LinearLayout mLltXl;
    @BindView(R.id.tv_xl)
    TextView mTvXl;
    @BindView(R.id.llt_zy)
    LinearLayout mLltZy;
    @BindView(R.id.et_zy)
    EditText mEtZy;
    @BindView(R.id.llt_gzsj)
    LinearLayout mLltGzsj;
    @BindView(R.id.tv_timeStart)
    TextView mTvTimeStart;
    @BindView(R.id.tv_timeEnd)
    TextView mTvTimeEnd;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Set only when the host activity implements OnResumeSaveLister; if it stays null, checkData
     * does nothing.
     */
    OnResumeSaveLister mListener;
    TimePickerView mTimeDialog;
    SingleListDialog mXLDialog;

    /**
     * Target of the shared picker: true writes the chosen month to mTvTimeStart, false to
     * mTvTimeEnd.
     */
    private boolean isStart = true;
    private ResumeMainBean.EduBean mEduBean;

    /**
     * The bundle is created even when the bean is null, so the fragment always has arguments when
     * built this way.
     */
    public static ResumeEduFragment instance(ResumeMainBean.EduBean educationBean) {
        ResumeEduFragment fragment = new ResumeEduFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", educationBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnResumeSaveLister)
            mListener = ((OnResumeSaveLister) context);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_resume_edu_layout;
    }

    @Override
    protected void init() {
        // Arguments exist whenever instance() was used, so the label becomes "完成" even for a null
        // bean; in that case mEduBean is null and the button starts disabled.
        if (getArguments() != null) {
            mEduBean = (ResumeMainBean.EduBean) getArguments().getSerializable("data");
            mBtnNext.setText("完成");
        } else
            mBtnNext.setText("下一步");

        // The watchers are attached before the prefill below, so each setText there re-runs the
        // all-fields check, and the final state of the button depends on the bean's values, not on
        // the setEnabled(true) at the start of that branch.
        addCancelListener(mEtXuexiao);
        addCancelListener(mEtZy);
        addCancelListener(mTvTimeEnd);
        addCancelListener(mTvTimeStart);
        addCancelListener(mTvXl);
        // 时间选择器
        mTimeDialog = DialogUtil.getYearMothDialog(getActivity(), Calendar.getInstance(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart)
                    mTvTimeStart.setText(DateUtil.formatDateAndTmeYearMoth(date));
                else
                    mTvTimeEnd.setText(DateUtil.formatDateAndTmeYearMoth(date));
            }
        });
        // 学历选择
        mXLDialog = DialogUtil.getXLDialog(getActivity(), new SingleListDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(TagBean tagBean, int position) {
                mTvXl.setText(tagBean.tag);
            }
        });

        if (mEduBean == null)
            mBtnNext.setEnabled(false);
        else {
            mBtnNext.setEnabled(true);
            mEtXuexiao.setText(mEduBean.getSchool_name());
            // Marks the stored degree as selected in the dialog, so it opens on the current value.
            mXLDialog.setSelected(mEduBean.getEducation());
            mTvXl.setText(mEduBean.getEducation());
            mEtZy.setText(mEduBean.getMajor_name());
            // Stored dates such as "2015-09-01" are shown as "2015年09月"; only year and month are
            // kept for display.
            mTvTimeStart.setText(DateUtil.formatDateAndTime(mEduBean.getBegindate(), "yyyy-MM-dd", "yyyy年MM月"));
            mTvTimeEnd.setText(DateUtil.formatDateAndTime(mEduBean.getEnddate(), "yyyy-MM-dd", "yyyy年MM月"));
        }

    }

    /**
     * The two edit texts are bound here but have no case in the switch, so clicking them only does
     * the default editing.
     */
    @OnClick({R.id.et_xuexiao, R.id.tv_xl, R.id.et_zy, R.id.tv_timeStart, R.id.tv_timeEnd, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xl:
                mXLDialog.show();
                break;
            case R.id.tv_timeStart:
                KeyboardUtils.hideSoftInput(getActivity());
                // The current text is passed in so the picker opens on the month already shown.
                showTimeDialog(mTvTimeStart.getText(), true);
                break;
            case R.id.tv_timeEnd:
                KeyboardUtils.hideSoftInput(getActivity());
                showTimeDialog(mTvTimeEnd.getText(), false);
                break;
            case R.id.btn_next:
                checkData();
                break;
        }
    }

    /**
     * The display month such as "2015年09月" is converted back to the "yyyy-MM-dd" form used by the
     * loaded bean.
     */
    private void checkData() {
        if (mListener != null)
            mListener.saveResumeEdu(DateUtil.formatDateAndTime(mTvTimeStart.getText().toString(), "yyyy年MM月", "yyyy-MM-dd"),
                    DateUtil.formatDateAndTime(mTvTimeEnd.getText().toString(), "yyyy年MM月", "yyyy-MM-dd"),
                    mTvXl.getText().toString(), mEtXuexiao.getText().toString(), mEtZy.getText().toString());
    }

    /**
     * The parameter shadows the field, so it is copied into this.isStart before the picker opens,
     * and the picker callback then reads it.
     */
    private void showTimeDialog(CharSequence text, boolean isStart) {
        this.isStart = isStart;

        Calendar startDate = Calendar.getInstance();
        // Parses the shown text in the same "yyyy年MM月" form that the picker callback and the
        // prefill write.
        Date date = DateUtil.formatDate(text.toString(), "yyyy年MM月");
        startDate.setTime(date);
        mTimeDialog.setDate(startDate);
        mTimeDialog.show();
    }

    /**
     * Whichever view changes, the watcher rechecks all five fields, so clearing any one of them
     * disables the button.
     */
    private void addCancelListener(final TextView editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!CommonUtil.isEmpty(mEtXuexiao) && !CommonUtil.isEmpty(mEtZy)
                        && !CommonUtil.isEmpty(mTvTimeStart) && !CommonUtil.isEmpty(mTvTimeEnd)
                        && !CommonUtil.isEmpty(mTvXl)) {
                    mBtnNext.setEnabled(true);
                } else
                    mBtnNext.setEnabled(false);
            }
        });
    }
}
