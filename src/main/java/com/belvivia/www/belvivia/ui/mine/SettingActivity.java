/*
 * Settings screen with two actions wired in init. The about row opens WebActivity on the
 * Constant.H5_APP_ABOUT page. The logout row asks for confirmation in a two-button dialog before
 * logging out.
 */
package com.belvivia.www.belvivia.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.widget.CustomDialog;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.common.WebActivity;
import com.belvivia.www.belvivia.ui.login.util.LoginUtil;
import com.belvivia.www.belvivia.common.Constant;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mine_setting_layout;
    }

    @Override
    protected void init() {
        setTitle("设置");
        mTvAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(SettingActivity.this, Constant.H5_APP_ABOUT, "", false);
            }
        });

        mTvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirming button gets a listener; null is passed for the other one.
                DialogUtil.showLRDialog(SettingActivity.this, "", "确定退出登录?", null, new CustomDialog.OnCustomClickListener() {
                    @Override
                    public void onClick(CustomDialog customDialog) {
                        // On confirm, the dialog is dismissed and the screen finished before
                        // LoginUtil.loginOutToMine runs. finish only schedules teardown, so
                        // SettingActivity.this is still passed as the context for that call.
                        customDialog.dismiss();
                        finish();
                        LoginUtil.loginOutToMine(SettingActivity.this);
                    }
                }).show();
            }
        });
    }
}
