/*
 * Supplies one shared Universal Image Loader display-options object, built lazily on first request
 * and returned to every later caller.
 */
package com.gs.xjsyh.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaderHelper {

    private static DisplayImageOptions netOptions;

    public static DisplayImageOptions getOptions() {
        if (netOptions == null) {
            // The second null check inside the class lock stops two threads that both saw null
            // from building the options twice.
            synchronized (ImageLoaderHelper.class) {
                if (netOptions == null) {
                    netOptions = new DisplayImageOptions.Builder()
                            .cacheOnDisk(true)
                            .considerExifParams(true)
                            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                            .cacheInMemory(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build();
                }
            }
        }
        return netOptions;
    }
}
