/*
 * Pop-up list of TagBean entries placed under an anchor view. Tapping an entry stores it as the
 * selection, reports it with the caller's type code to the host and closes the dialog. The list
 * and the type travel in the fragment arguments, added to the anchor bundle from
 * BasePopDialogFragment, and the content view reads them back to build a RecyclerView. The
 * highlighted entry is matched by tag text, either from setShowItem or from the last tap.
 */
package com.belvivia.www.belvivia.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.TagBean;
import com.belvivia.www.belvivia.common.adapter.BaseRecyclerAdapter;
import com.belvivia.www.belvivia.common.adapter.SmartViewHolder;
import com.belvivia.www.belvivia.common.util.CommonUtil;

import java.util.ArrayList;

/**
 * 在anchor下方弹出的单选列表, 选中结果回调给实现了 OnItemSelectListener 的宿主
 */
public class SingleChooseDialogFragment extends BasePopDialogFragment {

    private ArrayList<TagBean> mList;
    private TagBean mSelected;
    private OnItemSelectListener mListener;

    /**
     * type is passed back unchanged with each selection, so one host can tell several choosers
     * apart.
     */
    public static SingleChooseDialogFragment instance(ArrayList<TagBean> list, View anchorView, int type) {
        Bundle bundle = BasePopDialogFragment.getBundle(anchorView);
        bundle.putInt("type", type);
        bundle.putSerializable("list", list);
        SingleChooseDialogFragment fragment = new SingleChooseDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host context that implements the interface receives results; otherwise a tap just
        // dismisses the dialog.
        if (context instanceof OnItemSelectListener) {
            mListener = (OnItemSelectListener) context;
        }
    }

    /**
     * Must be called before the list is bound for the highlight to show on first display.
     */
    public void setShowItem(TagBean selected) {
        mSelected = selected;
    }

    @Override
    protected View getContentView(ViewGroup view) {
        final int type = getArguments().getInt("type");
        // Read back as the Serializable stored by instance.
        mList = (ArrayList<TagBean>) getArguments().getSerializable("list");
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BaseRecyclerAdapter<TagBean>(mList, R.layout.single_choose_item, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes mList, the same list that was handed to the adapter.
                mSelected = mList.get(position);
                if (mListener != null) {
                    mListener.onSelect(mSelected, type);
                }
                dismiss();
            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TagBean model, int position) {
                holder.text(R.id.tv_text, model.tag);
                // Every entry whose tag equals the selected tag is highlighted. The item layout's
                // root view must be a TextView for this cast.
                CommonUtil.setTextColor((TextView) holder.itemView, mSelected != null && model.tag.equals(mSelected.tag) ? R.color.colorAccent : R.color.color_33);
            }
        });
        return recyclerView;
    }

    public interface OnItemSelectListener {
        void onSelect(TagBean tagBean, int type);
    }
}
