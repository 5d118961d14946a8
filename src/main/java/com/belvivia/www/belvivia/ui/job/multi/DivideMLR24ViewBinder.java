/*
 * Shows a divider row for each DivideMLR24 entry by inflating item_divide_m_l_r24. The marker
 * class has no fields, so binding does nothing and the layout appears exactly as inflated.
 */
package com.belvivia.www.belvivia.ui.job.multi;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvivia.www.belvivia.R;

import me.drakeet.multitype.ItemViewBinder;

public class DivideMLR24ViewBinder extends ItemViewBinder<DivideMLR24, DivideMLR24ViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_divide_m_l_r24, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DivideMLR24 divideMLR24) {
    }

    /**
     * Static because it never uses the binder's state; it only wraps the inflated divider view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
