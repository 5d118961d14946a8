/*
 * Screen that shows only a title: start writes it into the "title" extra and init reads the same
 * key back.
 */
package com.belvivia.www.belvivia.ui.common;

import android.content.Context;
import android.content.Intent;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.ui.base.BaseActivity;

/**
 * 暂未开放功能的占位页: 只有标题和返回
 */
public class EmptyActivity extends BaseActivity {

    public static void start(Context context, String title) {
        Intent starter = new Intent(context, EmptyActivity.class);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void init() {
        // If the activity was opened without start, the extra is missing and the title is set to
        // null.
        setTitle(getIntent().getStringExtra("title"));
    }
}
