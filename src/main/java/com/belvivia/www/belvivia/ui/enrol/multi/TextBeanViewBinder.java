/*
 * Renders a catalogue row of one or two sub-group names and, on a tap, opens ChooseCourseActivity
 * for the tapped sub-group. The click listeners are set once per holder and read the textBean
 * field at click time. setData replaces that field on every bind, so a recycled holder acts on the
 * row it currently shows.
 */
package com.belvivia.www.belvivia.ui.enrol.multi;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.IndustryGroupBean;
import com.belvivia.www.belvivia.ui.enrol.activity.ChooseCourseActivity;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class TextBeanViewBinder extends ItemViewBinder<TextBean, TextBeanViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_text_bean, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TextBean textBean) {
        holder.setData(textBean);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text1)
        TextView mTvText1;
        @BindView(R.id.tv_text2)
        TextView mTvText2;
        TextBean textBean;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvText1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToChoose(textBean.getGroupBean1(), itemView);

                }
            });
            mTvText2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only reachable when groupBean2 is non-null, because setData makes the second
                    // view invisible otherwise, and an invisible view receives no clicks.
                    goToChoose(textBean.getGroupBean2(), itemView);
                }
            });
        }

        private void goToChoose(IndustryGroupBean groupBean, View itemView) {
            // Sub-groups take priority. A group with sub-groups opens their list, a group with
            // only courses is wrapped as a single group, and a group with neither does nothing on
            // a tap.
            if (groupBean.getValue() != null && groupBean.getValue().size() > 0) {
                ChooseCourseActivity.start(itemView.getContext(), groupBean.getUserGroup_Name(), (ArrayList<IndustryGroupBean>) groupBean.getValue());
            } else if (groupBean.getList() != null && groupBean.getList().size() > 0) {
                ChooseCourseActivity.start(itemView.getContext(), groupBean.getUserGroup_Name(), groupBean);
            }
        }

        public void setData(TextBean data) {
            this.textBean = data;
            mTvText1.setText(textBean.getGroupBean1().getUserGroup_Name());
            if (textBean.getGroupBean2() != null) {
                mTvText2.setVisibility(View.VISIBLE);
                mTvText2.setText(textBean.getGroupBean2().getUserGroup_Name());
            } else {
                // INVISIBLE rather than GONE keeps the view's space, so a one-group last row keeps
                // the same layout as a two-group row.
                mTvText2.setVisibility(View.INVISIBLE);
            }
        }
    }

}
