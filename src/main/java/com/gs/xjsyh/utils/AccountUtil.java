package com.gs.xjsyh.utils;

import java.util.Locale;

/**
 * Money and number helpers. Amounts are shown with two decimals and no grouping, so the text can
 * be parsed back (screens pass it on in Intents and parse it again). The parsers read the numbers
 * the server sends as text and give 0 for a missing or unreadable value.
 */
public class AccountUtil {

    /** 1234.5 gives "1234.50". */
    public static String DoubleToString(double value) {
        // Locale.US keeps the decimal point as "." in every locale, so parseDouble reads it back.
        return String.format(Locale.US, "%.2f", value);
    }

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            // "12.9" is truncated to 12; null gives 0 through parseDouble.
            return (int) parseDouble(value);
        }
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            // "12.9" is truncated to 12; null gives 0 through parseDouble.
            return (long) parseDouble(value);
        }
    }

    public static double parseDouble(String value) {
        try {
            // null, blank and non-numeric text all give 0.
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
