/*
 * Every builder-returning method delegates to defaultBuilder, so callers get a fresh Builder they
 * can extend before build. Every parameterless DisplayImageOptions getter builds that setup
 * unchanged. Every int overload goes through getDisplayOptions(int), which adds the one
 * placeholder drawable.
 */
package com.ralritor.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载配置 (Universal Image Loader): memory and disk cache, EXIF orientation, RGB_565. The
 * factories taking a drawable show it while loading, for an empty url and when loading fails.
 */
public class ImageOptions {

    public static DisplayImageOptions.Builder defaultBuilder() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    public static DisplayImageOptions.Builder builder() {
        // A new Builder is made on each call, so settings added by one caller never reach another.
        return defaultBuilder();
    }

    public static DisplayImageOptions.Builder optionsBuilder() {
        return defaultBuilder();
    }

    public static DisplayImageOptions.Builder getOptionsBuilder() {
        return defaultBuilder();
    }

    public static DisplayImageOptions getDisplayOptions() {
        // Each call builds a new options object from a fresh builder.
        return defaultBuilder().build();
    }

    public static DisplayImageOptions defaultOptions() {
        return getDisplayOptions();
    }

    public static DisplayImageOptions getDefaultOptions() {
        return getDisplayOptions();
    }

    public static DisplayImageOptions getDefault() {
        return getDisplayOptions();
    }

    /**
     * @param defaultImageRes 占位图
     */
    public static DisplayImageOptions getDisplayOptions(int defaultImageRes) {
        return defaultBuilder()
                .showImageOnLoading(defaultImageRes)
                .showImageForEmptyUri(defaultImageRes)
                .showImageOnFail(defaultImageRes)
                .build();
    }

    public static DisplayImageOptions forResource(int defaultImageRes) {
        return getDisplayOptions(defaultImageRes);
    }

    public static DisplayImageOptions create(int defaultImageRes) {
        return getDisplayOptions(defaultImageRes);
    }

    public static DisplayImageOptions withDefaultImage(int defaultImageRes) {
        return getDisplayOptions(defaultImageRes);
    }

    public static DisplayImageOptions getOptions(int defaultImageRes) {
        return getDisplayOptions(defaultImageRes);
    }
}
