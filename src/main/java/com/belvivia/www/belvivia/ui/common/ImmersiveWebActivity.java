/*
 * A WebActivity variant that uses its own layout and returns true from isNavBarImmersive;
 * launching, extras handling and the web fragment all come from WebActivity.
 */
package com.belvivia.www.belvivia.ui.common;

import android.content.Context;
import android.content.Intent;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.data.http.BaseModel;

/**
 * 沉浸式的webactivity
 */
public class ImmersiveWebActivity extends WebActivity {

    /**
     * Writes the same url, title and isFile extras that WebActivity.init reads back.
     */
    public static void start(Context context, String url, String title, boolean isFile) {
        Intent intent = new Intent(context, ImmersiveWebActivity.class);
        intent.putExtra("url", BaseModel.commonParamsUrl(url));
        intent.putExtra("title", title);
        intent.putExtra("isFile", isFile);

        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_immersive_layout;
    }

    @Override
    protected boolean isNavBarImmersive() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        mTitleBack.getLayoutParams();
    }
}
