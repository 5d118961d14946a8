/*
 * Renders a ResumeMainBean.InfoBean as the resume header row: avatar, sex icon, name, highest
 * education, age and years of work. onCreateViewHolder inflates item_resume_head, and the holder
 * binds its views and wires the edit click once. onBindViewHolder passes each bean to setData,
 * which fills the views. setData also keeps the bean so the edit click can return it to the
 * listener.
 */
package com.belvivia.www.belvivia.ui.job.multi;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.job.ResumeMainBean;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.util.ImageLoader;

import java.util.Calendar;

import me.drakeet.multitype.ItemViewBinder;

public class ResumeHeadViewBinder extends ItemViewBinder<ResumeMainBean.InfoBean, ResumeHeadViewBinder.ViewHolder> {
    /**
     * Public and may be null. It is read when a tap happens, so replacing it also affects holders
     * already created.
     */
    public OnEditHeadListener mListener;

    public ResumeHeadViewBinder(OnEditHeadListener onEditHeadListener) {
        mListener = onEditHeadListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_resume_head, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ResumeMainBean.InfoBean resumeHead) {
        holder.setData(resumeHead);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ResumeMainBean.InfoBean mInfoBean;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.iv_sex)
        ImageView mIvSex;
        @BindView(R.id.flt_head)
        FrameLayout mFltHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_xueli)
        TextView mTvXueli;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.tv_work_time)
        TextView mTvWorkTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onEditHead(mInfoBean);
                    }
                }
            });
        }

        public void setData(ResumeMainBean.InfoBean data) {
            mInfoBean = data;
            // The avatar comes from GlobalParams.sUser, not from the bound bean, so it shows that
            // user's face image whatever data holds.
            ImageLoader.loadHeadCircle(GlobalParams.sUser.getFaceImg(), mIvHead);
            // Calling equals on the literal keeps a null sex from throwing. Any value other than
            // 男, null included, gets the ic_sex_nv icon.
            if ("男".equals(data.getSex())) {
                mIvSex.setBackgroundResource(R.drawable.ic_sex_nan);
            } else {
                mIvSex.setBackgroundResource(R.drawable.ic_sex_nv);
            }
            mTvName.setText(data.getXm());
            mTvXueli.setText(data.getHighest_education());
            mTvAge.setText(data.getAge() + "岁");
            // Years of work are the current calendar year minus the leading year of work_time; for
            // example, 2015-07-01 gives 工作N年, with N the current year minus 2015.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Null becomes an empty string, so the regex check below needs no null guard.
            String workTime = data.getWork_time() == null ? "" : data.getWork_time();
            //工作时间为年份或完整日期时取前四位年份，没有时不显示
            mTvWorkTime.setText(workTime.matches("\\d{4}.*") ? "工作" + (year - Integer.parseInt(workTime.substring(0, 4))) + "年" : "");
        }
    }

    public interface OnEditHeadListener {
        void onEditHead(ResumeMainBean.InfoBean infoBean);
    }
}
