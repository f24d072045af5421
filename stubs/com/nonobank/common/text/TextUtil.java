/*
 * Stand-in for TextUtil of the nonobank common library, which no registry here serves: holds the
 * backend environment code chosen on the test screen ("1" test, "2" pre-release, "3" production).
 */
package com.nonobank.common.text;

public class TextUtil {

    private static volatile String environment;

    private TextUtil() {
    }

    public static void setEnvironment(String code) {
        environment = code;
    }
}
