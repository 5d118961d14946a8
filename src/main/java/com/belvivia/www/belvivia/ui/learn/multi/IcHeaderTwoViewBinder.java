/*
 * MultiType binder for IcHeaderTwo rows, which carry no data. It inflates the same layout as
 * IcHeaderViewBinder and binds nothing, so the row shows what that layout holds by default.
 */
package com.belvivia.www.belvivia.ui.learn.multi;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvivia.www.belvivia.R;

import me.drakeet.multitype.ItemViewBinder;

public class IcHeaderTwoViewBinder extends ItemViewBinder<IcHeaderTwo, IcHeaderTwoViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_leave_ic_header, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Nothing to bind, since IcHeaderTwo has no fields.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IcHeaderTwo icHeaderTwo) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
