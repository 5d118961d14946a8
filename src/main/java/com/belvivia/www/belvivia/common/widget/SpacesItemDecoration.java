/*
 * Adds a fixed gap, given in dp and converted to pixels once, below every list item and also above
 * the first one.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvivia.www.belvivia.common.util.DensityUtil;

/**
 * 列表条目上下间距(dp), 第一条上方也留间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpacesItemDecoration(Context context, int spaceDp) {
        mSpace = DensityUtil.dip2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mSpace;
        // Only position 0 gets top spacing, so neighbouring items are separated by a single gap
        // rather than two.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;
        }
    }
}
