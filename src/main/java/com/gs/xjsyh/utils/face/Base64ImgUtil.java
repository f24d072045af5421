package com.gs.xjsyh.utils.face;

import android.util.Base64;

/**
 * Base64 text of image bytes, for uploading photos in a form field.
 */
public class Base64ImgUtil {

    /** The bytes as one line of standard Base64 (no line breaks). */
    public static String byte2Base64String(byte[] data) {
        // NO_WRAP keeps the text on one line; the default flags break lines every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
