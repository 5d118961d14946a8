/*
 * Draws the divider rows of the course catalogue: each Divide item becomes a view whose background
 * colour and height are taken from that item.
 */
package com.belvivia.www.belvivia.ui.enrol.multi;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivia.www.belvivia.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description:用来输出RecycleItem见的分割线
 */
public class DivideViewBinder extends ItemViewBinder<Divide, DivideViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_divide, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Divide divide) {
        holder.setData(divide);
    }

    /**
     * Holds the single divider view, which ButterKnife binds when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_split)
        View mViewSplit;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(Divide divide) {
            mViewSplit.setBackgroundResource(divide.getColorResID());
            // The height is written into the existing layout params in pixels, so a Divide height
            // of 2 gives a 2-pixel line. The params come from the inflated layout.
            mViewSplit.getLayoutParams().height = divide.getHeight();
        }
    }
}
