/*
 * Shows the given provinces as a full-screen list, marks the one named by mProvince, and scrolls
 * to it on resume. The list and the starting province travel in the fragment arguments, while the
 * selection callback is set through setSelectedListener. A tap reports the tapped province to that
 * callback, records it as the new selection and closes the dialog.
 */
package com.belvivia.www.belvivia.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.adapter.BaseHolder;
import com.belvivia.www.belvivia.data.local.AddressData;

import java.util.ArrayList;

public class ChooseProvinceDialog extends DialogFragment {
    private BaseQuickAdapter<AddressData.Province, BaseHolder> mAdapter;
    ArrayList<AddressData.Province> list;
    private String mProvince;
    private LinearLayoutManager mManager;

    /**
     * The list must be an ArrayList so the Bundle can hold it as a Serializable; onCreateView
     * reads it back.
     */
    public static ChooseProvinceDialog instance(ArrayList<AddressData.Province> list, String province) {

        ChooseProvinceDialog dialog = new ChooseProvinceDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putString("province", province);
        dialog.setArguments(bundle);

        return dialog;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.choose_province_dialog, container, false);
        final ImageButton titleBack = (ImageButton) view.findViewById(R.id.title_back);
        final TextView title = (TextView) view.findViewById(R.id.title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        title.setText("选择省区");

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Reading the arguments here replaces any value given earlier to setProvince with the
        // "province" argument.
        list = (ArrayList<AddressData.Province>) getArguments().getSerializable("list");

        mProvince = getArguments().getString("province");

        mManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<AddressData.Province, BaseHolder>(R.layout.choose_province_layout, list) {
            @Override
            protected void convert(BaseHolder helper, AddressData.Province item) {
                TextView text = helper.getView(R.id.tv_text);
                View ivView = helper.getView(R.id.iv_selected);
                text.setText(item.getAreaName());

                // Only rows whose name equals mProvince get the accent colour and the check mark;
                // the others are reset, since rows are recycled.
                boolean isSelected = item.getAreaName().equals(mProvince);

                if (isSelected) {
                    helper.setTextColorResId(R.id.tv_text, R.color.colorAccent);
                    ivView.setVisibility(View.VISIBLE);
                } else {
                    helper.setTextColorResId(R.id.tv_text, R.color.color_33);
                    ivView.setVisibility(View.GONE);
                }

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps are ignored until a listener is set; the callback runs before dismiss, so
                // the caller refreshes its own lists first.
                if (mSelectedListener != null) {
                    mSelectedListener.onProvinceSelected(list.get(position));

                    // Moves the mark to the tapped row before the dialog closes.
                    mProvince = list.get(position).getAreaName();

                    mAdapter.notifyDataSetChanged();

                    dismiss();

                }

            }
        });

        return view;
    }

    OnProvinceSelectedListener mSelectedListener;

    public void setSelectedListener(OnProvinceSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }


    public interface OnProvinceSelectedListener {
        void onProvinceSelected(AddressData.Province province);
    }

    /**
     * The value lasts only if this is called after onCreateView, because an earlier value is
     * replaced by the argument.
     */
    public void setProvince(String province) {
        mProvince = province;
    }

    @Override
    public void onResume() {
        super.onResume();

        int position = 0;


        // Picks the first province named mProvince, or row 0 when none matches; scrollToPosition
        // only brings that row into view rather than pinning it to the top.
        for (int i = 0; i < list.size(); i++) {
            AddressData.Province province = list.get(i);

            if (province.getAreaName().equals(mProvince)) {
                position = i;
                break;
            }

        }

        mManager.scrollToPosition(position);
    }
}
