/*
 * MultiType binder for message authors: each row shows the author's name and an avatar loaded
 * through ImageLoader's circular head loader. The holder looks up both views once, and every bind
 * overwrites them, so a recycled row shows only its current author.
 */
package com.belvivia.www.belvivia.ui.learn.multi;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.util.ImageLoader;

import me.drakeet.multitype.ItemViewBinder;

public class IcHeaderViewBinder extends ItemViewBinder<IcHeader, IcHeaderViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Shares this layout with IcHeaderTwoViewBinder, which binds nothing into it.
        View root = inflater.inflate(R.layout.item_leave_ic_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IcHeader icHeader) {
        holder.mTvName.setText(icHeader.getName());
        ImageLoader.loadHeadCircle(icHeader.getIcon(), holder.mIvHead);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHead;
        TextView mTvName;

        ViewHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
