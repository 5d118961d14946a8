/*
 * Bottom-anchored, full-width dialog that lists TagBean items by their tag text. Tapping a row
 * records its tag as the selection, reports the item and its position to the listener, and closes
 * the dialog. The selected tag also drives row colour: onBindViewHolder compares each row's tag
 * with mSelected, so setSelected only needs to store the tag and rebind.
 */
package com.belvivia.www.belvivia.common.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.TagBean;
import com.belvivia.www.belvivia.common.adapter.BaseRecyclerAdapter;
import com.belvivia.www.belvivia.common.adapter.SmartViewHolder;

import java.util.List;

/**
 * 底部弹出的单选列表, 点击条目即回调并关闭
 */
public class SingleListDialog extends Dialog {

    private static final int MAX_VISIBLE_ITEMS = 6;
    private String mSelected;
    private BaseRecyclerAdapter<TagBean> mAdapter;

    public SingleListDialog(Context context, String title, final List<TagBean> list, final OnItemSelectedListener listener) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.single_list_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.tv_title)).setText(title);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // More than six items fixes the list height at six rows of 48dp (288dp, converted to
        // pixels), so the rest scroll. Six or fewer items keep the layout's own height.
        if (list.size() > MAX_VISIBLE_ITEMS) {
            recyclerView.getLayoutParams().height = DensityUtil.dip2px(context, 48 * MAX_VISIBLE_ITEMS);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<TagBean>(list, R.layout.single_choose_item, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before dismiss, so reopening this same dialog instance shows the tapped
                // row highlighted.
                mSelected = list.get(position).tag;
                listener.onSelected(list.get(position), position);
                dismiss();
            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TagBean model, int position) {
                holder.text(R.id.tv_text, model.tag);
                // Rows are matched by tag text, so two items with equal tags are highlighted
                // together.
                CommonUtil.setTextColor((TextView) holder.itemView, model.tag.equals(mSelected) ? R.color.colorAccent : R.color.color_33);
            }
        });
    }

    public void setSelected(String tag) {
        mSelected = tag;
        mAdapter.notifyDataSetChanged();
    }

    public interface OnItemSelectedListener {
        void onSelected(TagBean tagBean, int position);
    }
}
