/*
 * Makes a RecyclerView page one item at a time: a linear layout manager that, once attached to its
 * RecyclerView, hooks a pager snap helper onto it so each fling or drag settles on a single item.
 */
package com.belvivia.www.belvivia.common.widget.recyclerviewpage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

/**
 * 整页翻动的LinearLayoutManager, 一次滑动一个条目
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper needs a RecyclerView to bind to, and the manager only gets one here, on
        // attach.
        mSnapHelper.attachToRecyclerView(view);
    }
}
