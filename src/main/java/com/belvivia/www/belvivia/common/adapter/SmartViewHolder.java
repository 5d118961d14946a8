/*
 * ViewHolder that, given a listener, forwards item clicks as AdapterView-style callbacks, and
 * offers a shortcut for setting text by view id.
 */
package com.belvivia.www.belvivia.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * BaseRecyclerAdapter 的ViewHolder
 */
public class SmartViewHolder extends RecyclerView.ViewHolder {

    public SmartViewHolder(View itemView, final AdapterView.OnItemClickListener listener) {
        super(itemView);
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The AdapterView argument is null; the position is read at click time through
                    // getAdapterPosition, so it reflects moves since binding and may be
                    // NO_POSITION during a removal.
                    listener.onItemClick(null, v, getAdapterPosition(), getItemId());
                }
            });
        }
    }

    public void text(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
    }
}
