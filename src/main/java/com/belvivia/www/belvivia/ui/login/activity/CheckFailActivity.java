/*
 * Lets the user retake a photo after a failed face check and returns the photo to the caller once
 * it passes. Tapping the retry button opens the camera dialog. The photo comes back through
 * onActivityResult, its path is stored in imagePath, and checkFace runs the face check on it. On
 * success the path is returned as the RESULT_EXTRA extra with RESULT_OK and the activity finishes.
 * On failure the activity stays open and shows an error toast.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.util.PicSelectUtil;
import com.belvivia.www.belvivia.common.util.arcface.FDUtils;
import com.belvivia.www.belvivia.common.util.arcface.ResultBean;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.luck.picture.lib.config.PictureConfig;

public class CheckFailActivity extends BaseActivity {
    public static final int REQUEST_CODE=11;
    public static final String RESULT_EXTRA="imgPath";
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.btn_again)
    Button mBtnAgain;
    /**
     * Path of the latest photo, set in onActivityResult before checkFace reads it.
     */
    String imagePath;
    public static void start(Context context) {
        Intent intent=new Intent(context, CheckFailActivity.class);

        context.startActivity(intent);
    }
    @Override
    protected int setLayoutId() {

        return R.layout.login_regist_check_fail_activity;
    }

    @Override
    protected void init() {

        mBtnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showCameraAction(CheckFailActivity.this, null);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK &&requestCode== PictureConfig.CHOOSE_REQUEST){//拍照
            imagePath=PicSelectUtil.getImagePath(data);
            checkFace();
        }
    }

    /**
     * 检验人脸特征
     */
    private void checkFace() {
        FDUtils.checkFace(imagePath, new ProgressDialogSubscriber<ResultBean>(this) {
            @Override
            public void onNext(ResultBean resultBean) {
                Intent intent=new Intent();
                intent.putExtra(RESULT_EXTRA, imagePath);
                // A caller that wants imagePath back must launch this activity for a result,
                // because the static start uses plain startActivity.
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(Throwable t) {
                // Dismisses the progress dialog itself, since super.onError is not called.
                super.dismissDialog();
                RxToast.error("验证失败");//这里不调用上一层拦截错误,只显示失败并弹出提示
            }
        });
    }
}
