package com.gs.xjsyh.bean.user;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy UserEngin.login; nothing reads it. BaseApplication declares a
 * field of type Model.
 */
public class LoginBean extends BaseResponseBean {
    /**
     * Has no fields, so a reference of this type carries no login data.
     */
    public class Model {
    }
}
