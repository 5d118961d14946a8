/*
 * ViewHolder that adds helpers for loading an image URL and for setting text color or formatted
 * text by view id, delegating to ImageLoader and CommonUtil.
 */
package com.belvivia.www.belvivia.common.adapter;

import android.view.View;

import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * BaseQuickAdapter / ItemViewBinder 共用的ViewHolder, 补充图片和文字格式的设置
 */
public class BaseHolder extends BaseViewHolder {

    public BaseHolder(View view) {
        super(view);
    }

    /**
     * The url goes through ImageLoader.load, so a relative path gets the image base prefix there.
     */
    public void setImg(int viewId, String url) {
        ImageLoader.load(url, getView(viewId));
    }

    public void setTextColorResId(int viewId, int colorResId) {
        CommonUtil.setTextColor(getView(viewId), colorResId);
    }

    public void setTextFormat(int viewId, int formatResId, Object... args) {
        CommonUtil.setTextByResId(getView(viewId), formatResId, args);
    }
}
