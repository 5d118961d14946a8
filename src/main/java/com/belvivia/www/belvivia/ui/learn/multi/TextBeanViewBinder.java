/*
 * Renders each TextBean in a MultiType list as a single text row. onCreateViewHolder inflates
 * item_text_bean_leave, the ViewHolder binds tv_text through ButterKnife in its constructor, and
 * onBindViewHolder passes the item to setData, which keeps the bean and shows its text.
 */
package com.belvivia.www.belvivia.ui.learn.multi;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivia.www.belvivia.R;

import me.drakeet.multitype.ItemViewBinder;

public class TextBeanViewBinder extends ItemViewBinder<TextBean, TextBeanViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves the row unattached so the RecyclerView can add it itself, while the
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_text_bean_leave, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TextBean textBean) {
        holder.setData(textBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView mTvText;
        TextBean textBean;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(TextBean data) {
            textBean =data;
            mTvText.setText(data.getText());
        }
    }
}
