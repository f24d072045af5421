/*
 * Stand-in for UMImage of the Umeng U-Share SDK, which no registry here serves: an image to be
 * shared, here the thumbnail of a web link.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
