/*
 * List divider that replaces the default divider drawable with a solid light grey one in colo_f6;
 * DividerItemDecoration draws it between items along the given orientation.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;

import com.belvivia.www.belvivia.R;

/**
 * 1px 浅灰色分割线
 */
public class RecyclerItemDecoration extends DividerItemDecoration {

    public RecyclerItemDecoration(Context context, int orientation) {
        super(context, orientation);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(ContextCompat.getColor(context, R.color.colo_f6));
        // The 1px size sets the divider's thickness.
        divider.setSize(1, 1);
        setDrawable(divider);
    }
}
