/*
 * Base RecyclerView holder: the constructor binds the ButterKnife-annotated views of subclasses to
 * itemView, and the two setters store the item and its index, which stays -1 until setPosition
 * runs.
 */
package com.belvivia.www.belvivia.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ViewHolder基类
 */
public class CViewHolder<T> extends RecyclerView.ViewHolder {
    protected T data;
    protected int mPosition = -1;
    public CViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }
}
