/*
 * Talent search screen with a row of filter tabs for city, age, jy and more. init hides the search
 * bar and separators and seeds the location filter from the current user's province and city.
 * Tapping city or age opens a dialog that is built on first use, preloads it with the current
 * choice and highlights that tab. The choice comes back through onAddressSelected or onSelect,
 * which update the tab text, and onDialogFragmentDismiss clears every highlight. Province, city,
 * area and the chosen age tag are kept in fields so that reopening a dialog shows the last
 * selection.
 */
package com.belvivia.www.belvivia.ui.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.TagBean;
import com.belvivia.www.belvivia.common.ConstantsList;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.widget.CancelEditView;
import com.belvivia.www.belvivia.common.widget.dialog.ChooseCityAreDialog;
import com.belvivia.www.belvivia.common.widget.dialog.OnDialogDismiss;
import com.belvivia.www.belvivia.common.widget.dialog.SingleChooseDialogFragment;
import com.belvivia.www.belvivia.ui.base.BaseActivity;

public class RecruitActivity extends BaseActivity implements ChooseCityAreDialog.OnAddressListener, SingleChooseDialogFragment.OnItemSelectListener
        , OnDialogDismiss {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_back)
    ImageButton mTitleBack;
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    @BindView(R.id.rlt_title)
    RelativeLayout mRltTitle;
    @BindView(R.id.view_split)
    View mViewSplit;
    @BindView(R.id.search_title_back)
    TextView mSearchTitleBack;
    @BindView(R.id.search_view)
    CancelEditView mSearchText;
    @BindView(R.id.llt_search_title)
    RelativeLayout mRltSearchTitle;
    @BindView(R.id.search_view_split)
    View mSearchViewSplit;
    @BindView(R.id.main_view_split)
    View mMainSplit;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_jy)
    TextView mTvJy;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.llt_tj)
    LinearLayout mLltTj;

    private String mProvince;
    private String mCity;
    private String mArea;
    ChooseCityAreDialog mAdrDialog;
    SingleChooseDialogFragment mAgeDialog;
    private TagBean mAge;

    public static void start(Context context) {
        Intent intent = new Intent(context, RecruitActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recruit_activity;
    }

    @Override
    protected void init() {
        setTitle("人才直聘");
        // Starts in plain title mode: the search bar is hidden and the add button shows the search
        // icon.
        mRltSearchTitle.setVisibility(View.GONE);
        mIbAdd.setBackgroundResource(R.drawable.ic_search_title);
        mViewSplit.setVisibility(View.GONE);
        mSearchViewSplit.setVisibility(View.GONE);
        // GlobalParams.sUser must already be set when this screen opens, because its province and
        // city seed the filter.
        mProvince = GlobalParams.sUser.getProvince();
        mCity = GlobalParams.sUser.getCity();
        mArea = "";
        mTvCity.setText(mCity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.search_title_back, R.id.ib_add, R.id.tv_city, R.id.tv_age, R.id.tv_jy, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // The dialog is created once, anchored to mMainSplit, and then reused.
                // setAddressData runs on every open so the dialog reflects the latest selection
                // rather than the values it was built with.
                if (mAdrDialog == null)
                    mAdrDialog = ChooseCityAreDialog.instance(mMainSplit, mProvince, mCity);
                mAdrDialog.setAddressData(mProvince, mCity, mArea);
                mAdrDialog.show(getSupportFragmentManager(), "tjDialog");
                // For city and age, the highlight stays until onDialogFragmentDismiss clears it.
                setSelectedView(true, false, false, false);
                break;
            case R.id.tv_age:
                if (mAgeDialog == null)
                    mAgeDialog = DialogUtil.getAgeListDialog(mMainSplit);
                // mAge stays null until the first pick, so the first open passes null as the item
                // to show.
                mAgeDialog.setShowItem(mAge);
                mAgeDialog.show(getSupportFragmentManager(), "ageDialog");
                setSelectedView(false, true, false, false);
                break;
            case R.id.tv_jy:
                // jy and more only change the highlight. They open no dialog, so the dismiss
                // callback does not clear their highlight.
                setSelectedView(false, false, true, false);
                break;
            case R.id.tv_more:
                setSelectedView(false, false, false, true);
                break;
        }
    }

    /**
     * Sets each tab's selected state from its flag. Callers pass one true flag, or all false to
     * clear.
     */
    private void setSelectedView(boolean isCity, boolean isAge, boolean isJy, boolean isMore) {
        mTvCity.setSelected(isCity);
        mTvAge.setSelected(isAge);
        mTvJy.setSelected(isJy);
        mTvMore.setSelected(isMore);
    }

    @Override
    public void onAddressSelected(String curProvince, String curCity, String area) {
        mProvince = curProvince;
        mCity = curCity;
        mArea = area;
        mTvCity.setText(mCity);
    }

    @Override
    public void onDialogFragmentDismiss() {
        setSelectedView(false, false, false, false);
    }

    @Override
    public void onSelect(TagBean tagBean, int type) {
        if (type == ConstantsList.AGE_TYPE) {
            mAge = tagBean;
            mTvAge.setText(tagBean.tag);
        }
    }
}
