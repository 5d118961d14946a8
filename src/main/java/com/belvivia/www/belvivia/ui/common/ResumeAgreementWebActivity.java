/*
 * Shows an agreement page in the inherited web view and adds two buttons: decline just closes the
 * screen, and accept opens ResumeActivity with Constant.RESUME_BASE before closing, so the
 * agreement is not left on the back stack.
 */
package com.belvivia.www.belvivia.ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.data.http.BaseModel;
import com.belvivia.www.belvivia.ui.job.resume.ResumeActivity;

/**
 * 简历注册前的协议
 */

public class ResumeAgreementWebActivity extends WebActivity {

    @BindView(R.id.btn_no)
    Button mBtnNo;
    @BindView(R.id.btn_yes)
    Button mBtnYes;

    /**
     * The empty title lets onReceivedTitle fill the header from the loaded page, and isFile false
     * keeps the document viewer out.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ResumeAgreementWebActivity.class);
        intent.putExtra("url", BaseModel.commonParamsUrl(url));
        intent.putExtra("title", "");
        intent.putExtra("isFile", false);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_resume_agressment_layout;
    }

    @Override
    protected void init() {
        // super.init runs first so the page starts loading and the web fragment is attached before
        // the buttons get listeners.
        super.init();

        mBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // null is passed as the third argument, and the finish that follows removes the
                // agreement screen so back does not return to it.
                ResumeActivity.start(ResumeAgreementWebActivity.this, Constant.RESUME_BASE, null);
                finish();
            }
        });
    }
}
