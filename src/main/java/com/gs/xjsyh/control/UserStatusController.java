package com.gs.xjsyh.control;

import android.content.Context;

import com.gs.xjsyh.bean.webhub.cip.CustomerLoginBean;
import com.gs.xjsyh.manager.BaseApplication;

/**
 * Login state of the process, held in BaseApplication: set after a successful customerLogin and
 * cleared after customerLogout.
 */
public class UserStatusController {

    /**
     * Marks the user as logged in; the access token of the login reply then goes with every
     * request (accessToken header) and into the H5 page addresses.
     */
    public static void saveUserInfo(Context context, CustomerLoginBean bean) {
        // bean must be non-null, or getAccessToken throws after mCustomerLoginBean has already
        // been overwritten.
        BaseApplication.mCustomerLoginBean = bean;
        // Requests already queued keep the header value they were queued with.
        BaseApplication.token = bean.getAccessToken();
        BaseApplication.mUserName = bean.getRegLoginName();
        BaseApplication.mLoginState = true;
    }

    /** Forgets the logged-in user. */
    public static void loginOut(Context context) {
        BaseApplication.mLoginState = false;
        BaseApplication.token = null;
        BaseApplication.mUserName = null;
        BaseApplication.mCustomerLoginBean = null;
    }
}
