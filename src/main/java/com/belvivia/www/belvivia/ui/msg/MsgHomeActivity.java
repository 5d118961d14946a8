/*
 * Message screen. The static start helper launches it without extras. init sets the page title,
 * then puts the bound MultipleStatusView straight into its empty state with an image and a string,
 * because this class loads no messages.
 */
package com.belvivia.www.belvivia.ui.msg;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.ui.base.BaseActivity;

/**
 * function:消息界面
 */
public class MsgHomeActivity extends BaseActivity {
    @BindView(R.id.multiView)
    MultipleStatusView mMultiView;

    /**
     * Launches this screen from any Context. No extras are put on the Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MsgHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_msg_layout;
    }

    @Override
    protected void init() {
        setTitle("消息");
        //无数据显示
        mMultiView.showCommonEmpty(R.drawable.ic_msg_empty_bg, R.string.msg_empty_bg);

    }

}
