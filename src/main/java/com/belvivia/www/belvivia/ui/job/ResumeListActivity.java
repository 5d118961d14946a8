/*
 * Screen listing submitted resumes in a RecyclerView. start puts a job id into the intent and init
 * reads it back. The rows come from a fixed list of seven ResumeBean entries built in init. An
 * anonymous BaseRecyclerAdapter subclass fills each row's head image and text fields, and colours
 * the status by its text.
 */
package com.belvivia.www.belvivia.ui.job;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.job.ResumeBean;
import com.belvivia.www.belvivia.common.adapter.BaseRecyclerAdapter;
import com.belvivia.www.belvivia.common.adapter.SmartViewHolder;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.ImageLoader;
import com.belvivia.www.belvivia.ui.base.BaseActivity;

import java.util.ArrayList;

public class ResumeListActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    RelativeLayout mLlTitle;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_back)
    ImageButton mTitleBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Read from the intent in init, defaulting to 0 when the extra is missing.
     */
    private int mJobId;

    @Override
    protected int setLayoutId() {
        return R.layout.mine_resume_list_activity;
    }

    @Override
    protected void init() {
        setTitle("投递简历");
        mJobId = getIntent().getIntExtra("jobId", 0);

        // Tells the RecyclerView its own size does not depend on adapter contents.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Seven entries built in memory; they alternate between the two status texts, which
        // exercises both colour branches.
        ArrayList<ResumeBean> list = new ArrayList<>();

        list.add(new ResumeBean("", "码云", "男", "湖南长沙", "工作3年", "本科", "已查看"));
        list.add(new ResumeBean("", "码云", "女", "湖南长沙", "工作3年", "本科", "未查看"));
        list.add(new ResumeBean("", "码云", "男", "湖南长沙", "工作100年", "本科", "已查看"));
        list.add(new ResumeBean("", "码云", "男", "湖南长沙", "工作3年", "本科", "未查看"));
        list.add(new ResumeBean("", "码云", "男", "湖南长沙", "工作3年", "本科", "已查看"));
        list.add(new ResumeBean("", "码云", "男", "湖南长沙", "工作3000年", "博士", "未查看"));
        list.add(new ResumeBean("", "码云", "男", "湖南长沙", "工作3年", "本科", "已查看"));

        // Rows use job_resume_list_item; the anonymous subclass supplies the per-row binding.
        mRecyclerView.setAdapter(new BaseRecyclerAdapter<ResumeBean>(list, R.layout.job_resume_list_item, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ResumeBean model, int position) {
                ImageView ivHead = holder.itemView.findViewById(R.id.iv_head);
                // The head image is loaded as a circle from the bean's img value.
                ImageLoader.loadHeadCircle(model.getImg(), ivHead);

                holder.text(R.id.tv_name, model.getName());
                holder.text(R.id.tv_address, model.getAddress());
                holder.text(R.id.tv_years, model.getYears());
                holder.text(R.id.tv_xueli, model.getXueli());
                TextView tvStatus = holder.itemView.findViewById(R.id.tv_status);
                int color;
                // Only an exact match with the viewed status text gives color_99; any other text,
                // such as the not-viewed status, gives colorAccent. A null status would throw
                // here.
                if (model.getStatus().equals("已查看")) {
                    color = R.color.color_99;
                } else {
                    color = R.color.colorAccent;
                }

                tvStatus.setText(model.getStatus());
                // Passes a colour resource id, not a resolved colour value, to CommonUtil.
                CommonUtil.setTextColor(tvStatus, color);
            }
        });
    }


    /**
     * Stores the job id under "jobId", the key init reads.
     */
    public static void start(Context context, int jobId) {
        Intent intent = new Intent(context, ResumeListActivity.class);
        intent.putExtra("jobId", jobId);
        context.startActivity(intent);
    }

}
