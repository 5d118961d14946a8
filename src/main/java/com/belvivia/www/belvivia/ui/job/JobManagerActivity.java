/*
 * Job management screen whose init puts the status view into its empty state, with an image, a
 * message and an action button. The button opens ReleaseJobActivity so the user can post a job.
 */
package com.belvivia.www.belvivia.ui.job;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.ui.base.BaseActivity;

public class JobManagerActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_back)
    ImageButton mTitleBack;
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    @BindView(R.id.multiView)
    MultipleStatusView mStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static void start(Context context) {
        Intent intent = new Intent(context, JobManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mine_job_manager_activity;
    }

    @Override
    protected void init() {
        setTitle("职位管理");
        // The empty state is shown without any check. The listener refers to
        // JobManagerActivity.this because a plain this inside the anonymous class would be the
        // listener itself.
        mStatusView.showCommonEmpty(R.drawable.ic_job_manager_empty_bg, R.string.job_manager_empty, R.string.job_manager_empty_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseJobActivity.start(JobManagerActivity.this);
            }
        });
    }
}
