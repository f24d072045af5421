/*
 * Stand-in for ConUtil of the Megvii (Face++) liveness library, which no registry here serves:
 * the install's device uuid, made once and kept through SharedUtil.
 */
package com.megvii.livenesslib.util;

import android.content.Context;

import java.util.UUID;

public class ConUtil {

    private static final String KEY_UUID = "key_uuid";

    private ConUtil() {
    }

    public static synchronized String getUUIDString(Context context) {
        SharedUtil sharedUtil = new SharedUtil(context);
        String uuid = sharedUtil.getStringValueByKey(KEY_UUID);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sharedUtil.saveStringValue(KEY_UUID, uuid);
        }
        return uuid;
    }
}
