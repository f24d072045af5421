/*
 * Holds process-wide static state: a synchronized list of token key strings and a flag for whether
 * runtime permissions were already requested.
 */
package com.gs.xjsyh.utils.baiqishi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Global {

    /**
     * Each single call is synchronized on the list, but iterating over it still needs a
     * synchronized block on the list itself.
     */
    public static List<String> uploadedTokenkeyList = Collections.synchronizedList(new ArrayList<String>());

    /**
     * 表示  是否执行了运行时权限  避免弹出多次  运行时权限
     */
    public static boolean authRuntimePermissions = false;

}
