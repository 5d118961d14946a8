/*
 * Member-consultation screen. start launches it without extras. init sets the title, gives the add
 * button a paint icon, and puts the bound MultipleStatusView into its empty state with an image, a
 * message string, a button string and a click listener for that button.
 */
package com.belvivia.www.belvivia.ui.question;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.ui.base.BaseActivity;

public class QuestionVipActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageButton mTitleBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    @BindView(R.id.multiView)
    MultipleStatusView mMultiView;

    /**
     * Static launcher, so callers need not build the Intent themselves.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, QuestionVipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.question_vip_activity;
    }

    @Override
    protected void init() {
        setTitle("会员咨询");
        mIbAdd.setBackgroundResource(R.drawable.ic_paint);
        mMultiView.showCommonEmpty(R.drawable.ic_empty_question, R.string.vip_question_empty,R.string.vip_question_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
