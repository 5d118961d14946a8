/*
 * Hosts a WebFragment that loads the URL passed in the intent extras, and serves as that
 * fragment's web listener. start builds the extras, and init reads them into url, mTitle and
 * isFile. init then reuses or adds the fragment and wires the optional back button to web history.
 * The fragment reports link clicks and page titles back through shouldOverrideUrlLoading and
 * onReceivedTitle. Subclasses change the layout and reuse this flow by calling super.init.
 */
package com.belvivia.www.belvivia.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.IntentUtil;
import com.belvivia.www.belvivia.common.util.AndroidBug5497Workaround;
import com.belvivia.www.belvivia.common.widget.WebViewProgress;
import com.belvivia.www.belvivia.data.http.BaseModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;

public class WebActivity extends BaseActivity implements WebViewProgress.OnPbWebViewListener {

    /**
     * Looked up from the fragment manager in init, so an existing fragment is kept instead of
     * adding a second one.
     */
    WebFragment mFragment;

    public TextView mTvTitle;
    public View mTitleBack;

    public String url;
    public String mTitle;
    public boolean isFile;

    public static void start(Context context, String url, String title, boolean isFile) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", BaseModel.commonParamsUrl(url));
        intent.putExtra("title", title);
        intent.putExtra("isFile", isFile);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.web_view;
    }

    @Override
    protected void init() {
        AndroidBug5497Workaround.assistActivity(this);//解决输入法挡住输入框
        Bundle extras = getIntent().getExtras();
        // Without extras, url, mTitle and isFile keep their defaults of null, null and false.
        if (extras != null) {
            url = extras.getString("url");
            mTitle = extras.getString("title");
            isFile = extras.getBoolean("isFile", false);//是否为文件，文件用在线预览打开
            setTitle(mTitle);
        }

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment already in flt_container is reused, so the page is not
        // loaded twice; a new fragment is added only when none is found.
        mFragment = (WebFragment) fm.findFragmentById(R.id.flt_container);
        if (mFragment == null) {
            mFragment = WebFragment.instance(url, isFile);
            fm.beginTransaction().add(R.id.flt_container, mFragment).commit();
        }

        mTitleBack = findViewById(R.id.title_back);
        mTvTitle = (TextView) findViewById(R.id.title);

        // Some layouts may have no title_back view, hence the null check before wiring the click.
        if (mTitleBack != null) {
            mTitleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back first tries to step back in the web history, and the activity closes
                    // only when webCanGoBack returns false.
                    if (!mFragment.webCanGoBack()) {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The result of IntentUtil.webIntercept is handed back to the web view as the override
        // decision for this URL.
        return IntentUtil.webIntercept(this, url);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The page's title is used only when it is non-empty and no title came from the intent;
        // e.g. mTitle "" with a page title of "Help" shows "Help", while mTitle "Orders" keeps
        // "Orders".
        if (TextUtils.isEmpty(title) || !TextUtils.isEmpty(mTitle)) {
            return;
        }
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void onBackUrl(String backUrl) {

    }

}
