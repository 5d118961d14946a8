/*
 * Frame layout that stacks a WebView with a thin horizontal progress bar drawn over its top edge.
 * The chrome client feeds load progress to the bar and hides it once loading completes. URL
 * overrides, page titles and back navigation are passed on to an optional listener. Callers load
 * pages, navigate back and finally destroy the web view through this wrapper.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.belvivia.www.belvivia.common.util.DensityUtil;

/**
 * 顶部带加载进度条的WebView
 */
public class WebViewProgress extends FrameLayout {

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private OnPbWebViewListener mListener;

    public WebViewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Added after the web view so it draws on top of it, 2dp high.
        addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 2)));

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener this returns false, so every URL loads inside the web view.
                return mListener != null && mListener.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Shown while loading and removed from the layout at 100; a later load makes it
                // visible again at lower progress.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mListener != null) {
                    mListener.onReceivedTitle(view, title);
                }
            }
        });
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setListener(OnPbWebViewListener listener) {
        mListener = listener;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * 网页能后退时后退并返回true
     */
    public boolean goBack() {
        if (!mWebView.canGoBack()) {
            return false;
        }
        WebBackForwardList history = mWebView.copyBackForwardList();
        // The entry before the current one is the page goBack will show; it is read before
        // navigating so the listener can be told its URL.
        WebHistoryItem backItem = history.getItemAtIndex(history.getCurrentIndex() - 1);
        mWebView.goBack();
        if (mListener != null) {
            // A missing history entry is reported as a null URL.
            mListener.onBackUrl(backItem == null ? null : backItem.getUrl());
        }
        return true;
    }

    public void destroyWebView() {
        // Removed from the layout before destroy so the destroyed view is no longer attached.
        removeView(mWebView);
        mWebView.destroy();
    }

    public interface OnPbWebViewListener {
        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onReceivedTitle(WebView view, String title);

        void onBackUrl(String backUrl);
    }
}
