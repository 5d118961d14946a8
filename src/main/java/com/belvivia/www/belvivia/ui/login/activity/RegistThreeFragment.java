/*
 * Third registration step: obtains a face photo, checks it with FDUtils, shows it in mIvHead and
 * lets the host finish registration with the photo path. The start-check button opens DialogUtil's
 * camera action, and the picked image comes back through onActivityResult to be checked. A passing
 * check goes to success(), which shows the image and enables registration. A failed check opens
 * CheckFailActivity, and the path it returns is accepted without a further check. imagePath is the
 * state these steps share, and the register button hands it to RegistListener.onComplete.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.util.PicSelectUtil;
import com.belvivia.www.belvivia.common.util.arcface.FDUtils;
import com.belvivia.www.belvivia.common.util.arcface.ResultBean;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.belvivia.www.belvivia.ui.login.RegistListener;
import com.belvivia.www.belvivia.ui.login.util.LoginUtil;
import com.luck.picture.lib.config.PictureConfig;

public class RegistThreeFragment extends BaseFragment {
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.view_one)
    View mViewOne;
    @BindView(R.id.tv_label_one)
    TextView mTvLabelOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.tv_label_two)
    TextView mTvLabelTwo;
    @BindView(R.id.view_two)
    View mViewTwo;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    @BindView(R.id.tv_label_three)
    TextView mTvLabelThree;
    @BindView(R.id.btn_regist)
    Button mBtnRegist;
    @BindView(R.id.btn_start_check)
    Button mBtnStartCheck;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    RegistListener mRegistListener;

    @Override
    protected int setLayoutId() {
        return R.layout.login_regist_three_activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegistListener) {
            mRegistListener = (RegistListener) context;
        }
    }

    @Override
    protected void init() {
        // Every step marker and connector is passed with true, whereas the earlier steps pass only
        // their own and the preceding ones.
        LoginUtil.setSelect(true,mTvOne,mTvLabelOne,
                mViewOne,
                mTvTwo, mTvLabelTwo,
                mViewTwo,
                mTvThree, mTvLabelThree);
        // Stays disabled until a photo passes the check or comes back from CheckFailActivity.
        mBtnRegist.setEnabled(false);
    }

    @OnClick({R.id.btn_regist, R.id.btn_start_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_regist:
                if (mRegistListener != null) {
                    // Passes the most recently accepted photo path; success() is what enabled this
                    // button.
                    mRegistListener.onComplete(imagePath);
                }
                break;
            case R.id.btn_start_check:
                DialogUtil.showCameraAction((AppCompatActivity) getActivity(), this);
                break;
        }
    }

    /**
     * Written by both result branches before checkFace() or success() reads it, so the latest
     * result wins.
     */
    private String imagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous photo and button state stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // picture picked from the selector
                case PictureConfig.CHOOSE_REQUEST:
                    imagePath = PicSelectUtil.getImagePath(data);
                    checkFace();
                    break;
                // result of the face check screen
                case CheckFailActivity.REQUEST_CODE:
                    // A path returned from the fail screen skips the face check and is shown and
                    // accepted as is.
                    imagePath = data.getStringExtra(CheckFailActivity.RESULT_EXTRA);
                    success();
                    break;
            }
        }
    }

    private void checkFace() {
        // The check runs asynchronously; the emitted ResultBean is not inspected, so any emission
        // counts as a pass.
        FDUtils.checkFace(imagePath, new ProgressDialogSubscriber<ResultBean>(getActivity()) {
            @Override
            public void onNext(ResultBean integer) {
                success();
            }

            @Override
            public void onError(Throwable t) {
                // The override does not call super.onError, so the dialog is dismissed here before
                // moving to the fail screen.
                super.dismissDialog();
                // Disabling again covers a retry after an earlier photo had already enabled
                // registration.
                mBtnRegist.setEnabled(false);
                startActivityForResult(new Intent(getActivity(), CheckFailActivity.class), CheckFailActivity.REQUEST_CODE);
            }
        });
    }

    private void success() {
        // Glide loads the local path into the head image asynchronously.
        Glide.with(this).load(imagePath).into(mIvHead);
        mBtnRegist.setEnabled(true);
    }
}
