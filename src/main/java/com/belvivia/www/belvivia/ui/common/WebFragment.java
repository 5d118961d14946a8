/*
 * Loads one URL into a WebViewProgress and forwards its callbacks to the host activity. instance
 * stores the URL, passed through BaseModel.commonParamsUrl, along with the isFile flag in the
 * arguments. onAttach takes the host as the listener when the host implements OnPbWebViewListener.
 * init then prefixes file URLs with the online document viewer, passes on the listener and loads
 * the page. WebActivity uses webCanGoBack for back navigation, and onDestroy releases the web
 * view.
 */
package com.belvivia.www.belvivia.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.WebViewProgress;
import com.belvivia.www.belvivia.data.http.BaseModel;
import com.belvivia.www.belvivia.ui.base.BaseFragment;
import com.orhanobut.logger.Logger;

/**
 * 浏览器子类
 */
public class WebFragment extends BaseFragment {

    private String url;
    /**
     * Set in onAttach, which runs before init, so setListener receives the host; it stays null
     * when the host does not implement the interface.
     */
    WebViewProgress.OnPbWebViewListener mOnPbWebViewListener;
    @BindView(R.id.webView)
    WebViewProgress mPbWeb;

    WebView webView;


    public static WebFragment instance(String url, boolean isFile) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", BaseModel.commonParamsUrl(url));
        bundle.putBoolean("isFile", isFile);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.web_fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WebViewProgress.OnPbWebViewListener) {
            mOnPbWebViewListener = (WebViewProgress.OnPbWebViewListener) context;
        }
    }

    @Override
    protected void init() {
        Bundle extras = getArguments();

        if (extras != null && extras.containsKey("url")) {
            url = extras.getString("url");
            // A file is shown by appending its URL, unencoded, as the src parameter of the online
            // office document viewer.
            if (extras.getBoolean("isFile", false)) url = "https://view.officeapps.live.com/op/view.aspx?src=" + url;
        }
        webView = mPbWeb.getWebView();
        mPbWeb.setListener(mOnPbWebViewListener);
        Logger.e(url);
        mPbWeb.loadUrl(url);
    }

    public boolean webCanGoBack() {
        // Returns the progress view's goBack result; WebActivity closes when this is false.
        return mPbWeb.goBack();
    }

    public void webRefresh() {
        webView.reload();
    }

    @Override
    public void onDestroy() {
        // mPbWeb is null if the view was never bound, hence the check before destroying the web
        // view.
        if (mPbWeb != null) {
            mPbWeb.destroyWebView();
        }
        super.onDestroy();
    }
}
