/*
 * Adapter base that copies the given data into its own list and routes each bind to a typed
 * onBindViewHolder with the item at that position.
 */
package com.belvivia.www.belvivia.common.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 持有数据列表的RecyclerView适配器基类, 子类按条目数据绑定
 */
public abstract class CAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mList = new ArrayList<>();

    public CAdapter(Collection<T> data) {
        // A null collection yields an empty list instead of failing.
        if (data != null) {
            mList.addAll(data);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    protected abstract void onBindViewHolder(VH holder, T model, int position);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces every item and redraws the whole list; because the items are copied, later changes
     * to data do not reach the adapter.
     */
    public void refresh(Collection<T> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }
}
