/*
 * Shared response status fields; toString prints only code and msg.
 */
package com.gs.xjsyh.bean.base;

public class BaseResponseBean {
    public String code,respCode,msg,memo;

    public boolean success;

    @Override
    public String toString() {
        return "code = " + code + " msg = " + msg + "    ";
    }
}
