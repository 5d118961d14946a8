/*
 * A bottom dialog listing tags from ConstantsList.getFuli in a three-column grid, where each cell
 * toggles a selection flag on its TagBean. setSelectData marks tags named in a comma-separated
 * string, and submit joins the marked tags back into one string. The listener receives that string
 * only when at least one tag is marked. Selection state lives only in the TagBean objects of
 * arrayList: the grid reads and writes it, setSelectData sets it, submit reads it, and nothing
 * here resets it.
 */
package com.belvivia.www.belvivia.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.TagBean;
import com.belvivia.www.belvivia.common.ConstantsList;
import com.belvivia.www.belvivia.common.adapter.BaseRecyclerAdapter;
import com.belvivia.www.belvivia.common.adapter.SmartViewHolder;

import java.util.ArrayList;

public class MultiSelectDialog extends Dialog {
    private static final String TAG = "MultiSelectDialog";
    private final Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<TagBean> arrayList;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;

    private MultiSelectListener mSelectListener;

    public MultiSelectDialog(@NonNull Context context, MultiSelectListener selectListener) {
        super(context, R.style.alert_dialog);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mSelectListener = selectListener;
        // The list is taken once per dialog instance, so selections persist across showing and
        // dismissing the same instance.
        arrayList = ConstantsList.getFuli();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Stays null until onCreate, which is why setSelectData checks it.
     */
    BaseRecyclerAdapter mAdapter;

    private void initView() {
        // The layout is set before binding so ButterKnife can find the cancel, submit and recycler
        // views.
        this.setContentView(R.layout.mutil_select_dalog);
        ButterKnife.bind(this);
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecycler.setHasFixedSize(true);

        // This item click listener does nothing, and taps are handled by the per-cell listener set
        // in onBindViewHolder.
        mRecycler.setAdapter(mAdapter = new BaseRecyclerAdapter<TagBean>(arrayList, R.layout.multi_select_item_text, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TagBean model, int position) {
                holder.text(R.id.tv_Text, model.tag);
                final TextView textView = holder.itemView.findViewById(R.id.tv_Text);
                // The view state is reset from the model on every bind, so a recycled cell does
                // not keep the previous item's highlight.
                textView.setSelected(model.isSelected);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the flag from the view's current state, which matches the model
                        // because both were synced at bind time.
                        model.isSelected = !textView.isSelected();
                        textView.setSelected(model.isSelected);
                    }
                });
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart: ");
        // Applied in onStart, once the window exists, to stretch the dialog across the screen
        // width and pin it to the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        StringBuilder builder = new StringBuilder();
        String split = "";
        // Example: tags A, B and C with A and C marked give "A,C". The separator is added only
        // before the second and later marked tags, so there is no leading comma.
        for (TagBean tagBean : arrayList) {
            if (tagBean.isSelected) {
                builder.append(split);
                builder.append(tagBean.tag);
                split = ",";
            }
        }
        // Nothing is sent when no tag is marked, but the dialog closes either way.
        if (!TextUtils.isEmpty(builder.toString())) {
            mSelectListener.onMultiSelected(builder.toString());
        }
        dismiss();
    }

    /**
     * Only sets flags and never clears them, so tags marked earlier stay marked. Unknown names are
     * ignored, and for each name only the first tag that matches is marked. Calling this before
     * onCreate is allowed, because the grid reads the flags when it binds.
     */
    public void setSelectData(String selectData) {
        String[] split = selectData.split(",");
        for (String st : split) {
            for (TagBean tag : arrayList) {
                if (tag.tag.equals(st)) {
                    tag.isSelected = true;
                    break;
                }
            }
        }
        // Once the grid exists, it is refreshed to show the new flags.
        if (mAdapter != null) mAdapter.notifyListDataSetChanged();
    }

    public interface MultiSelectListener {
        void onMultiSelected(String data);
    }
}
