/*
 * Lets the signed-in user edit their profile. The form is seeded from GlobalParams.sUser in init.
 * The address dialog, the man radio button and photo results each update fields of this activity.
 * saveEdit finishes without a request if nothing changed. Otherwise it validates the required
 * fields and the email format, then sends every value through LoginModel.editUserInfo. On success
 * it updates the in-memory user, stores it with GlobalParams.setUserInfo and posts
 * EventType.LOGIN_SUCCESS. A chosen photo is first checked by FDUtils.checkFace, and a failed
 * check clears the path and opens CheckFailActivity, whose returned path is then shown.
 */
package com.belvivia.www.belvivia.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.EditBean;
import com.belvivia.www.belvivia.bean.UserBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.AddressDialogUtil;
import com.belvivia.www.belvivia.common.util.AndroidBug5497Workaround;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.util.ImageLoader;
import com.belvivia.www.belvivia.common.util.KeyboardUtils;
import com.belvivia.www.belvivia.common.util.PicSelectUtil;
import com.belvivia.www.belvivia.common.util.RegexUtils;
import com.belvivia.www.belvivia.common.util.arcface.FDUtils;
import com.belvivia.www.belvivia.common.util.arcface.ResultBean;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.data.http.LoginModel;
import com.belvivia.www.belvivia.data.local.AddressData;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.login.activity.CheckFailActivity;
import com.belvivia.www.belvivia.common.EventType;
import com.hwangjr.rxbus.RxBus;
import com.luck.picture.lib.config.PictureConfig;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class EditInfoActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_work_place)
    TextView mTvWorkPlace;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;
    @BindView(R.id.et_age)
    EditText mEtAge;
    @BindView(R.id.et_email)
    TextView mEtEmail;
    @BindView(R.id.tv_btn)
    TextView mTvBtn;

    LoginModel<ActivityEvent> mLoginModel;
    private String mUserTypeId;
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Set only by photo results. saveEdit treats an empty value as "head image unchanged" and
     * passes it as is to editUserInfo.
     */
    private String mImgPath;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_info;
    }

    /**
     * This holds the same object as GlobalParams.sUser. The setters in saveEdit's onNext therefore
     * change the global user directly before setUserInfo is called.
     */
    UserBean.User user;

    @Override
    protected void init() {
        setTitle("编辑信息");
        mTvBtn.setText("保存");
        AndroidBug5497Workaround.assistActivity(this);
        mLoginModel = new LoginModel<>(EditInfoActivity.this);
        user = GlobalParams.sUser;
        ImageLoader.loadHeadCircle(user.getFaceImg(), mIvHead);
        mTvName.setText(user.getUser_Name());
        mTvPhone.setText(user.getPhone());
        mTvWorkPlace.setText(user.getUnitname());
        mUserTypeId = user.getProfessional();
        mProvince = CommonUtil.replaceNull(user.getProvince());
        mCity = CommonUtil.replaceNull(user.getCity());
        mArea = CommonUtil.replaceNull(user.getArea());
        mTvAddress.setText(String.format("%s %s %s", mProvince, mCity, mArea));
        mEtAge.setText(CommonUtil.replaceNull(user.getAge()));
        mEtEmail.setText(CommonUtil.replaceNull(user.getEmail()));
        sex = user.getUser_Sex();
        // Any value other than Constant.SEX_MAN checks the woman button.
        if (sex == Constant.SEX_MAN) {
            mRbMan.setChecked(true);
        } else {
            mRbWoman.setChecked(true);
        }
        // Only the man button is observed. Any time it becomes unchecked, sex is set to
        // Constant.SEX_GIRL, and choosing the woman button is recorded through this callback.
        mRbMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sex = isChecked ? Constant.SEX_MAN : Constant.SEX_GIRL;
            }
        });
    }

    @OnClick({R.id.ll_head, R.id.tv_btn, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                DialogUtil.showCameraAction(this, null);
                break;
            case R.id.tv_btn:
                saveEdit();
                break;
            case R.id.tv_address:
                // Hides the soft keyboard left open by the text fields before the address dialog
                // appears.
                KeyboardUtils.hideSoftInput(this);
                new AddressDialogUtil(this, new AddressDialogUtil.OnAddressSelectedListener() {
                    @Override
                    public void onAddress(AddressData.Province province, AddressData.City city, AddressData.County area) {

                        // Updates both the label and the three fields that saveEdit compares
                        // against the user and then sends.
                        mTvAddress.setText(String.format("%s %s %s", province.getAreaName(), city.getAreaName(), area.getAreaName()));
                        mCity = city.getAreaName();
                        mProvince = province.getAreaName();
                        mArea = area.getAreaName();
                    }
                });
                break;
        }
    }

    /**
     * Current gender value. It is seeded from the user in init, changed by the man button listener
     * and sent by saveEdit.
     */
    private int sex;

    //保存
    private void saveEdit() {
        final String userName = mTvName.getText().toString().trim();
        final String workPlace = mTvWorkPlace.getText().toString().trim();
        // Age and email are read without trim, unlike the name and work place. Surrounding spaces
        // therefore count as a change and are kept in the email checked below.
        final String age = mEtAge.getText().toString();
        final String email = mEtEmail.getText().toString();
        //判断是否改了信息
        if (userName.equals(user.getUser_Name()) && workPlace.equals(user.getUnitname())
                && mProvince.equals(user.getProvince()) && mCity.equals(user.getCity()) && mArea.equals(user.getArea())
                && sex == user.getUser_Sex() && age.equals(user.getAge()) && email.equals(user.getEmail()) &&
                TextUtils.isEmpty(mImgPath)) {
            // Reached only when every field equals the stored user and no photo path is set. For
            // example, changing only the age from 30 to 31 skips this exit and goes on to
            // validation.
            finish();
            return;
        }

        // Checks run in a fixed order. The first one that fails shows its toast and returns, so at
        // most one message appears per tap.
        if (TextUtils.isEmpty(userName)) {
            RxToast.normal("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(workPlace)) {
            RxToast.normal("工作单位不能为空");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            RxToast.normal("年龄不能为空");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            RxToast.normal("邮箱不能为空");
            return;
        }
        // The format is checked only after the empty check has passed.
        if (!RegexUtils.isEmail(email)) {
            RxToast.normal("邮箱格式不正确");
            return;
        }


        // mImgPath is null or empty when no new photo was chosen. The name and work place are sent
        // trimmed.
        mLoginModel.editUserInfo(mImgPath, userName, mProvince, mCity, mArea, workPlace, age, email, sex, new ProgressDialogSubscriber<EditBean>(this) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(EditBean result) {
                RxToast.normal("保存成功");
                // Keeps the old face image unless the server returns a non-empty one.
                if (!TextUtils.isEmpty(result.getFaceImg())){
                    user.setFaceImg(result.getFaceImg());
                }
                user.setUser_Name(userName);
                user.setProvince(mProvince);
                user.setCity(mCity);
                user.setArea(mArea);
                user.setUnitname(workPlace);
                user.setAge(age);
                user.setUser_Sex(sex);
                user.setEmail(email);
                GlobalParams.setUserInfo(user);
                // Posted with true after the user is stored, so subscribers read the updated
                // profile.
                RxBus.get().post(EventType.LOGIN_SUCCESS, true);
                finish();
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, which leaves mImgPath as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picked image must pass checkFace before it is shown. It is already in
                    // mImgPath, so saveEdit would send it even while the check is still running.
                    mImgPath = PicSelectUtil.getImagePath(data);
                    checkFace();
                    break;
                case CheckFailActivity.REQUEST_CODE:
                    // The path returned by CheckFailActivity is shown at once, without another
                    // face check.
                    mImgPath = data.getStringExtra(CheckFailActivity.RESULT_EXTRA);
                    success();
                    break;
            }

        }
    }


    private void checkFace() {
        FDUtils.checkFace(mImgPath, new ProgressDialogSubscriber<ResultBean>(this) {
            @Override
            public void onNext(ResultBean result) {
                success();
            }

            @Override
            protected void onFail(BaseException e) {
                // Closes the progress dialog explicitly, because this override replaces the
                // default failure handling.
                super.dismissDialog();
                // Cleared so the photo that failed the check is not sent by saveEdit unless
                // CheckFailActivity later returns a path.
                mImgPath = null;
                //跳人验证失败页
                startActivityForResult(new Intent(EditInfoActivity.this, CheckFailActivity.class), CheckFailActivity.REQUEST_CODE);
            }
        });
    }

    //认证成功
    private void success() {
        // Shows the local image at mImgPath as the circular head. The upload happens only when the
        // user saves.
        ImageLoader.loadLocalHeadCircle(mImgPath, mIvHead);

    }
}
