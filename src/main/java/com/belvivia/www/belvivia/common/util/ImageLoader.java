/*
 * Glide wrappers for loading into an ImageView: server paths not starting with http get
 * Constant.IMAGE_URL prepended, and head variants crop to a circle with the same placeholder and
 * error drawable.
 */
package com.belvivia.www.belvivia.common.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.Constant;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载; 服务器返回的相对路径拼上 Constant.IMAGE_URL
 */
public class ImageLoader {

    private static String fullUrl(String url) {
        // Empty or null stays as is; anything starting with http, including https, is treated as
        // absolute.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return Constant.IMAGE_URL + url;
    }

    private static RequestOptions headOptions() {
        return RequestOptions.circleCropTransform().placeholder(R.drawable.ic_header).error(R.drawable.ic_header);
    }

    public static void load(String url, ImageView iv) {
        Glide.with(iv).load(fullUrl(url)).into(iv);
    }

    public static void loadHeadCircle(String url, ImageView iv) {
        Glide.with(iv).load(fullUrl(url)).apply(headOptions()).into(iv);
    }

    public static void loadHeadCircle(int resId, ImageView iv) {
        Glide.with(iv).load(resId).apply(headOptions()).into(iv);
    }

    /**
     * Local variants skip fullUrl, so the path reaches Glide unchanged.
     */
    public static void loadLocal(String path, ImageView iv) {
        Glide.with(iv).load(path).into(iv);
    }

    public static void loadLocalHeadCircle(String path, ImageView iv) {
        Glide.with(iv).load(path).apply(headOptions()).into(iv);
    }

    public static void loadNewsImg(Object url, ImageView iv) {
        // Only String inputs get the prefix; non-String values go to Glide unchanged.
        Glide.with(iv).load(url instanceof String ? fullUrl((String) url) : url).into(iv);
    }
}
