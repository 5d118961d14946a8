/*
 * Banner image loader that hands each path, of any type Glide accepts, to Glide with the given
 * context and target view.
 */
package com.belvivia.www.belvivia.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 用 Glide 加载图片
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
