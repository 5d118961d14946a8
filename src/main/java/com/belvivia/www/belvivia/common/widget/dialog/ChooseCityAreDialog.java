/*
 * Lets the user pick a city and then a district within one province, in a two-column pop-up below
 * an anchor view. The left list holds the province's cities and the right list holds that city's
 * districts, headed by a whole-city entry; mProvince, mCity and mArea hold the current choice.
 * Each refresh goes through notiData, which rebuilds cities first because the district list is
 * derived from them, and initPosition then scrolls both lists to the chosen rows. Confirm passes
 * the three strings to a host implementing OnAddressListener, reset restores the user's stored
 * province and city, and tv_turn opens ChooseProvinceDialog to switch province.
 */
package com.belvivia.www.belvivia.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.adapter.BaseHolder;
import com.belvivia.www.belvivia.common.util.DensityUtil;
import com.belvivia.www.belvivia.data.local.AddressData;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityAreDialog extends BasePopDialogFragment implements View.OnClickListener {

    private static final String TAG = "ChooseCityAreDialog";
    Button mBtnConfirm;
    Button mBtnReset;
    TextView mTvTurn;
    RecyclerView mLeft;
    RecyclerView mRight;
    List<AddressData.County> areas;
    List<AddressData.City> cities;
    private BaseQuickAdapter<AddressData.County, BaseHolder> mRightAdapter;
    private BaseQuickAdapter<AddressData.City, BaseHolder> leftAdapter;
    private String mProvince;
    private String mCity;
    private String mArea;
    private AddressData mAddressData;
    private LinearLayoutManager mRightManager;
    private LinearLayoutManager mLeftManager;
    OnAddressListener mOnAddressListener;

    /**
     * The anchor supplies the pop-up's top offset; province and city become the initial selection,
     * while the district starts unset, which selects the whole-city entry.
     */
    public static ChooseCityAreDialog instance(View anchor, String province, String city) {

        Bundle bundle = BasePopDialogFragment.getBundle(anchor);
        bundle.putString("province", province);
        bundle.putString("city", city);
        ChooseCityAreDialog chooseCityAreDialog = new ChooseCityAreDialog();
        chooseCityAreDialog.setArguments(bundle);
        return chooseCityAreDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAddressListener) {
            mOnAddressListener = (OnAddressListener) context;
        }

        Log.d(TAG, "onAttach: ");

        // Address data is parsed and the arguments are read only the first time this instance
        // attaches, so a later re-attach keeps the current selection.
        if (mAddressData == null) {
            mAddressData = new AddressData();
            mAddressData.parseData();
            screenHeight = DensityUtil.getScreenH(getContext());

            mProvince = getArguments().getString("province");
            mCity = getArguments().getString("city");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog);
    }

    @Override
    protected View getContentView(ViewGroup view) {

        // Called from the base onCreateView, so the lists are built and filled before the dialog
        // window is shown.
        View contentView = getLayoutInflater().inflate(R.layout.choose_city_area_dialog_layout, view, false);

        mBtnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
        mBtnReset = (Button) contentView.findViewById(R.id.btn_reset);
        mTvTurn = (TextView) contentView.findViewById(R.id.tv_turn);
        mBtnConfirm.setOnClickListener(this);
        mBtnReset.setOnClickListener(this);
        mTvTurn.setOnClickListener(this);

        mLeft = (RecyclerView) contentView.findViewById(R.id.rl_left);
        mRight = (RecyclerView) contentView.findViewById(R.id.rl_right);

        initRecyclerView();

        return contentView;
    }


    private void initRecyclerView() {

        mRightManager = new LinearLayoutManager(getActivity());
        mRight.setLayoutManager(mRightManager);
        mRight.setHasFixedSize(true);
        mRight.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));


        mLeftManager = new LinearLayoutManager(getActivity());

        mLeft.setLayoutManager(mLeftManager);
        mLeft.setHasFixedSize(true);
        mLeft.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // The adapter starts from whatever cities holds now; setLeftData replaces its data with
        // the province's list when notiData runs below.
        leftAdapter = new BaseQuickAdapter<AddressData.City, BaseHolder>(R.layout.choose_city_left, cities) {
            @Override
            protected void convert(BaseHolder helper, AddressData.City item) {
                TextView view = ((TextView) helper.getView(R.id.text));

                view.setText(item.getAreaName());
                // The row whose name equals mCity is marked selected with the colo_f6 background;
                // every other row is reset to white because rows are recycled.
                boolean isSelect = item.getAreaName().equals(mCity);
                view.setSelected(isSelect);
                view.setBackgroundResource(isSelect?R.color.colo_f6: R.color.white);
            }
        };
        mLeft.setAdapter(leftAdapter);

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Choosing a city clears the district so the new city's whole-city entry becomes
                // selected, then rebuilds the right list.
                mCity = cities.get(position).getAreaName();
                mArea = "";
                mCityPosition = position;
                leftAdapter.notifyDataSetChanged();
                setRightData();
            }
        });

        mRightAdapter = new BaseQuickAdapter<AddressData.County, BaseHolder>(R.layout.choose_city_right, areas) {
            @Override
            protected void convert(BaseHolder helper, AddressData.County item) {
                TextView view = ((TextView) helper.getView(R.id.tv_text));
                View ivSelected = helper.getView(R.id.iv_selected);

                view.setText(item.getAreaName());
                // Because && binds tighter than ||, a row is selected when it is the leading
                // whole-city entry while mArea is null or empty, or when its name equals mArea.
                boolean isSelect = TextUtils.isEmpty(mArea) && helper.getAdapterPosition() == 0 || item.getAreaName().equals(mArea);
                view.setSelected(isSelect);
                ivSelected.setVisibility(isSelect ? View.VISIBLE : View.GONE);

            }
        };

        mRight.setAdapter(mRightAdapter);

        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the leading entry stores its "全" + city label as mArea, which is what
                // confirm then reports.
                mArea = areas.get(position).getAreaName();
               mAreaPosition = position;
                mRightAdapter.notifyDataSetChanged();

            }
        });


        // Runs after both adapters exist, since the fill methods call setNewData on them.
        notiData();

    }

    private void notiData() {

        setLeftData();
        setRightData();
    }

    /**
     * Only stores the values; the lists change on the next notiData.
     */
    public void setAddressData(String province, String city, String area) {

        this.mProvince = province;
        this.mCity = city;
        this.mArea = area;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume scrolls both lists so the current city and district rows sit at the top.
        initPosition();


    }


    private void initPosition() {


        // Both loops leave the index of the first row whose name matches, or 0 when none matches;
        // an empty list leaves the previous index untouched.
        for (int i = 0; i < cities.size(); i++) {
            AddressData.City city = cities.get(i);
            if (city.getAreaName().equals(mCity)) {
                mCityPosition = i;
                break;
            } else mCityPosition = 0;

        }
        for (int i = 0; i < areas.size(); i++) {
            AddressData.County county1 = areas.get(i);


            if (county1.getAreaName().equals(mArea)) {
                mAreaPosition = i;
                break;
            } else mAreaPosition = 0;

        }

        // Offset 0 puts the chosen row at the top edge of its list.
        mLeftManager.scrollToPositionWithOffset(mCityPosition, 0);
        mRightManager.scrollToPositionWithOffset(mAreaPosition, 0);

    }

    private int mCityPosition ,mAreaPosition;


    private void setRightData() {
        if (areas == null)
            areas = new ArrayList<>();

        // The list is refilled in place, so the adapter and the right-hand click handler keep
        // reading the same instance.
        areas.clear();

        // Every city named mCity contributes its counties; with no match, only the whole-city
        // entry remains.
        for (AddressData.City city : cities) {
            if (city.getAreaName().equals(mCity)) {
                areas.addAll(city.getCounties());
            }

        }
        // leading entry stands for the whole city
        AddressData.County county = new AddressData.County();
        county.setAreaName("全" + mCity);
        areas.add(0, county);
        mRightAdapter.setNewData(areas);

    }

    private void setLeftData() {
        // When no province name equals mProvince, cities keeps its previous list, and setRightData
        // then works from that.
        for (AddressData.Province province : mAddressData.getProvinceList()) {
            if (province.getAreaName().equals(mProvince)) {
                cities = province.getCities();
                break;
            }
        }
        leftAdapter.setNewData(cities);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_confirm:

                // Without a host listener, confirm neither reports the choice nor closes the
                // dialog.
                if (mOnAddressListener != null) {
                    mOnAddressListener.onAddressSelected(mProvince, mCity, mArea);
                    dismiss();
                }
                break;
            case R.id.btn_reset:
                // Reset takes the province and city stored on GlobalParams.sUser with the
                // whole-city district, then refreshes and rescrolls like any other change.
                mProvince = GlobalParams.sUser.getProvince();
                mCity = GlobalParams.sUser.getCity();
                mArea = "";


                notiData();
                initPosition();
                break;
            case R.id.tv_turn:
               final ChooseProvinceDialog provinceDialog = ChooseProvinceDialog.instance((ArrayList<AddressData.Province>) mAddressData.getProvinceList(),mProvince);
                provinceDialog.setSelectedListener(new ChooseProvinceDialog.OnProvinceSelectedListener() {
                    @Override
                    public void onProvinceSelected(AddressData.Province province) {

                        // Switching province picks its first city and the whole-city district, so
                        // the chosen province needs at least one city.
                        setAddressData(province.getAreaName(),province.getCities().get(0).getAreaName(),"");
                        notiData();
                        initPosition();

                    }
                });
                provinceDialog.setProvince(mProvince);
                provinceDialog.show(getActivity().getSupportFragmentManager(),"province");

                break;

        }
    }


    public interface OnAddressListener {
        void onAddressSelected(String province, String city, String area);

    }
}
