/*
 * Holds the item list for a text-view group and tells registered observers whenever that data
 * changes. Subclasses supply the count, text, enabled flag and item for each index. setData swaps
 * in a new list, while AddData appends to the current one, so that list must be non-null and allow
 * addAll.
 */
package com.belvivia.www.belvivia.common.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.List;

public abstract class TextViewGroupBaseAdapter<T> {
    protected DataSetObservable mDataSetObservable = new DataSetObservable();
    public List<T> list;

    public TextViewGroupBaseAdapter(List<T> list) {
        this.list = list;
    }

    protected void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    protected void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    public void setData(List<T> list) {
        // Stores the caller's list itself, with no copy made here, so later edits by the caller
        // reach this adapter.
        this.list = list;
        mDataSetObservable.notifyChanged();
    }

    public void AddData(List<T> list) {
        // Appends into the list already held; a null list would throw a NullPointerException here.
        this.list.addAll(list);
        mDataSetObservable.notifyChanged();
    }

    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }

    /**
     * 获得条目数
     */
    public abstract int getCount();

    /**
     * 获得条目内容
     */
    public abstract String getText(int index);

    /**
     * 是否可以选择
     */
    public abstract Boolean getEnabled(int index);

    /**
     * 获得条目对象
     */
    public abstract T getItem(int index);
}
