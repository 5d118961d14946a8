/*
 * Renders one course row showing its image, name, end date, lesson count, enrolment count and
 * price, and opens CourseDetailActivity for that course when the row is tapped.
 * ChooseCourseActivity registers it for its IndustryBean rows.
 */
package com.belvivia.www.belvivia.ui.enrol.multi;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.IndustryBean;
import com.belvivia.www.belvivia.common.adapter.BaseHolder;
import com.belvivia.www.belvivia.data.http.OnlineCourseModel;
import com.belvivia.www.belvivia.ui.enrol.activity.CourseDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class IndustryItemViewBinder extends ItemViewBinder<IndustryBean, BaseHolder> {


    @NonNull
    @Override
    protected BaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_industry_item, parent, false);
        return new BaseHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final BaseHolder holder, @NonNull final IndustryBean bean) {
        holder.setImg(R.id.iv_img, bean.getTpimg());
        holder.setText(R.id.tv_name, bean.getPlanName());
        // A null end date is shown as a fixed text instead.
        holder.setText(R.id.tv_times, bean.getPlanEndData() == null ? "时间不限" : bean.getPlanEndData());
        holder.setText(R.id.tv_class, bean.getClassX() + "课时");
        holder.setText(R.id.tv_number, bean.getEnlists() + "人报名");
        // The price string must parse as a number, otherwise parseDouble throws. Any value equal
        // to zero, such as "0" or "0.00", shows the free label instead of a formatted price.
        if (Double.parseDouble(bean.getTprice()) == 0) {
            holder.setText(R.id.tv_money, "免费");
        } else {
            holder.setTextFormat(R.id.tv_money, R.string.money_format, bean.getTprice());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page gets the plan detail url built from the plan ID, an empty title,
                // isFile false and the bean itself, which its enrol button needs.
                CourseDetailActivity.start(holder.itemView.getContext(), bean, OnlineCourseModel.getEnrolPlanDetailUrl(bean.getPlanID()), "", false);
            }
        });
    }
}
