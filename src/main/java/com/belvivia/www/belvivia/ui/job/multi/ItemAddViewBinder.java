/*
 * Renders an ItemAdd as a tappable add row. onCreateViewHolder inflates item_item_add, and the
 * holder binds tv_add and makes the whole row clickable. onBindViewHolder stores the current item
 * through setData. A tap sends that stored item to the listener passed to the constructor.
 */
package com.belvivia.www.belvivia.ui.job.multi;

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

public class ItemAddViewBinder extends ItemViewBinder<ItemAdd, ItemAddViewBinder.ViewHolder> {

    onItemAddListener mOnItemAddListener;

    public ItemAddViewBinder(onItemAddListener onItemAddListener) {
        mOnItemAddListener = onItemAddListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_item_add, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemAdd itemAdd) {
        holder.setData(itemAdd);

    }


    public interface onItemAddListener {
        void onItemAdd(ItemAdd add);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add)
        TextView mTvAdd;

        private ItemAdd mItemAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click listener sits on the whole row, not on tv_add. It forwards whichever
            // ItemAdd the latest setData stored, and a null listener makes the tap do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemAddListener != null)
                        mOnItemAddListener.onItemAdd(mItemAdd);
                }
            });
        }

        /**
         * Only stores the item; the row's text comes from the layout, not from the data.
         */
        public void setData(ItemAdd data) {
            mItemAdd = data;
        }
    }
}
