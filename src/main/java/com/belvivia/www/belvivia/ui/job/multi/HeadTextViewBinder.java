/*
 * MultiType binder that shows a HeadText's title as a plain header row in the resume list. The
 * holder looks up its TextView once, and each bind only sets the text.
 */
package com.belvivia.www.belvivia.ui.job.multi;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 简历选项卡头(求职意向/工作经验/教育背景)
 */
public class HeadTextViewBinder extends ItemViewBinder<HeadText, HeadTextViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_resume_head_text, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HeadText headText) {
        // Rows have no click handling, so rebinding a recycled holder only has to replace the
        // text.
        holder.mTvTitle.setText(headText.title);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
