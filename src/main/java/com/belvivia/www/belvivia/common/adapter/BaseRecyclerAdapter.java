/*
 * RecyclerView adapter with one item layout: it inflates mLayoutId for every view type and hands
 * each SmartViewHolder the optional click listener, while CAdapter keeps the data and subclasses
 * bind each item.
 */
package com.belvivia.www.belvivia.common.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.Collection;

/**
 * 单一条目布局的适配器, 条目点击回调 AdapterView.OnItemClickListener(parent 为 null)
 */
public abstract class BaseRecyclerAdapter<T> extends CAdapter<T, SmartViewHolder> {

    private final int mLayoutId;
    private final AdapterView.OnItemClickListener mListener;

    public BaseRecyclerAdapter(Collection<T> data, int layoutId) {
        this(data, layoutId, null);
    }

    public BaseRecyclerAdapter(Collection<T> data, int layoutId, AdapterView.OnItemClickListener listener) {
        super(data);
        mLayoutId = layoutId;
        mListener = listener;
    }

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself, while the
        // parent's LayoutParams still apply.
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false), mListener);
    }

    public void notifyListDataSetChanged() {
        notifyDataSetChanged();
    }
}
