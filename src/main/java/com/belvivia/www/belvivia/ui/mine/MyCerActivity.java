/*
 * Certificate screen that requests no data: init sets the title and puts the MultipleStatusView
 * straight into its empty state, with the certificate placeholder image and message.
 */
package com.belvivia.www.belvivia.ui.mine;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.ui.base.BaseActivity;

public class MyCerActivity extends BaseActivity {


    @BindView(R.id.multiView)
    MultipleStatusView mMultiView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCerActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mine_my_cer_activity;
    }

    @Override
    protected void init() {
        setTitle("我的证书");
        mMultiView.showCommonEmpty(R.drawable.ic_my_cer_empty_bg, R.string.my_cer_empty);
    }
}
