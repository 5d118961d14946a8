/*
 * Renders a ChooseHeader row by inflating the header layout into a generic BaseHolder and setting
 * its name text. ChooseCourseActivity uses it to head each group of courses.
 */
package com.belvivia.www.belvivia.ui.enrol.multi;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.adapter.BaseHolder;

import me.drakeet.multitype.ItemViewBinder;

public class ChooseHeaderViewBinder extends ItemViewBinder<ChooseHeader, BaseHolder> {

    @NonNull
    @Override
    protected BaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View root = inflater.inflate(R.layout.item_choose_header, parent, false);
        return new BaseHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseHolder holder, @NonNull ChooseHeader chooseHeader) {
        holder.setText(R.id.tv_name, chooseHeader.getName());
    }
}
