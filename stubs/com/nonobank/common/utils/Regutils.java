/*
 * Stand-in for Regutils of the nonobank common library, which no registry here serves: format
 * checks for a mainland-China mobile number and an e-mail address.
 */
package com.nonobank.common.utils;

import java.util.regex.Pattern;

public class Regutils {

    /** 11 digits: 1, then 3-9, then nine more digits. */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    /** local-part@domain, the domain having at least one dot and a top-level part of 2+ letters. */
    private static final Pattern EMAIL = Pattern.compile(
            "[A-Za-z0-9_%+-]+(\\.[A-Za-z0-9_%+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    private Regutils() {
    }

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
