/*
 * Registers, through the GlideModule annotation, options Glide applies when it builds its
 * instance: a 120 MB internal disk cache and error-only logging.
 */
package com.belvivia.www.belvivia.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlideConfiguration extends AppGlideModule{
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

        // 1024 × 1024 × 120 is 125,829,120 bytes, well within int range.
        int diskCacheSizeBytes = 1024 * 1024 * 120; // 120 MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
        builder.setLogLevel(Log.ERROR);
    }
}
