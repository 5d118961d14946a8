/*
 * Shows a course detail web page with the course price, its enrolment count and an enrol button
 * that opens the order confirmation for the course's plan. start wraps the url with
 * BaseModel.commonParamsUrl and also passes the IndustryBean, which init needs to fill the views.
 */
package com.belvivia.www.belvivia.ui.enrol.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.IndustryBean;
import com.belvivia.www.belvivia.data.http.BaseModel;
import com.belvivia.www.belvivia.ui.common.WebActivity;
import com.belvivia.www.belvivia.ui.vip.OpenVipOrderConfirmActivity;

public class CourseDetailActivity extends WebActivity {
    @BindView(R.id.btn_enrol)
    Button mBtnEnrol;
    @BindView(R.id.tv_credit)
    TextView mTvCredit;
    @BindView(R.id.tv_nub)
    TextView mTvNub;
    IndustryBean mIndustryBean;

    public static void start(Context context, IndustryBean bean, String url, String title, boolean isFile) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("url", BaseModel.commonParamsUrl(url));
        intent.putExtra("title", title);
        intent.putExtra("isFile", isFile);
        intent.putExtra("industryBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void init() {
        // The parent set-up runs before the course views are filled.
        super.init();
        // This extra must be present in the Intent, so the screen has to be launched through
        // start; every line below dereferences it.
        mIndustryBean = (IndustryBean) getIntent().getSerializableExtra("industryBean");

        mTvCredit.setText(getString(R.string.money_format, mIndustryBean.getTprice()));
        mTvNub.setText(getString(R.string.enrol_people_number, String.valueOf(mIndustryBean.getEnlists())));

        // A paystatus of 1 marks the course as already enrolled, so the button shows a fixed label
        // and is disabled, and no second order can be started. Any other value leaves the button
        // as the layout defines it.
        if (mIndustryBean.getPaystatus() == 1) {
            mBtnEnrol.setText("已报名");
            mBtnEnrol.setEnabled(false);
        }

        mBtnEnrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenVipOrderConfirmActivity.start(CourseDetailActivity.this, mIndustryBean.getPlanID());
            }
        });
    }
}
