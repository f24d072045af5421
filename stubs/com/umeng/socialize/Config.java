/*
 * Stand-in for Config of the Umeng U-Share SDK, which no registry here serves: the SDK's debug
 * logging switch, read by ShareAction.
 */
package com.umeng.socialize;

public class Config {

    public static boolean DEBUG = false;

    private Config() {
    }
}
