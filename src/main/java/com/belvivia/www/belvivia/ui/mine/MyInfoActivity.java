/*
 * Read-only profile page. Its text views are filled from the shared GlobalParams.sUser, and its
 * edit button opens EditInfoActivity. init only sets the title and button label. The fields are
 * filled in onResume, so values changed on the edit screen appear when the user returns.
 */
package com.belvivia.www.belvivia.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.UserBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.ImageLoader;
import com.belvivia.www.belvivia.ui.base.BaseActivity;

public class MyInfoActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_btn)
    TextView mTvBtn;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.view_split)
    View mViewSplit;
    @BindView(R.id.tv_work_place)
    TextView mTvWorkPlace;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_sex)
    TextView mTvSex;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_self_info;
    }

    @Override
    protected void init() {
        setTitle("基本信息");
        mTvBtn.setText("编辑");
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        startActivity(new Intent(this, EditInfoActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // GlobalParams.sUser is read again on every resume and must be non-null here, because its
        // getters are called without a check.
        UserBean.User user = GlobalParams.sUser;
        ImageLoader.loadHeadCircle(user.getFaceImg(), mIvHead);
        mTvName.setText(user.getUser_Name());
        mTvPhone.setText(user.getPhone());
        mTvWorkPlace.setText(user.getUnitname());
        // Province, city and area are each passed through CommonUtil.replaceNull and joined with
        // single spaces.
        mTvAddress.setText(String.format("%s %s %s", CommonUtil.replaceNull(user.getProvince()), CommonUtil.replaceNull(user.getCity()), CommonUtil.replaceNull(user.getArea())));
        mTvAge.setText(CommonUtil.replaceNull(user.getAge()));
        mTvEmail.setText(CommonUtil.replaceNull(user.getEmail()));
        // Only Constant.SEX_MAN shows 男; every other value shows 女.
        mTvSex.setText(user.getUser_Sex() == Constant.SEX_MAN ? "男" : "女");
    }
}
