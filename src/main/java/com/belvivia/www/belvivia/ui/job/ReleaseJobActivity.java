/*
 * Form for posting a job: name, salary range, education, years, benefits, description, contact
 * name and phone, plus a checkbox. Education and years are picked from SingleListDialog lists and
 * benefits from a MultiSelectDialog, and each dialog writes its choice straight into the matching
 * text view. The description is edited in EditActivity, which is launched for a result and written
 * back in onActivityResult when the request code matches. The dialogs are built in initDialog
 * during init and shown from the click handler.
 */
package com.belvivia.www.belvivia.ui.job;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.TagBean;
import com.belvivia.www.belvivia.common.ConstantsList;
import com.belvivia.www.belvivia.common.util.AndroidBug5497Workaround;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.SingleListDialog;
import com.belvivia.www.belvivia.common.widget.MultiSelectDialog;
import com.belvivia.www.belvivia.ui.base.BaseActivity;

public class ReleaseJobActivity extends BaseActivity {
    @BindView(R.id.et_job_name)
    EditText mEtJobName;
    @BindView(R.id.llt_job_name)
    LinearLayout mLltJobName;
    @BindView(R.id.tv_moth_money1)
    EditText mTvMothMoney1;
    @BindView(R.id.tv_moth_money2)
    EditText mTvMothMoney2;
    @BindView(R.id.llt_moth_money)
    LinearLayout mLltMothMoney;
    @BindView(R.id.tv_xueli)
    TextView mTvXueli;
    @BindView(R.id.llt_xueli)
    LinearLayout mLltXueli;
    @BindView(R.id.tv_years)
    TextView mTvYears;
    @BindView(R.id.llt_years)
    LinearLayout mLltYears;
    @BindView(R.id.tv_fuli)
    TextView mTvFuli;
    @BindView(R.id.llt_fuli)
    LinearLayout mLltFuli;
    @BindView(R.id.tv_gwms)
    TextView mTvGwms;
    @BindView(R.id.llt_gwms)
    LinearLayout mLltGwms;
    @BindView(R.id.et_lxr)
    EditText mEtLxr;
    @BindView(R.id.llt_lxr)
    LinearLayout mLltLxr;
    @BindView(R.id.et_lxr_phone)
    EditText mEtLxrPhone;
    @BindView(R.id.llt_lxr_phone)
    LinearLayout mLltLxrPhone;
    @BindView(R.id.ck_mianyi)
    CheckBox mCkMianyi;

    SingleListDialog mXueLiDialog;
    SingleListDialog mWorkYears;
    MultiSelectDialog multiSelectDialog;


    public static void start(Context context) {
        Intent intent = new Intent(context, ReleaseJobActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mine_release_job_activity;
    }

    @Override
    protected void init() {
        AndroidBug5497Workaround.assistActivity(this);
        setTitle("发布职位");
        initDialog();
    }

    private void initDialog() {
        // Each dialog is created only while its field is null. Calling initDialog again reuses the
        // existing dialogs and only re-syncs their preselection from the text views.
        if (multiSelectDialog == null) {
            multiSelectDialog = new MultiSelectDialog(this, new MultiSelectDialog.MultiSelectListener() {
                @Override
                public void onMultiSelected(String welfareName) {
                    mTvFuli.setText(welfareName);
                }
            });
        }
        // Preselects the dialog from the current benefits text when CommonUtil.isEmpty reports
        // that text view as not empty.
        if (!CommonUtil.isEmpty(mTvFuli)) {
            multiSelectDialog.setSelectData(mTvFuli.getText().toString());
        }


        if (mXueLiDialog == null) {
            // The options come from ConstantsList.getXueli(). A pick writes the tag text into
            // mTvXueli, and that same text later preselects the dialog.
            mXueLiDialog = new SingleListDialog(this, "学历要求", ConstantsList.getXueli(), new SingleListDialog.OnItemSelectedListener() {
                @Override
                public void onSelected(TagBean tagBean, int itemPosition) {
                    mTvXueli.setText(tagBean.tag);
                }
            });
        }

        if (!CommonUtil.isEmpty(mTvXueli)) {
            mXueLiDialog.setSelected(mTvXueli.getText().toString());
        }

        if (mWorkYears == null) {
            // Same pattern as education: the options come from ConstantsList.getWorkYears() and
            // the chosen tag is written into mTvYears.
            mWorkYears = new SingleListDialog(this, "工作年限", ConstantsList.getWorkYears(), new SingleListDialog.OnItemSelectedListener() {
                @Override
                public void onSelected(TagBean tagBean, int itemPosition) {
                    mTvYears.setText(tagBean.tag);
                }
            });
        }

        if (!CommonUtil.isEmpty(mTvYears)) {
            mWorkYears.setSelected(mTvYears.getText().toString()
            );
        }
    }

    @OnClick({R.id.llt_xueli, R.id.llt_years, R.id.llt_gwms, R.id.llt_fuli})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_xueli:
                // The dialogs are always built in init before any click can arrive, so these show
                // calls have an instance to work with.
                mXueLiDialog.show();
                break;
            case R.id.llt_years:
                mWorkYears.show();
                break;
            case R.id.llt_gwms://职位描述
                // Uses the content-only overload, so the description is held to the default 10 to
                // 500 characters and shown under EditActivity's default title.
                EditActivity.start(this, mTvGwms.getText().toString());
                break;
            case R.id.llt_fuli://福利
                multiSelectDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed EditActivity result carries RESULT_CONTENT. A back press does not
        // produce RESULT_OK, so the description stays unchanged in that case.
        if (resultCode == Activity.RESULT_OK && requestCode == EditActivity.REQUEST_CODE) {
            mTvGwms.setText(data.getStringExtra(EditActivity.RESULT_CONTENT));
        }
    }
}
