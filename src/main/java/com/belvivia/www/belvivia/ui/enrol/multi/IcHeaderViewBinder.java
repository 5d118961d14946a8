/*
 * MultiType binder for industry headings. onCreateViewHolder inflates the row and attaches a click
 * listener once, and onBindViewHolder passes each IcHeader to the holder. The holder keeps the
 * last bound header, so a click opens courses for the row it currently shows. The click opens
 * ChooseCourseActivity with either the group's sub-groups or the group itself.
 */
package com.belvivia.www.belvivia.ui.enrol.multi;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.IndustryGroupBean;
import com.belvivia.www.belvivia.common.util.ImageLoader;
import com.belvivia.www.belvivia.ui.enrol.activity.ChooseCourseActivity;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 行业标题: 图标 + 名称, 点击进入该行业的全部课程
 */
public class IcHeaderViewBinder extends ItemViewBinder<IcHeader, IcHeaderViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_enrol_ic_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IcHeader icHeader) {
        holder.setData(icHeader);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;
        /**
         * Replaced on every bind, and the listener from the constructor reads it at click time, so
         * a recycled holder opens the group of its current item.
         */
        IcHeader icHeader;

        ViewHolder(final View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToChoose(icHeader.getGroupBean(), itemView);
                }
            });
        }

        private void goToChoose(IndustryGroupBean groupBean, View itemView) {
            // Sub-groups come first. A group with a non-empty value list opens as a list of
            // groups, and one with only a non-empty course list opens itself. One with neither
            // ignores the click.
            if (groupBean.getValue() != null && groupBean.getValue().size() > 0) {
                ChooseCourseActivity.start(itemView.getContext(), groupBean.getUserGroup_Name(), (ArrayList<IndustryGroupBean>) groupBean.getValue());
            } else if (groupBean.getList() != null && groupBean.getList().size() > 0) {
                ChooseCourseActivity.start(itemView.getContext(), groupBean.getUserGroup_Name(), groupBean);
            }
        }

        public void setData(IcHeader data) {
            icHeader = data;
            mTvName.setText(data.getName());
            ImageLoader.load(data.getIcon(), mIvIcon);
        }
    }
}
